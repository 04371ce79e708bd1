/*
 * Ad-result callback that opens RingToneActivity from SecondActivity for any result string.
 * SecondActivity is left on the back stack to return to.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.RingToneActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public final class SecondRingToneAction implements AdController.AdResultCallback {
    public final SecondActivity activity;

    public SecondRingToneAction(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, RingToneActivity.class));
    }
}
