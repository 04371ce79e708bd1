package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

/**
 * Starts the background task that sets the wallpaper.
 */

public final class HomeWallpaperSetClickListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    /**
     * An AsyncTask can execute only once, so each click creates a new SetHomeWallpaperTask bound to
     * this activity.
     */
    @Override
    public final void onClick(View view) {
        activity.new SetHomeWallpaperTask().execute(new Void[0]);
    }

    public HomeWallpaperSetClickListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }
}
