package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

/**
 * Closes the given dialog. The activity passed in is not kept.
 */
public class DismissDialogClickListener implements View.OnClickListener {

    public final c.b.c.k_2 dialog;

    public DismissDialogClickListener(IphoneCam_ProGalleryActivity activity, c.b.c.k_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
