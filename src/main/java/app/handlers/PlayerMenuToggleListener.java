/*
 * Click listener on the player screen that flips the visibility of cardView.
 */
package app.handlers;

import android.view.View;
import android.widget.FrameLayout;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.PlayActivity;

/** Toggles the frame of the player screen between visible and gone. */
public final class PlayerMenuToggleListener implements View.OnClickListener {
    public final PlayActivity activity;

    @Override
    public final void onClick(View view) {
        int visibility = activity.cardView.getVisibility();

        // Only VISIBLE and GONE are switched, so each click alternates between them. If the view
        // is INVISIBLE, neither branch matches and the click leaves it unchanged.
        if (visibility == View.VISIBLE) {
            activity.cardView.setVisibility(View.GONE);
        }
        else if (activity.cardView.getVisibility() == View.GONE) {
            activity.cardView.setVisibility(View.VISIBLE);
        }
    }

    public PlayerMenuToggleListener(PlayActivity activity) {
        this.activity = activity;
    }
}
