/*
 * Ad-result callback on the wallpaper list screen that opens PopularWallActivity whatever the
 * result string is. The list screen is not finished, so it stays beneath the new screen.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.PopularWallActivity;

public final class ListPopularWallAction implements AdController.AdResultCallback {
    public final ListWallpaperActivity activity;

    public ListPopularWallAction(ListWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, PopularWallActivity.class));
    }
}
