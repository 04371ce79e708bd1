// Vignette family. params[0]: edge red, green, blue, inner radius.
// params[1]: outer radius, strength, roundness (1 circle .. 0 follows the frame), centre lift.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    vec2 d = vTexCoord - 0.5;
    d.x *= mix(1.0, texelSize.y / texelSize.x, params[1].z);
    float v = smoothstep(params[0].w, params[1].x, length(d) * 1.414);
    vec3 c = src.rgb * (1.0 + params[1].w * (1.0 - v));
    gl_FragColor = vec4(mix(c, params[0].xyz, v * params[1].y), src.a);
}
