/*
 * Plays the shutter sound when it is enabled and takes a snapshot from the camera activity's view.
 * It is shaped as a Runnable so the capture can be posted to run later.
 */
package app.handlers;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;

public class ShutterRunnable implements Runnable {
    public final IphoneCam_ProCameraActivity activity;

    public ShutterRunnable(IphoneCam_ProCameraActivity activity) {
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
