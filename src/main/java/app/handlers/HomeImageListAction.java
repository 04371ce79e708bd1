/*
 * Ad-result callback from the home screen that starts SelectImageListActivity when AdController
 * delivers its result. The result string is ignored, so any outcome opens the image list.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SelectImageListActivity;

public final class HomeImageListAction implements AdController.AdResultCallback {
    public final IphoneCam_HomeActivity activity;

    public HomeImageListAction(IphoneCam_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, SelectImageListActivity.class));
    }
}
