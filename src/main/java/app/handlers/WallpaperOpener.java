/*
 * Ad-result callback that opens the WallpaperActivity screen from the wallpaper list activity it
 * was built with.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperActivity;

public final class WallpaperOpener implements AdController.AdResultCallback {
    public final ListWallpaperActivity activity;

    public WallpaperOpener(ListWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String adName) {
        activity.startActivity(new Intent(activity, WallpaperActivity.class));
    }
}
