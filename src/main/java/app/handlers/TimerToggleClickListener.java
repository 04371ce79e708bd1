/*
 * Click listener for the timer icon that shows or hides the timer panel. It swaps the icon between
 * its on and off images and darkens the top bar while the panel is open.
 */
package app.handlers;

import android.graphics.Color;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public final class TimerToggleClickListener implements View.OnClickListener {
    public final IphoneCam_ProCameraActivity activity;

    public TimerToggleClickListener(IphoneCam_ProCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IphoneCam_ProCameraActivity cameraActivity = this.activity;
        // Close the settings panel before toggling the timer panel
        if (cameraActivity.settingsLayout.getVisibility() == View.VISIBLE) {
            // performClick runs the settings icon's own listener, so whatever closing logic it has
            // also runs here.
            cameraActivity.ivSetting.performClick();
        }
        if (cameraActivity.timerLayout.getVisibility() == View.VISIBLE) {
            cameraActivity.timerLayout.setVisibility(View.GONE);
            cameraActivity.ivTimer.setImageResource(R.drawable.timer);
            // A fully transparent background restores the plain top bar. The open state uses
            // semi-transparent black instead.
            cameraActivity.topLayout.setBackgroundColor(Color.parseColor("#00000000"));
        } else {
            cameraActivity.timerLayout.setVisibility(View.VISIBLE);
            cameraActivity.ivTimer.setImageResource(R.drawable.timer_on);
            cameraActivity.topLayout.setBackgroundColor(Color.parseColor("#66000000"));
        }
    }
}
