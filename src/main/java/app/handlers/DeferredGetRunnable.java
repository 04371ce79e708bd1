/*
 * Runnable that AdsInitRunnable posts to the UI thread after starting ad setup; it only calls
 * get() on SecondActivity.permissionPrompted and discards the value.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public final class DeferredGetRunnable implements Runnable {
    public final SecondActivity activity;

    public DeferredGetRunnable(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.permissionPrompted.get();
    }
}
