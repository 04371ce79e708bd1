package app.overlay.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of overlay layers: a collage layout, one layer per cell.
 */
public class LayerGroup extends BaseLayerGroup {
    /**
     * Starts empty, and the mutable list is exposed directly.
     */
    public List<OverlayLayer> layers = new ArrayList();
}
