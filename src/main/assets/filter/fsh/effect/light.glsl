// Light family. params[0]: light red, green, blue, position x.
// params[1]: position y, radius, intensity, shape (0 spot, 1 horizontal band, 2 wide gradient).
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec4 src = texture2D(sTexture, vTexCoord);
    vec2 pos = vec2(params[0].w, params[1].x);
    float dist = length((vTexCoord - pos) * vec2(texelSize.y / texelSize.x, 1.0));
    if (params[1].w == 1.0) {
        dist = abs(vTexCoord.y - pos.y);
    }
    float fall = 1.0 - smoothstep(0.0, params[1].y, dist);
    if (params[1].w == 2.0) {
        fall = clamp(1.0 - dist / (2.0 * params[1].y), 0.0, 1.0);
    }
    vec3 light = params[0].xyz * fall * params[1].z;
    gl_FragColor = vec4(1.0 - (1.0 - src.rgb) * (1.0 - light), src.a);
}
