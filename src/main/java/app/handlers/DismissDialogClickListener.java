/*
 * Click listener that only dismisses the given AlertDialog; the gallery activity passed to the
 * constructor is not kept.
 */
package app.handlers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public class DismissDialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogClickListener(IphoneCam_ProGalleryActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
