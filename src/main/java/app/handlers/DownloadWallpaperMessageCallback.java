package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

import app.ads.AdController;

/**
 * Displays success message after wallpaper processing.
 */
public final class DownloadWallpaperMessageCallback implements AdController.AdResultCallback {
    public final DownloadWallpaperSetActivity.SetHomeWallpaperTask owner;

    /**
     * The message argument is unused. The owning SetHomeWallpaperTask's activity is the toast
     * context, and 0 is Toast.LENGTH_SHORT.
     */
    @Override
    public final void onResult(String message) {
        // Show success confirmation
        Toast.makeText(owner.activity, "Set Wallpaper Successfully", 0).show();
    }

    public DownloadWallpaperMessageCallback(DownloadWallpaperSetActivity.SetHomeWallpaperTask owner) {
        this.owner = owner;
    }
}
