/*
 * Toggles the camera settings panel, using the setting button's selected state as the flag for
 * whether the panel is open.
 */
package media.camera.effect.core.ui;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.R;

import com.jalravex.ads.omoshiroilib.ui.CameraPreviewActivity;
import com.jalravex.ads.omoshiroilib.ui.module.EffectsButton;

import app.filter.util.FilterUtils;

/**
 * Opens the camera settings panel (touch shot, time-lapse, light, picture type), or closes it.
 */
public class CameraSettingListener implements EffectsButton.OnClickEffectButtonListener {
    public final CameraPreviewActivity activity;

    public CameraSettingListener(CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEffectButton() {
        if (activity.settingButton.isSelected()) {
            activity.hideSettingContent();
        } else {
            // Shows the panel with its slide-in animation, then marks the button selected so the
            // next tap takes the hide branch.
            FilterUtils.showWithAnimation(activity.cameraSettingContent, activity, R.anim.anim_setting_content_show, View.VISIBLE);
            activity.settingButton.setSelected(true);
        }
    }
}
