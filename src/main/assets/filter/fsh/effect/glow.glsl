// Glow family. params[0]: threshold, intensity, radius in pixels, tint red.
// params[1]: tint green, tint blue, softening (mix toward the blur), unused.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    vec3 blur = vec3(0.0);
    vec3 bright = vec3(0.0);
    for (int x = -2; x <= 2; x++) {
        for (int y = -2; y <= 2; y++) {
            vec3 s = texture2D(sTexture, vTexCoord + vec2(float(x), float(y)) * 0.5 * params[0].z * texelSize).rgb;
            blur += s;
            bright += max(s - params[0].x, 0.0);
        }
    }
    vec3 c = mix(src.rgb, blur / 25.0, params[1].z);
    vec3 glow = clamp(bright / (25.0 * (1.0 - params[0].x)) * vec3(params[0].w, params[1].xy) * params[0].y, 0.0, 1.0);
    gl_FragColor = vec4(1.0 - (1.0 - c) * (1.0 - glow), src.a);
}
