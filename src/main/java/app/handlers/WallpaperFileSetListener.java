/*
 * Click listener that decodes the image file at the activity's filePath and hands the bitmap to
 * saveAndShareBitmap.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

/** Decodes the wallpaper file and passes the bitmap to the activity. */
public final class WallpaperFileSetListener implements View.OnClickListener {
    public final DownloadWallpaperSetActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            // decodeFile returns null for a missing or undecodable file, and that null is passed
            // on. Any exception is swallowed, so the click then has no effect.
            Bitmap bitmap = BitmapFactory.decodeFile(activity.filePath);
            activity.saveAndShareBitmap(bitmap);
        } catch (Exception e) {
        }
    }

    public WallpaperFileSetListener(DownloadWallpaperSetActivity activity) {
        this.activity = activity;
    }
}
