/*
 * Click listener that takes the bitmap behind the wallpaper screen's image view and hands it to
 * saveAndShareBitmap.
 */
package app.handlers;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

/** Passes the bitmap currently shown in the image view to the activity. */
public final class WallpaperApplyListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    @Override
    public final void onClick(View view) {
        try {
            // The cast needs the image view to hold a BitmapDrawable. If it holds another drawable
            // or none, the exception is swallowed and the click has no effect.
            BitmapDrawable drawable = (BitmapDrawable) activity.imageView.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            activity.saveAndShareBitmap(bitmap);
        } catch (Exception e) {
        }
    }

    public WallpaperApplyListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
