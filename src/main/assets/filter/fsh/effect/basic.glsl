// Basic family. params[0]: brightness, contrast, saturation, gamma.
// params[1]: warmth, exposure in stops, sharpening, unused.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    vec3 c = src.rgb;
    vec3 around = texture2D(sTexture, vTexCoord + vec2(texelSize.x, 0.0)).rgb
        + texture2D(sTexture, vTexCoord - vec2(texelSize.x, 0.0)).rgb
        + texture2D(sTexture, vTexCoord + vec2(0.0, texelSize.y)).rgb
        + texture2D(sTexture, vTexCoord - vec2(0.0, texelSize.y)).rgb;
    c += params[1].z * (4.0 * c - around);
    c *= exp2(params[1].y);
    c += params[0].x;
    c = (c - 0.5) * params[0].y + 0.5;
    c = mix(vec3(dot(c, vec3(0.299, 0.587, 0.114))), c, params[0].z);
    c += vec3(0.1, 0.0, -0.1) * params[1].x;
    c = pow(clamp(c, 0.0, 1.0), vec3(1.0 / params[0].w));
    gl_FragColor = vec4(c, src.a);
}
