package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.DownloadWallpaperSetActivity;

/**
 * Builds a new SetLockWallpaperTask on every click, because an AsyncTask instance can run only once.
 */
public final class SetLockWallpaperClickListener implements View.OnClickListener {

    public final DownloadWallpaperSetActivity activity;

    public SetLockWallpaperClickListener(DownloadWallpaperSetActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Void[] params = new Void[0];
        activity.new SetLockWallpaperTask().execute(params);
    }
}
