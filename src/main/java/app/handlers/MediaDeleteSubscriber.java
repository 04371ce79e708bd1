package app.handlers;

import android.app.Activity;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.gallery.model.Media;
import io.reactivex.functions.Consumer;

/**
 * Handles deletion result.
 *
 * <p>Responsibilities:
 *
 * <ul>
 *   <li>Remove deleted item from media list
 *   <li>Set RESULT_OK
 *   <li>Exit activity if no media remains
 * </ul>
 */
public class MediaDeleteSubscriber implements Consumer<Media> {
    public final IphoneCam_ProGalleryActivity activity;

    /**
     * Removal is by object, so an item that matches no entry leaves mediaList unchanged. A
     * non-Media item fails the cast and is only printed.
     */
    @Override
    public final void accept(Media item) {
        try {
            activity.mediaList.remove(item);
            activity.setResult(Activity.RESULT_OK);
            // Once the last item is gone, the activity finishes with RESULT_OK (-1).
            if (activity.mediaList.size() == 0) {
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MediaDeleteSubscriber(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }
}
