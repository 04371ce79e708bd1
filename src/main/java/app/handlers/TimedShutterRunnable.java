/*
 * Plays the shutter sound when it is enabled and takes a snapshot from the camera activity's view.
 * Being a Runnable, it can be posted to run after a delay.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;

public class TimedShutterRunnable implements Runnable {
    public final IphoneCam_ProCameraActivity activity;

    public TimedShutterRunnable(IphoneCam_ProCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The sound is started first so it comes before the capture.
        if (this.activity.shutterSoundEnabled) {
            this.activity.shutterSound.start();
        }
        this.activity.cameraView.takePictureSnapshot();
    }
}
