/*
 * Dialog button handler that first has the start activity re-check storage permission, then opens
 * the system's details page for this app so the user can change its permissions there.
 */
package app.camera.capture;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syneno.livefacefiltersandeditor.StartActivity;

public class AppSettingsDialogListener implements DialogInterface.OnClickListener {
    public final StartActivity activity;

    public AppSettingsDialogListener(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.checkStoragePermission();

        // Open app settings
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package" scheme with this app's own package name makes the settings screen open on
        // this app's entry.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
