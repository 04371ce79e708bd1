/*
 * Once the ad flow reports back, starts the wallpaper-setting activity with the chosen item's
 * absolute file path as the "path" extra.
 */
package app.gallery.list;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

import java.io.File;

public final class WallpaperSetCallback implements AdController.AdResultCallback {
    public final WallpaperItemClickListener listener;
    public final int position;

    public WallpaperSetCallback(final WallpaperItemClickListener wallpaperItemClickListener, int position) {
        this.listener = wallpaperItemClickListener;
        this.position = position;
    }

    /**
     * The string argument is ignored, so any result starts the activity.
     */
    @Override
    public final void onResult(String string) {
        // An exception, such as a position past the list's end, is swallowed and no activity
        // starts.
        try {
            File file = new File(listener.adapter.items.get(position).path);
            Intent intent = new Intent(listener.adapter.context, DownloadWallpaperSetActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            listener.adapter.context.startActivity(intent);
            return;
        }
        catch (Exception exception) {}
    }
}
