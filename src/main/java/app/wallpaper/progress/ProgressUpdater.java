/*
 * Runnable posted by LoadProgressTask so the bar and label change on the handler's thread. It
 * reads count when it runs, not when posted, so one posted at 41 may show 42.
 */
package app.wallpaper.progress;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.LoadImageActivity;

public class ProgressUpdater implements Runnable
{
    /** Owning {@link LoadImageActivity.DownloadTask}; its `activity` field reaches count/progressBar/loadingText. */
    public final LoadImageActivity.DownloadTask owner;

    public ProgressUpdater (LoadImageActivity.DownloadTask downloadTask) {
        owner = downloadTask;
    }

    @Override
    public void run()
    {
        owner.activity.progressBar.setProgress(owner.activity.count);
        // The label is count followed by a percent sign, so 42 becomes "42%".
        owner.activity.loadingText.setText(owner.activity.count + "%");
    }
}
