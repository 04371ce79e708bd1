/*
 * Ad-flow callback that opens the wallpaper list once AdController reports a result.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

import app.ads.AdController;

/**
 * Navigates to ListWallpaperActivity.
 */
public final class ListWallpaperNavListener implements AdController.AdResultCallback {
    public final SecondActivity activity;

    @Override
    public final void onResult(String message) {
        // The message from the ad step is not read, so navigation happens for any result, with
        // SecondActivity as the launching context.
        Intent intent = new Intent(activity, ListWallpaperActivity.class);
        activity.startActivity(intent);
    }

    public ListWallpaperNavListener(SecondActivity activity) {
        this.activity = activity;
    }
}
