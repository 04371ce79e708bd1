/*
 * Ad-flow callback for a category tap: it starts WallpaperImageActivity carrying the adapter's
 * full categoryNames list, the tapped position, the category's name and priority, and both the
 * tapped CategoryNameModal and the adapter's CategoryModal as serializable extras.
 */
package app.wallpaper.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.activity.WallpaperImageActivity;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;

import app.ads.AdController;

import java.util.Objects;

public final class OpenWallpaperAction implements AdController.AdResultCallback {
    public final CategoryClickListener listener; public final int position; public final CategoryNameModal modal;
    @Override public final void onResult(String slot) {
        CategoryClickListener l = listener; int pos = position; CategoryNameModal m = modal;
        Objects.requireNonNull(l);
        Intent intent = new Intent(l.adapter.context, WallpaperImageActivity.class);
        // POSITION is the index in the displayed list at bind time, which after filtering can
        // differ from that category's index in categoryNames.
        intent.putExtra("name", l.adapter.categoryNames); intent.putExtra("POSITION", pos);
        intent.putExtra("category", m.getCategory()); intent.putExtra("priority", m.getPriority());
        Bundle b = new Bundle(); b.putSerializable("modal", m); b.putSerializable("modal1", l.adapter.categoryModal);
        // The adapter's context is cast to Activity, so anything else throws ClassCastException
        // here.
        intent.putExtras(b); ((Activity) l.adapter.context).startActivity(intent);
    }

    public OpenWallpaperAction(CategoryClickListener listener, int position, CategoryNameModal modal) {
        this.listener = listener; this.position = position; this.modal = modal;
    }
}
