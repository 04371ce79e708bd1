/*
 * Click listener that dismisses the dialog given to its constructor, whatever view was clicked; it
 * keeps only the dialog, not the editor activity.
 */
package app.camera.capture;

import android.app.Dialog;
import android.view.View;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(PhotoFilterEditorActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
