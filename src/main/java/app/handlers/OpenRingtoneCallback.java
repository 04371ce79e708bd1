/*
 * Ad-flow callback from MoreFunctionActivity that starts RingToneActivity. It ignores the result
 * string and keeps the caller on the back stack.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.MoreFunctionActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;

import app.ads.AdController;

public final class OpenRingtoneCallback implements AdController.AdResultCallback {

    public final MoreFunctionActivity activity;

    public OpenRingtoneCallback(MoreFunctionActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent( activity, RingToneActivity.class));
    }
}
