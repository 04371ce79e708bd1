/*
 * Ad-result callback that starts SecondActivity for any result string. Unlike
 * SecondProCameraAction, it does not finish the calling activity, so home stays beneath it on the
 * back stack.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public final class HomeSecondActivityAction implements AdController.AdResultCallback {
    public final IphoneCam_HomeActivity activity;

    public HomeSecondActivityAction(IphoneCam_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, SecondActivity.class));
    }
}
