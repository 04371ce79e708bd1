package app.camera.gallery.wallpaper.screen;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.wallpaper.FullScreenActivity;

/**
 * Set, Save and Share of the older full-screen viewer. Set applies the shown image to both
 * screens; Save and Share ask for storage first, and the activity's onRequestPermissionsResult
 * goes on with request code 100 (save) or 300 (share).
 */
public class WallpaperOptionsClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;

    public WallpaperOptionsClickListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.set_tv) {
            try {
                activity.wallpaperHelper.setWallpaper(((BitmapDrawable) activity.imageView.getDrawable()).getBitmap(), 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, view.getId() == R.id.save_tv ? 100 : 300);
    }
}
