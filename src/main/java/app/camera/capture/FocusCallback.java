/*
 * Autofocus callback for MainCameraActivity that captures once focusing ends; the success flag is
 * not checked, so a failed focus still leads to capture.
 */
package app.camera.capture;

import android.hardware.Camera;

import com.syneno.livefacefiltersandeditor.MainCameraActivity;

public class FocusCallback implements Camera.AutoFocusCallback {
    public final MainCameraActivity activity;

    public FocusCallback(MainCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        activity.captureImage();
    }
}
