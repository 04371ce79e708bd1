package app.camera.capture;

import android.content.DialogInterface;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

import java.util.Objects;

import app.ads.AdController;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final PhotoFilterEditorActivity.AdDialogClickListener owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        PhotoFilterEditorActivity.AdDialogClickListener listener = this.owner;
        Objects.requireNonNull(listener);
        // Which button was pressed is ignored. EditorTimeCallback receives the ad outcome, so
        // nothing changes in the editor at this point.
        AdController.getInstance().showRewardAd(listener.activity, new EditorTimeCallback(listener));
    }

    public PermissionDialogListener(PhotoFilterEditorActivity.AdDialogClickListener listener) {
        this.owner = listener;
    }
}
