/*
 * Turns the torch on or off to match the light toggle's state.
 */
package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Light: the camera's torch on or off.
 */
public class LightToggleListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public LightToggleListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        // Toggled first, so isActive reports the new state that setFlash then applies.
        activity.lightToggle.toggle();
        activity.controller.setFlash(activity.lightToggle.isActive());
    }
}
