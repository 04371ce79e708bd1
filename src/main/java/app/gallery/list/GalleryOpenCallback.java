/*
 * Opens the gallery viewer activity for one adapter item after the ad flow finishes. It passes the
 * row position, the parent folder's name and full path, and the file name as intent extras.
 */
package app.gallery.list;

import android.content.Intent;

import app.ads.AdController;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import java.io.File;

public final class GalleryOpenCallback implements AdController.AdResultCallback {
    public final GalleryItemClickListener listener;
    public final int position;

    public GalleryOpenCallback(final GalleryItemClickListener galleryItemClickListener, int position) {
        this.listener = galleryItemClickListener;
        this.position = position;
    }

    /**
     * The result string is not read, so every result leads to the same attempt to open the item.
     */
    @Override
    public final void onResult(String string) {
        // Any exception is swallowed and nothing opens, for example a position past the list's
        // end, or a path with no parent folder so getParentFile returns null.
        try {
            File file = new File(listener.adapter.items.get(position).path);
            Intent intent = new Intent(listener.adapter.context, IphoneCam_ProGalleryActivity.class);
            intent.putExtra("adp", position);
            intent.putExtra("path", file.getParentFile().getName());
            intent.putExtra("dir", file.getParentFile().toString());
            intent.putExtra("name", file.getName());
            listener.adapter.context.startActivity(intent);
            return;
        }
        catch (Exception exception) {}
    }
}
