package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.RecordButton;

/**
 * A tap on the shutter: the picture, after the countdown when time-lapse is on.
 */
public class TakePictureListener implements RecordButton.ClickListener {
    public final CameraPreviewActivity activity;

    public TakePictureListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        activity.hideSettingContent();
        CameraPreviewActivity.startCountdown(activity);
    }
}
