package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

/**
 * Builds a new SetHomeWallpaperTask on every click, because an AsyncTask instance can run only
 * once.
 */
public final class SetHomeWallpaperClickListener implements View.OnClickListener {

    public final DownloadWallpaperSetActivity activity;

    public SetHomeWallpaperClickListener(DownloadWallpaperSetActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Void[] params = new Void[0];
        activity.new SetHomeWallpaperTask().execute(params);
    }
}
