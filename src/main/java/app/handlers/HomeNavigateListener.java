/*
 * Click handler on the exit screen that opens the home screen.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ExitActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;

/** Returns from the exit screen to the home screen. */
public final class HomeNavigateListener implements View.OnClickListener {
    public final ExitActivity activity;

    @Override
    public final void onClick(View view) {
        // Starts a fresh home activity with no intent flags and does not finish ExitActivity, so
        // the exit screen stays on the back stack below it.
        activity.startActivity(new Intent(activity, IphoneCam_HomeActivity.class));
    }

    public HomeNavigateListener(ExitActivity activity) {
        this.activity = activity;
    }
}
