/*
 * Dialog button handler in the image-list screen that opens the system App info page for this
 * package, where the user can change the app's permissions by hand.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SelectImageListActivity;

public class ImageListSettingsListener implements DialogInterface.OnClickListener {
    public final SelectImageListActivity activity;

    public ImageListSettingsListener(SelectImageListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds "package:<name>", the data form this settings action expects.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

}
