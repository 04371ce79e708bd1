/*
 * Ad-flow callback from ListWallpaperActivity that starts TrendingWallActivity. The result string
 * is ignored and the list activity is not finished.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.TrendingWallActivity;

import app.ads.AdController;

public final class OpenTrendingWallCallback implements AdController.AdResultCallback {

    public final ListWallpaperActivity activity;

    public OpenTrendingWallCallback(ListWallpaperActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent( activity, TrendingWallActivity.class));
    }
}
