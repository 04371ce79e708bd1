package app.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.PlayActivity;

/** Toggles the frame of the player screen between visible and gone. */
public final class VisibilityToggleListener implements View.OnClickListener {
    public final PlayActivity activity;

    /**
     * Toggles the card between VISIBLE (0) and GONE (8). A card that is INVISIBLE (4) matches
     * neither branch, so clicks leave it unchanged.
     */
    @Override
    public final void onClick(View view) {
        PlayActivity activity = this.activity;
        int visibility = activity.cardView.getVisibility();
        int targetVisibility = 8;

        // Check if cardView is currently visible
        if (visibility == 0) {
            activity.cardView.setVisibility(targetVisibility);
        }
        // Check if cardView is currently gone
        else if (activity.cardView.getVisibility() == 8) {
            activity.cardView.setVisibility(0); // set visible
        }
    }

    public VisibilityToggleListener(PlayActivity activity) {
        this.activity = activity;
    }
}
