/*
 * Hides the camera activity's in-app toast view, which it reaches through the activity reference
 * it holds.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;

public class HideToastRunnable implements Runnable {
    public final IphoneCam_ProCameraActivity.ProCameraActivityRef owner;

    public HideToastRunnable(IphoneCam_ProCameraActivity.ProCameraActivityRef owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // GONE removes the view from layout as well as hiding it.
        this.owner.activity.toastView.setVisibility(View.GONE);
    }
}
