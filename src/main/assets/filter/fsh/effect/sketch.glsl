// Sketch family. params[0]: edge strength, edge threshold, colour mix (0 paper .. 1 photo),
// colour levels (0 keeps them smooth). params[1]: ink red, green, blue, inversion.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

float luma(vec2 offset) {
    return dot(texture2D(sTexture, vTexCoord + offset * texelSize).rgb, vec3(0.299, 0.587, 0.114));
}

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    // Sobel gradient of the luminance
    float tl = luma(vec2(-1.0, 1.0));
    float tr = luma(vec2(1.0, 1.0));
    float bl = luma(vec2(-1.0, -1.0));
    float br = luma(vec2(1.0, -1.0));
    float gx = tr + 2.0 * luma(vec2(1.0, 0.0)) + br - tl - 2.0 * luma(vec2(-1.0, 0.0)) - bl;
    float gy = tl + 2.0 * luma(vec2(0.0, 1.0)) + tr - bl - 2.0 * luma(vec2(0.0, -1.0)) - br;
    float edge = smoothstep(params[0].y, params[0].y + 0.2, length(vec2(gx, gy)) * params[0].x);
    vec3 colour = src.rgb;
    if (params[0].w > 0.0) {
        colour = floor(colour * params[0].w + 0.5) / params[0].w;
    }
    vec3 c = mix(mix(vec3(1.0), colour, params[0].z), params[1].xyz, edge);
    gl_FragColor = vec4(mix(c, 1.0 - c, params[1].w), src.a);
}
