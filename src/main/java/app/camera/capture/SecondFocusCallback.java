/*
 * Autofocus callback for MainCameraActivity2 that calls captureImage when focusing ends; the
 * success flag is ignored, so a failed focus still captures.
 */
package app.camera.capture;

import android.hardware.Camera;

import com.syneno.livefacefiltersandeditor.MainCameraActivity2;

public class SecondFocusCallback implements Camera.AutoFocusCallback {
    public final MainCameraActivity2 activity;

    public SecondFocusCallback(MainCameraActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        activity.captureImage();
    }
}
