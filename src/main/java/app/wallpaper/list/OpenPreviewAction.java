/*
 * Runs once the ad flow reports back for an ImageAdapter tap and starts ImagePreviewActivity with
 * the tapped image's original URL, thumbnail and name, the adapter's categoryIndex, the tapped
 * position and the parent category in a bundle.
 */
package app.wallpaper.list;

import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.ImagePreviewActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.ImageModal;

import app.ads.AdController;

import java.util.Objects;

public final class OpenPreviewAction implements AdController.AdResultCallback {
    public final ImageClickListener listener; public final ImageModal image; public final int position;
    @Override public final void onResult(String slot) {
        ImageClickListener l = listener; ImageModal img = image; int pos = position;
        // Throws NullPointerException for a null listener before any intent is built.
        Objects.requireNonNull(l);
        Intent intent = new Intent(l.owner.context, ImagePreviewActivity.class);
        intent.putExtra("selectImg", img.getOriginal()); intent.putExtra("selectImgthm", img.getThumbnail());
        // "selectImgPos" carries the adapter's categoryIndex, not a position. The tapped index goes in
        // "selectPos".
        intent.putExtra("selectImgname", img.getName()); intent.putExtra("selectImgPos", l.owner.categoryIndex);
        intent.putExtra("selectPos", pos);
        Bundle b = new Bundle(); b.putSerializable("modal", l.owner.category); intent.putExtras(b);
        // The slot argument plays no part in what is launched; the adapter's context starts the
        // activity.
        l.owner.context.startActivity(intent);
    }

    public OpenPreviewAction(ImageClickListener listener, ImageModal image, int position) {
        this.listener = listener; this.image = image; this.position = position;
    }
}
