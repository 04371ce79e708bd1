package app.wallpaper.list;

import android.app.Activity;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.modal.CategoryNameModal;

import app.ads.AdController;

/**
 * Per-card click handler. Its position and modal are fixed when the card is bound.
 */
public class CategoryClickListener implements View.OnClickListener
{
    /** Cards adapter whose {@code context} we use to start the wallpaper image activity. */ public final CategoryAdapter adapter;
    /** Clicked card index. */
    public final int position;
    /** Clicked category. */ public final CategoryNameModal modal;

    public CategoryClickListener (CategoryAdapter categoryAdapter, int i, CategoryNameModal categoryNameModal) {
        adapter = categoryAdapter;
        position = i;
        modal = categoryNameModal;
    }

    @Override
    public void onClick (View view)
    {
        // This only starts the ad flow; the screen opens from OpenWallpaperAction. adapter.context
        // must be an Activity.
        AdController.getInstance().showInterstitialFlow((Activity)adapter.context, new OpenWallpaperAction(this, position, modal));
    }
}
