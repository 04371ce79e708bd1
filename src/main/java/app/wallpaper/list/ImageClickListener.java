package app.wallpaper.list;

import android.app.Activity;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

/**
 * Per-row click handler for ImageAdapter. Position and image are captured at bind time.
 */
public class ImageClickListener implements View.OnClickListener
{
    /** Owning adapter that built this holder; we read {@code owner.category}, {@code owner.context} and {@code owner.categoryIndex}. */
    public final ImageAdapter owner;
    /** Clicked image. */
    public final ImageModal image;
    /** Clicked position. */
    public final int position;

    public ImageClickListener (ImageAdapter imageAdapter, ImageModal imageModal, int i) {
        owner = imageAdapter;
        image = imageModal;
        position = i;
    }

    @Override
    public void onClick (View view)
    {
        // owner.context must be an Activity. The preview opens from OpenPreviewAction once the ad
        // flow reports back.
        AdController.getInstance().showInterstitialFlow((Activity)owner.context, new OpenPreviewAction(this, image, position));
    }
}
