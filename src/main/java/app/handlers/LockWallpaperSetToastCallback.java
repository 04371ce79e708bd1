package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

import app.ads.AdController;

/**
 * Shows a success toast once the wallpaper has been set.
 */
public final class LockWallpaperSetToastCallback implements AdController.AdResultCallback {
    public final WallpaperSetActivity.SetLockWallpaperTask owner;

    /**
     * The message argument is not read. The
     * SetLockWallpaperTask's activity supplies the context.
     */
    @Override
    public final void onResult(String message) {
        // Show success confirmation
        Toast.makeText(this.owner.activity, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
    }

    public LockWallpaperSetToastCallback(WallpaperSetActivity.SetLockWallpaperTask owner) {
        this.owner = owner;
    }
}
