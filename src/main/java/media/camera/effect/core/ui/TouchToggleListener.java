package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Touch shot: while on, a touch on the preview takes the picture.
 */
public class TouchToggleListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public TouchToggleListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.touchToggle.toggle();
    }
}
