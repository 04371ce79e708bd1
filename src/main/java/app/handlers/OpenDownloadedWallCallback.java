/*
 * Ad-flow callback that opens WallDownloadedActivity from ListWallpaperActivity. Unlike
 * OpenCatWallpaperCallback, it leaves the list activity running, so pressing back returns to it.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallDownloadedActivity;

import app.ads.AdController;

public final class OpenDownloadedWallCallback implements AdController.AdResultCallback {

    public final ListWallpaperActivity activity;

    public OpenDownloadedWallCallback(ListWallpaperActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent( activity, WallDownloadedActivity.class));
    }
}
