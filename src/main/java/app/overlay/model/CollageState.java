package app.overlay.model;

/**
 * Whether a collage layout is the one shown.
 */
public class CollageState {
    public boolean selected;
}
