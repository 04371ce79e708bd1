/*
 * Forwards the face-effect list's chosen item to the controller, which stores it directly on the
 * renderer's face effect filter.
 */
package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;

import app.filter.util.data.item.FilterItem;

/**
 * The face-effect list's choice goes to the preview.
 */
public class EffectSelectListener {
    public final CameraPreviewActivity activity;

    public EffectSelectListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    public void onEffectSelected(FilterItem item) {
        activity.controller.setEffect(item);
    }
}
