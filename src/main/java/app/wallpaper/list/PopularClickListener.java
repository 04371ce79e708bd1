package app.wallpaper.list;

import android.app.Activity;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

/**
 * Per-row click handler for PopularAdapter. It ends in OpenPopularPreviewAction, which sends
 * selectImgPos 1.
 */
public class PopularClickListener implements View.OnClickListener
{
    /** Owning adapter that built this holder; we read {@code owner.category}, {@code owner.context} and {@code owner.images}. */
    public final PopularAdapter owner;
    /** Clicked image. */ public final ImageModal image;
    /** Position in {@link PopularAdapter#images}. */ public final int position;

    /** Stores the owning adapter, the clicked image and its position. */
    public PopularClickListener (PopularAdapter popularAdapter, ImageModal imageModal, int i) {
        owner = popularAdapter;
        image = imageModal;
        position = i;
    }

    @Override
    public void onClick (View view)
    {
        // owner.context must be an Activity. The preview starts from the ad callback, not here.
        AdController.getInstance().showInterstitialFlow((Activity)owner.context, new OpenPopularPreviewAction(this, image, position));
    }
}
