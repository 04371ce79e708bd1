/*
 * Ad-result callback that restores the camera's top bar: the timer panel is hidden with its idle
 * icon, and the settings panel is shown over a semi-transparent background.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public final class CameraUiResetter implements AdController.AdResultCallback {
    public final IphoneCam_ProCameraActivity.SettingsClickListener target;

    public CameraUiResetter(IphoneCam_ProCameraActivity.SettingsClickListener target) {
        this.target = target;
    }

    @Override
    public final void onResult(String adName) {
        target.activity.timerLayout.setVisibility(View.GONE);
        target.activity.ivTimer.setImageResource(R.drawable.timer);
        target.activity.settingsLayout.setVisibility(View.VISIBLE);
        target.activity.ivSetting.setImageResource(R.drawable.setting);
        target.activity.topLayout.setBackgroundColor(Color.parseColor("#66000000"));
    }
}
