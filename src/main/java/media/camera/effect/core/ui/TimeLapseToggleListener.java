package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Time-lapse: while on, a picture is taken after a 3 s countdown.
 */
public class TimeLapseToggleListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public TimeLapseToggleListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.timeLapseToggle.toggle();
    }
}
