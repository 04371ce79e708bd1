// Tone family. params[0]: shadow red, green, blue, highlight red.
// params[1]: highlight green, highlight blue, amount, fade (lifted blacks).
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    float luma = dot(src.rgb, vec3(0.299, 0.587, 0.114));
    vec3 toned = mix(params[0].xyz, vec3(params[0].w, params[1].xy), smoothstep(0.0, 1.0, luma));
    vec3 c = mix(src.rgb, toned, params[1].z);
    gl_FragColor = vec4(params[1].w + c * (1.0 - params[1].w), src.a);
}
