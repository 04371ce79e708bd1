/*
 * Ad-flow callback that, once AdController reports a result, opens WallDownloadedActivity from the
 * Cat_WallpaperActivity it was built with; the slot name does not change where it goes.
 */
package app.wallpaper.progress;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallDownloadedActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.Cat_WallpaperActivity;

import app.ads.AdController;

public final class OpenDownloadsCallback implements AdController.AdResultCallback {
    public final Cat_WallpaperActivity activity;

    @Override public final void onResult(String slot) {
        activity.startActivity(new Intent(activity, WallDownloadedActivity.class));
    }

    public OpenDownloadsCallback(Cat_WallpaperActivity activity) {
        this.activity = activity;
    }
}
