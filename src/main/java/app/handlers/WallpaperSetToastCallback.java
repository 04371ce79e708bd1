package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

import app.ads.AdController;

/**
 * Shows success confirmation to user once the wallpaper has been set.
 */
public final class WallpaperSetToastCallback implements AdController.AdResultCallback {
    public final WallpaperSetActivity.SetHomeWallpaperTask owner;

    /**
     * Ignores the message argument. The task's activity
     * supplies the context.
     */
    @Override
    public final void onResult(String message) {
        // Show success confirmation
        Toast.makeText(this.owner.activity, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
    }

    public WallpaperSetToastCallback(WallpaperSetActivity.SetHomeWallpaperTask owner) {
        this.owner = owner;
    }
}
