package app.collage.ui;

import android.app.Dialog;
import android.view.View;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity;

// Dismisses a dialog, often used for a 'Close' or 'X' button.
public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public DismissClickListener(PhotoCollageActivity activity, Dialog dialog) {
        // The activity argument is not stored. Only the dialog is kept.
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
