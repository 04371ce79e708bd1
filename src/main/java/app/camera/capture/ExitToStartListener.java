/*
 * Dialog button handler that leaves the photo editor: it starts the start screen, closes the
 * dialog and finishes the editor activity.
 */
package app.camera.capture;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;
import com.syneno.livefacefiltersandeditor.StartActivity;

public class ExitToStartListener implements View.OnClickListener {
    public final PhotoFilterEditorActivity activity;
    public final Dialog dialog;

    public ExitToStartListener(PhotoFilterEditorActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The start screen is launched before finish(), while the editor can still start
        // activities, and the dialog is dismissed before its activity goes away.
        activity.startActivity(new Intent(activity.getApplicationContext(), StartActivity.class));
        dialog.dismiss();
        activity.finish();
    }
}
