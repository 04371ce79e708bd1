package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;

public class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final SecondActivity activity;

    public RateAppDialogListener(SecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name fills the store's details link, so the store page shows this app.
        String appPackageName = activity.getPackageName();
        try {
            // A market: link needs a store app to handle it. If none is installed, startActivity
            // throws and the toast below is shown instead.
            Intent intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + appPackageName))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity, "error. not open!", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed whether or not the store opened.
        dialog.dismiss();
    }
}
