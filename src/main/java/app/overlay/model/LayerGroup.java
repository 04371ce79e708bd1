package app.overlay.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe LayerGroup
 * Responsabilidade: Agrupa múltiplas camadas de overlay
 */
public class LayerGroup extends BaseLayerGroup {
    /**
     * Starts empty, and the mutable list is exposed directly.
     */
    public List<OverlayLayer> layers = new ArrayList();
}
