/*
 * On click, ends the collage activity and then dismisses the dialog it was given.
 */
package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

// Closes the current activity and dismisses the confirmation dialog.
public class FinishClickListener implements View.OnClickListener {
    public final PhotoCollageActivity activity;
    public final Dialog dialog;
    public FinishClickListener(PhotoCollageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        // finish does not stop the rest of this method, so the dismiss on the next line still runs
        // in the same click.
        this.activity.finish();
        this.dialog.dismiss();
    }
}
