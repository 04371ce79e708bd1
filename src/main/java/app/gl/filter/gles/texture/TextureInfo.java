package app.gl.filter.gles.texture;

/**
 * A GL texture name held by a filter.
 */
public class TextureInfo {
    public int textureId;
}
