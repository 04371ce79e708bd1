/*
 * Callback that AdController runs when the interstitial flow ends; it opens
 * ImageListPreviewActivity for the tapped popular image. The whole image list travels through the
 * activity's static imageList field rather than the intent.
 */
package app.wallpaper.list;

import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImageListPreviewActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

public final class OpenPopularPreviewAction implements AdController.AdResultCallback {
    public final PopularClickListener listener; public final ImageModal image; public final int position;
    @Override public final void onResult(String slot) {
        PopularClickListener l = listener; ImageModal img = image; int pos = position;
        // Set before startActivity so the preview can read it when created; it is the adapter's
        // own list reference.
        ImageListPreviewActivity.imageList = l.owner.images;
        Intent intent = new Intent(l.owner.context, ImageListPreviewActivity.class);
        intent.putExtra("selectImg", img.getOriginal()); intent.putExtra("selectImgthm", img.getThumbnail());
        // selectImgPos is the constant 1 here, while selectPos carries the tapped index.
        intent.putExtra("selectImgname", img.getName()); intent.putExtra("selectImgPos", 1);
        intent.putExtra("selectPos", pos);
        // putSerializable requires the category to be Serializable.
        Bundle b = new Bundle(); b.putSerializable("modal", l.owner.category); intent.putExtras(b);
        l.owner.context.startActivity(intent);
    }

    public OpenPopularPreviewAction(PopularClickListener listener, ImageModal image, int position) {
        this.listener = listener; this.image = image; this.position = position;
    }
}
