/*
 * Ad-flow callback from MoreFunctionActivity that starts the imported pro camera activity. The
 * result string is ignored and the calling activity stays on the back stack.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.MoreFunctionActivity;

import app.ads.AdController;

public final class OpenProCameraCallback implements AdController.AdResultCallback {

    public final MoreFunctionActivity activity;

    public OpenProCameraCallback(MoreFunctionActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent( activity, IphoneCam_ProCameraActivity.class));
    }
}
