/*
 * Dialog button handler in SecondActivity that first runs the activity's checkStoragePermissions()
 * and then opens the system App info page for this package in a new task.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public class SecondAppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final SecondActivity activity;

    public SecondAppSettingsDialogListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        activity.checkStoragePermissions();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
