/*
 * Runnable that shows a saved toast and logs where a file was written. Every # in the saved string
 * resource is replaced with the gallery name from preferences, wrapped in double quotes, so with
 * the default name each # becomes "IphoneWallpaper". The file's absolute path is logged at debug
 * level under the helper's tag.
 */
package e.d.a.a.wallpaper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.R;

import app.text.TextHelpers;

import java.io.File;

public class WallpaperSavedNotifier implements Runnable {
    public final File file;
    public final WallpaperHelper helper;

    public WallpaperSavedNotifier(WallpaperHelper wallpaperHelper, File file) {
        this.helper = wallpaperHelper;
        this.file = file;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void run() {
        String replace = this.helper.context.getString(R.string.toast_saved).replace("#", TextHelpers.newBuilderWithText("\"").append(this.helper.prefs.getGalleryName()).append("\"").toString());
        Context context = this.helper.context;
        Toast.makeText(context, replace, Toast.LENGTH_SHORT).show();
        String str = this.helper.tag;
        StringBuilder newBuilderWithText = TextHelpers.newBuilderWithText("Wallpaper saved to: ");
        newBuilderWithText.append(this.file.getAbsolutePath());
        // The path appears only in this debug log, not in the toast.
        Log.d(str, newBuilderWithText.toString());
    }
}
