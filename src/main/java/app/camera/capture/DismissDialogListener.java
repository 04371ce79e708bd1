/*
 * Click handler whose only action is to dismiss the dialog handed to its constructor, leaving the
 * editor activity and its state untouched.
 */
package app.camera.capture;

import android.app.Dialog;
import android.view.View;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

public class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(PhotoFilterEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
