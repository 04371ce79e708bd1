/*
 * Plays the toast animation on the camera activity's in-app toast view, reaching the activity
 * through the reference it holds.
 */
package app.handlers;

import android.view.animation.AnimationUtils;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.R;

public class ToastAnimRunnable implements Runnable {
    public final IphoneCam_ProCameraActivity.ProCameraActivityRef owner;

    public ToastAnimRunnable(IphoneCam_ProCameraActivity.ProCameraActivityRef owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        IphoneCam_ProCameraActivity activity = this.owner.activity;
        // The animation is loaded with the activity as context on each run.
        activity.toastView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.toast));
    }
}
