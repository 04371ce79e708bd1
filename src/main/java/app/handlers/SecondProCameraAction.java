/*
 * Ad-result callback that starts IphoneCam_ProCameraActivity and then finishes SecondActivity, so
 * pressing back from the camera does not return to it. The result string is ignored.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public final class SecondProCameraAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondProCameraAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, IphoneCam_ProCameraActivity.class));
        activity.finish();
    }
}
