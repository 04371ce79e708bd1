/*
 * Built with a SaveTask, which it does not keep; a finished scan of the given path and URI
 * triggers nothing further.
 */
package app.wallpaper.progress;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImageListPreviewActivity;

/**
 * Media scan listener; does nothing when the scan completes.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    public MediaScanListener (ImageListPreviewActivity.SaveTask saveTask) {
    }

    @Override
    public void onScanCompleted(String s, Uri uri) {
    }
}
