/*
 * Click listener that passes a tap on its view to the list activity's own back handling.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.ListWallpaperActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ListWallpaperActivity activity;

    public BackClickListener(ListWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
