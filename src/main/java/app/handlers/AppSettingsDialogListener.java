/*
 * Handles a dialog button press by first calling the camera activity's beforeOpenSettings(), then
 * opening the system app-details settings page for this app's own package.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProCameraActivity;

public class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final IphoneCam_ProCameraActivity activity;

    public AppSettingsDialogListener(IphoneCam_ProCameraActivity activity) {
         this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
         activity.beforeOpenSettings();
        Intent intent = new Intent(  Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts(  "package" ,  activity.getPackageName(), null));
        // NEW_TASK makes the settings page open in a task of its own instead of on the activity's
        // back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         activity.startActivity(intent);
    }
}
