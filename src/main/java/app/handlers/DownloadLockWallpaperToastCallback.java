package app.handlers;

import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

import app.ads.AdController;

/**
 * Callback that shows a success toast once the wallpaper has been set.
 */
public final class DownloadLockWallpaperToastCallback implements AdController.AdResultCallback {
    public final DownloadWallpaperSetActivity.SetLockWallpaperTask owner;

    /**
     * The message argument is not read. The owning task's
     * activity serves as the toast's context.
     */
    @Override
    public final void onResult(String message) {
        // Show success message
        Toast.makeText(this.owner.activity, "Set Wallpaper Successfully", Toast.LENGTH_SHORT).show();
    }

    public DownloadLockWallpaperToastCallback(DownloadWallpaperSetActivity.SetLockWallpaperTask owner) {
        this.owner = owner;
    }
}
