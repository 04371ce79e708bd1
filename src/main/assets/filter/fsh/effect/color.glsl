// Colour family. params[0]: hue shift in degrees, saturation, tint red, tint green.
// params[1]: tint blue, tint amount, gain, inversion.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    // Hue and saturation turn and scale the chroma in YIQ.
    float y = dot(src.rgb, vec3(0.299, 0.587, 0.114));
    float i = dot(src.rgb, vec3(0.596, -0.274, -0.322));
    float q = dot(src.rgb, vec3(0.211, -0.523, 0.312));
    float a = radians(params[0].x);
    vec2 iq = vec2(i * cos(a) - q * sin(a), i * sin(a) + q * cos(a)) * params[0].y;
    vec3 c = vec3(y + 0.956 * iq.x + 0.621 * iq.y, y - 0.272 * iq.x - 0.647 * iq.y, y - 1.106 * iq.x + 1.703 * iq.y);
    vec3 tint = vec3(params[0].zw, params[1].x);
    c = mix(c, y * tint / max(dot(tint, vec3(0.299, 0.587, 0.114)), 0.01), params[1].y);
    c = clamp(c * params[1].z, 0.0, 1.0);
    gl_FragColor = vec4(mix(c, 1.0 - c, params[1].w), src.a);
}
