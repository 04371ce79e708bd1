/*
 * Click listener that dismisses the dialog it was built with; the TextActivity argument is
 * accepted but not stored.
 */
package app.camera.capture;

import android.app.Dialog;
import android.view.View;

import com.syneno.livefacefiltersandeditor.TextActivity;

public class DialogCloseClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCloseClickListener(TextActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
