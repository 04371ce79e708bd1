/*
 * Switches between square and full pictures to match the picture-type toggle.
 */
package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Picture type: square pictures while on, else the camera's whole picture.
 */
public class PictureTypeToggleListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public PictureTypeToggleListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        // Toggled first, so isActive gives the new state; setSquare then resizes the preview
        // surface to previewWidth x previewWidth when on.
        activity.pictureTypeToggle.toggle();
        activity.controller.setSquare(activity.pictureTypeToggle.isActive());
    }
}
