/*
 * Ad-result callback on the home screen that opens Cat_WallpaperActivity when AdController reports
 * back. The result string is ignored, so every result leads to the same screen.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.Cat_WallpaperActivity;

public final class HomeCatWallpaperAction implements AdController.AdResultCallback {
    public final IphoneCam_HomeActivity activity;

    public HomeCatWallpaperAction(IphoneCam_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result) {
        activity.startActivity(new Intent(activity, Cat_WallpaperActivity.class));
    }
}
