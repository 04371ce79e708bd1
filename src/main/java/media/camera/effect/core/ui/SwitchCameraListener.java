package media.camera.effect.core.ui;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

/**
 * Switches between the back and the front camera; the button is selected for the front one.
 */
public class SwitchCameraListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public SwitchCameraListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        activity.hideSettingContent();
        activity.controller.switchCamera();
        activity.cameraSwitchButton.setSelected(activity.controller.renderer.cameraEngine.front);
    }
}
