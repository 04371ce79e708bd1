package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import java.io.File;

/**
 * Handles the share button action.
 *
 * <p>Responsibilities:
 *
 * <ul>
 *   <li>Converts file to secure content URI
 *   <li>Launches Android share intent
 * </ul>
 */
public final class ShareMediaListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;

    /**
     * Shares the file on the page galleryPager currently shows. An empty list, or a path outside
     * the FileProvider's configured roots, throws, and the exception is only printed.
     */
    @Override
    public final void onClick(View view) {
        try {
            // Content URI for the current media file
            Uri uri =
                    FileProvider.getUriForFile(
                            activity,
                            activity.getPackageName() + ".provider",
                            new File(
                                    activity.mediaList
                                            .get(activity.galleryPager.getCurrentItem())
                                            .filePath));
            // Build share intent
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.STREAM", uri);
            intent.setType(activity.mediaList.get(activity.galleryPager.getCurrentItem()).mimeType);

            // Show chooser for sharing media
            activity.startActivityForResult(Intent.createChooser(intent, "Share File"), 33);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareMediaListener(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
