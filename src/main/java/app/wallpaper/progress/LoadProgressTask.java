/*
 * Background loop that raises the activity's shared count by one every 200 ms until it reaches
 * 100, posting a ProgressUpdater to the activity's handler after each step, so a run from 0 takes
 * about 20 seconds.
 */
package app.wallpaper.progress;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.LoadImageActivity;

public final class LoadProgressTask implements Runnable {
    public final LoadImageActivity.DownloadTask owner;

    @Override public final void run() {
        while (owner.activity.count < 100) {
            owner.activity.count++;
            owner.activity.handler.post(new ProgressUpdater(owner));
            try { Thread.sleep(200); } catch (InterruptedException e) { e.printStackTrace(); }
        }
    }

    public LoadProgressTask(LoadImageActivity.DownloadTask owner) {
        this.owner = owner;
    }
}
