/*
 * Click handler that toggles the gallery menu: the card's current visibility picks the new state,
 * and the layout is set to that same state.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public final class GalleryMenuToggleListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;

    public GalleryMenuToggleListener(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only VISIBLE turns into GONE; GONE and INVISIBLE both turn into VISIBLE.
        int target = activity.menuCard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        activity.menuCard.setVisibility(target);
        activity.menuLayout.setVisibility(target);
    }
}
