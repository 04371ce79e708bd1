package app.gl.filter.core;

/**
 * Frame buffer object
 */
public class FboTarget {
    /**
     * Framebuffer name and the colour texture attached to it.
     */
    public int framebuffer;
    public int texture;
}
