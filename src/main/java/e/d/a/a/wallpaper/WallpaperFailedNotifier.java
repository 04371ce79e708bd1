/*
 * Runnable that shows a short failure toast using the helper's context. It must run on a thread
 * with a Looper, such as the main thread, for Toast.makeText to work.
 */
package e.d.a.a.wallpaper;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;

public class WallpaperFailedNotifier implements Runnable {
    public final WallpaperHelper helper;

    public WallpaperFailedNotifier(WallpaperHelper wallpaperHelper) {
        this.helper = wallpaperHelper;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        // The text comes from the saved-failed string resource.
        Toast.makeText(this.helper.context, this.helper.context.getString(R.string.toast_saved_failed), Toast.LENGTH_SHORT).show();
    }
}
