/*
 * Ad-flow callback that starts the image selection list from SecondActivity once AdController
 * returns.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SelectImageListActivity;

import app.ads.AdController;

/** Opens SelectImageListActivity. */
public final class SelectImageNavListener implements AdController.AdResultCallback {
    public final SecondActivity activity;

    @Override
    public final void onResult(String message) {
        // The result message is ignored, so this screen opens whatever the ad step reports.
        activity.startActivity(new Intent(activity, SelectImageListActivity.class));
    }

    public SelectImageNavListener(SecondActivity activity) {
        this.activity = activity;
    }
}
