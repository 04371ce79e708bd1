// Warp family. params[0]: centre x, centre y, radius, swirl in radians at the centre.
// params[1]: bulge (-1 pinch .. 1 bulge), wave amplitude, wave frequency,
// mirror (1 left half, 2 top half, 3 one quarter four ways).
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec2 uv = vTexCoord;
    if (mod(params[1].w, 2.0) == 1.0) {
        uv.x = 0.5 - abs(uv.x - 0.5);
    }
    if (params[1].w >= 2.0) {
        uv.y = 0.5 + abs(uv.y - 0.5);
    }
    // Distances are measured in height units, so the swirl and the bulge stay round.
    vec2 aspect = vec2(texelSize.y / texelSize.x, 1.0);
    vec2 d = (uv - params[0].xy) * aspect;
    float dist = length(d);
    if (dist < params[0].z) {
        float f = 1.0 - dist / params[0].z;
        float angle = params[0].w * f * f;
        d = vec2(d.x * cos(angle) - d.y * sin(angle), d.x * sin(angle) + d.y * cos(angle));
        d *= 1.0 - params[1].x * f * f;
    }
    uv = params[0].xy + d / aspect;
    uv.x += params[1].y * sin(uv.y * params[1].z);
    gl_FragColor = texture2D(sTexture, uv);
}
