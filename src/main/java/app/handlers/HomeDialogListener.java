/*
 * Dialog button handler on the home screen that calls the activity's openPlayStore() and then
 * dismisses the dialog, whichever button index it is attached to.
 */
package app.handlers;

import android.content.DialogInterface;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;

public class HomeDialogListener implements DialogInterface.OnClickListener {
    public final IphoneCam_HomeActivity activity;

    public HomeDialogListener(IphoneCam_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.openPlayStore();
        dialogInterface.dismiss();
    }
}
