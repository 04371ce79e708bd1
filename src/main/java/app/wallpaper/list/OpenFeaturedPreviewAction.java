/*
 * Opens ImageListPreviewActivity at the tapped image of FeaturedAdapter's grid once the ad flow
 * calls onResult; FeaturedClickListener builds it with the tapped image and its position.
 */
package app.wallpaper.list;

import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImageListPreviewActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

/**
 * Same launch as OpenPopularPreviewAction, but for FeaturedAdapter. The two differ only in sending
 * selectImgPos 0.
 */
public final class OpenFeaturedPreviewAction implements AdController.AdResultCallback {
    /**
     * listener leads to the owning adapter, whose context, image list and category the launch
     * reads.
     */
    public final FeaturedClickListener listener; public final ImageModal image; public final int position;
    @Override public final void onResult(String slot) {
        FeaturedClickListener l = listener; ImageModal img = image; int pos = position;
        // Set before startActivity so that "selectPos" indexes this same list.
        ImageListPreviewActivity.imageList = l.owner.images;
        Intent intent = new Intent(l.owner.context, ImageListPreviewActivity.class);
        // The preview gets the image's original, thumbnail and name as separate extras.
        intent.putExtra("selectImg", img.getOriginal()); intent.putExtra("selectImgthm", img.getThumbnail());
        intent.putExtra("selectImgname", img.getName()); intent.putExtra("selectImgPos", 0);
        intent.putExtra("selectPos", pos);
        // The category goes in a bundle under "modal" as a Serializable, which putSerializable
        // requires.
        Bundle b = new Bundle(); b.putSerializable("modal", l.owner.category); intent.putExtras(b);
        l.owner.context.startActivity(intent);
    }

    public OpenFeaturedPreviewAction(FeaturedClickListener listener, ImageModal image, int position) {
        this.listener = listener; this.image = image; this.position = position;
    }
}
