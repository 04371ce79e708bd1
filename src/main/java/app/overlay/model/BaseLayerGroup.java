package app.overlay.model;

/**
 * A collage layout's thumbnail, "assets://" plus its path in the assets.
 */
public class BaseLayerGroup extends CollageState {
    public String maskPath;
}
