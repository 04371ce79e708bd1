/*
 * Cancel button handler for the delete confirmation dialog.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/** Handles the cancel button for delete confirmation dialog */
public class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(IphoneCam_ProGalleryActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only dismisses the dialog; no media is touched and the activity result is left
        // unchanged.
        dialog.dismiss();
    }
}
