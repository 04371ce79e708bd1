package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

import app.ads.AdController;

/**
 * Displays success message after wallpaper processing.
 */
public final class DownloadHomeWallpaperToastCallback implements AdController.AdResultCallback {
    public final DownloadWallpaperSetActivity.SetHomeWallpaperTask owner;

    /**
     * The message argument is unused. The owning SetHomeWallpaperTask's activity is the toast
     * context.
     */
    @Override
    public final void onResult(String message) {
        // Show success confirmation
        Toast.makeText(owner.activity, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
    }

    public DownloadHomeWallpaperToastCallback(DownloadWallpaperSetActivity.SetHomeWallpaperTask owner) {
        this.owner = owner;
    }
}
