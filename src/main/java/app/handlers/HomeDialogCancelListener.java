/*
 * Dialog button handler on the home screen that only cancels the dialog; the activity passed to
 * the constructor is not kept.
 */
package app.handlers;

import android.content.DialogInterface;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;

public class HomeDialogCancelListener implements DialogInterface.OnClickListener {

    public HomeDialogCancelListener(IphoneCam_HomeActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
