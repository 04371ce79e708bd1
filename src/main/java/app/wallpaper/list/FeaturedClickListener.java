package app.wallpaper.list;

import android.app.Activity;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

/**
 * Listener wired by {@link FeaturedAdapter} for each row in its grid; on tap it runs the
 * ad flow and then starts {@code ImageListPreviewActivity} with a selectImgPos of 0.
 */
public class FeaturedClickListener implements View.OnClickListener
{
    /** Owning {@link FeaturedAdapter} that built this holder; we read {@code owner.category}, {@code owner.context} and {@code owner.images}. */ public final FeaturedAdapter owner;
    /** Clicked image. */ public final ImageModal image;
    /** Position in {@link FeaturedAdapter#images}. */ public final int position;

    /** Stores the owning adapter, the clicked image and its position. */
    public FeaturedClickListener (FeaturedAdapter featuredAdapter, ImageModal imageModal, int i) {
        owner = featuredAdapter;
        image = imageModal;
        position = i;
    }

    @Override
    public void onClick (View view)
    {
        // owner.context must be an Activity. The preview starts from OpenFeaturedPreviewAction
        // once the ad flow reports back.
        AdController.getInstance().showInterstitialFlow((Activity)owner.context, new OpenFeaturedPreviewAction(this, image, position));
    }
}
