/*
 * Applies bitmaps as the device wallpaper through WallpaperManager and reports the result with
 * toasts; the dialog click listeners call setWallpaper with mode 0, 1 or 2. It can also read the
 * screen width from the default display. It holds a PrefsStore and a log tag, which
 * WallpaperSavedNotifier reads through its helper field.
 */
package e.d.a.a.wallpaper;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;

import e.d.a.a.ui.PrefsStore;

import java.io.IOException;

public class WallpaperHelper {
    public Context context;
    public PrefsStore prefs;
    public String tag = WallpaperHelper.class.getSimpleName();

    public WallpaperHelper(Context context) {
        this.context = context;
        this.prefs = new PrefsStore(context);
    }

    /**
     * Prefers Display.getSize and falls back to getWidth and getHeight when that method is missing
     * on older platforms; only the width is returned.
     */
    public int getScreenWidth() {
        Display defaultDisplay = ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        try {
            defaultDisplay.getSize(point);
        } catch (NoSuchMethodError e) {
            point.x = defaultDisplay.getWidth();
            point.y = defaultDisplay.getHeight();
        }
        return point.x;
    }

    @SuppressLint({"MissingPermission", "WrongConstant", "ShowToast"})
    public void setWallpaper(Bitmap bitmap, int mode) {
        try {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this.context);
            // From API 24 mode 0 sets the home screen, 1 the lock screen and 2 both.
            if (Build.VERSION.SDK_INT >= 24) {
                if (mode == 0) {
                    // A null crop hint applies the whole bitmap, and true allows the wallpaper to
                    // be backed up.
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
                } else if (mode == 1) {
                    wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
                } else if (mode == 2) {
                    // The both-screens case shows its own failure toast. Other failures show the
                    // same one from the outer catch.
                    try {
                        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this.context, this.context.getString(R.string.toast_wallpaper_set_failed), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A mode other than 0, 1 or 2 sets nothing here but still reaches this success
                // toast.
                Toast.makeText(this.context, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                return;
            }
            // Below API 24 there is no per-screen choice, so mode is ignored and the system wallpaper
            // is replaced.
            wallpaperManager.setBitmap(bitmap);
            Toast.makeText(this.context, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.context, this.context.getString(R.string.toast_wallpaper_set_failed), Toast.LENGTH_SHORT).show();
        }
    }
}
