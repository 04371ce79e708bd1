// Misc family. params[0]: tile size in pixels, seam darkness, colour levels (0 keeps them smooth),
// unused. params[1]: unused.
precision mediump float;
varying vec2 vTexCoord;
uniform sampler2D sTexture;
uniform vec4 params[2];
uniform vec2 texelSize;

void main() {
    vec2 tile = params[0].x * texelSize;
    vec2 cell = vTexCoord / tile;
    vec4 src = texture2D(sTexture, (floor(cell) + 0.5) * tile);
    vec3 c = src.rgb;
    if (params[0].z > 0.0) {
        c = floor(c * params[0].z + 0.5) / params[0].z;
    }
    vec2 inTile = fract(cell);
    c *= 1.0 - params[0].y * step(1.0 - 1.5 / params[0].x, max(inTile.x, inTile.y));
    gl_FragColor = vec4(c, src.a);
}
