package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.WallpaperSetActivity;

public final class LockWallpaperSetClickListener implements View.OnClickListener {
    public final WallpaperSetActivity activity;

    public LockWallpaperSetClickListener(WallpaperSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Each click starts a new SetLockWallpaperTask (lock screen), so repeated clicks run the task
     * repeatedly.
     */
    @Override
    public final void onClick(View view) {
        WallpaperSetActivity host = this.activity;
        (host.new SetLockWallpaperTask()).execute(new Void[0]);
    }
}
