/*
 * Closes the dialog it was built with when its view is clicked, and changes no other state; the
 * constructor keeps only the dialog.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

// Cancels an action, dismissing the dialog without making changes.
public class CancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public CancelClickListener(PhotoCollageActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
