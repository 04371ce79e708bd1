/*
 * Ad-flow callback that opens Cat_WallpaperActivity and then finishes WallDownloadedActivity, so
 * pressing back does not return to it.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallDownloadedActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.Cat_WallpaperActivity;

import app.ads.AdController;

public final class OpenCatWallpaperCallback implements AdController.AdResultCallback {

    public final WallDownloadedActivity activity;

    public OpenCatWallpaperCallback( WallDownloadedActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent( activity, Cat_WallpaperActivity.class));
         activity.finish();
    }
}
