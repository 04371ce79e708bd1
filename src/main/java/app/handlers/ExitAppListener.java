package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ExitActivity;

/** Marks the exit in AppOpenManager and closes all activities of the task. */
public final class ExitAppListener implements View.OnClickListener {
    public final ExitActivity activity;

    /**
     * The flag is set before finishAffinity, so it is already true while this activity and those
     * below it in the task close.
     */
    @Override
    public final void onClick(View view) {
        AppOpenManager.exitRequested = true;
        activity.finishAffinity();
    }

    public ExitAppListener(ExitActivity activity) {
        this.activity = activity;
    }
}
