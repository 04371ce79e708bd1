/*
 * Ad-result callback that opens the AllCategoryWallaper screen from the wallpaper list activity it
 * was built with.
 */
package app.handlers;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.AllCategoryWallaper;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;

public final class AllCategoryOpener implements AdController.AdResultCallback {
    public final ListWallpaperActivity activity;

    public AllCategoryOpener(ListWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String adName) {
        activity.startActivity(new Intent(activity, AllCategoryWallaper.class));
    }
}
