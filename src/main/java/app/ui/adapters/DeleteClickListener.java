/*
 * Click handler for a thumbnail's delete button that shows a confirmation dialog. "No" only
 * dismisses it, while "Yes" hands this listener and the dialog to ConfirmDeleteListener, which
 * deletes the file and the list entry.
 */
package app.ui.adapters;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.camera.hdcamera.cameraforiphone14.R;
import com.syneno.livefacefiltersandeditor.Comman.CustomTextView;

public class DeleteClickListener implements View.OnClickListener {
    public final CameraCreationAdapter adapter;
    public final int position;

    public DeleteClickListener(CameraCreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(adapter.activity);
        // A transparent window background and no title bar leave only the custom
        // layout visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Window features must be requested before setContentView, otherwise the platform throws
        // an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_delete);
        // Back presses and outside taps cannot close the dialog, so one of its two buttons must be
        // pressed.
        dialog.setCancelable(false);

        ((CustomTextView) dialog.findViewById(R.id.txt_no)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ((CustomTextView) dialog.findViewById(R.id.txt_yes)).setOnClickListener(new ConfirmDeleteListener(DeleteClickListener.this, dialog));

        dialog.show();
    }
}
