package app.wallpaper.list;

import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImagePreviewActivity2;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

/**
 * Same launch as OpenPreview2Action, but for FeaturedAdapter. The two differ only in sending
 * selectImgPos 0.
 */
public final class OpenPreview2DefaultAction implements AdController.AdResultCallback {
    public final FirstPreviewClickListener listener; public final ImageModal image; public final int position;
    @Override public final void onResult(String slot) {
        FirstPreviewClickListener l = listener; ImageModal img = image; int pos = position;
        // Set before startActivity so that "selectPos" indexes this same list.
        ImagePreviewActivity2.imageList = l.owner.images;
        Intent intent = new Intent(l.owner.context, ImagePreviewActivity2.class);
        intent.putExtra("selectImg", img.getOriginal()); intent.putExtra("selectImgthm", img.getThumbnail());
        intent.putExtra("selectImgname", img.getName()); intent.putExtra("selectImgPos", 0);
        intent.putExtra("selectPos", pos);
        Bundle b = new Bundle(); b.putSerializable("modal", l.owner.category); intent.putExtras(b);
        l.owner.context.startActivity(intent);
    }

    public OpenPreview2DefaultAction(FirstPreviewClickListener listener, ImageModal image, int position) {
        this.listener = listener; this.image = image; this.position = position;
    }
}
