/*
 * Click handler for the apply dialog that sets its bitmap as the home-screen wallpaper, by calling
 * the activity's wallpaper helper with mode 0, and then dismisses the dialog. Below API 24 the
 * helper ignores the mode and replaces the system wallpaper.
 */
package e.d.a.a.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.FullScreenActivity;

public final class HomeScreenClickListener implements View.OnClickListener {
    public final FullScreenActivity activity;
    public final Bitmap bitmap;
    public final Dialog dialog;

    public HomeScreenClickListener(FullScreenActivity fullScreenActivity, Bitmap bitmap, Dialog dialog) {
        this.activity = fullScreenActivity;
        this.bitmap = bitmap;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.activity.wallpaperHelper.setWallpaper(this.bitmap, 0);
        this.dialog.dismiss();
    }
}
