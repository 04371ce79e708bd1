/*
 * Click handler for the apply dialog that sets the bitmap it was built with on both the home and
 * lock screens, by calling the activity's wallpaper helper with mode 2, and then dismisses the
 * dialog. Below API 24 the helper ignores the mode and replaces the system wallpaper.
 */
package e.d.a.a.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

public final class BothScreensClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public BothScreensClickListener(FullScreenActivity fullScreenActivity, Bitmap bitmap, Dialog dialog) {
        this.activity = fullScreenActivity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wallpaperHelper.setWallpaper(this.bitmap, 2);
        this.dialog.dismiss();
    }
}
