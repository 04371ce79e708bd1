/*
 * Dialog button handler that starts a rewarded ad from the editor activity and gives the ad
 * controller an EditorTimeCallback, built on the same dialog listener, to receive the ad's result.
 */
package app.camera.capture;

import android.content.DialogInterface;

import com.syneno.livefacefiltersandeditor.PhotoFilterEditorActivity;

import app.ads.AdController;

public final class RewardedSaveDialogListener implements DialogInterface.OnClickListener {
    public final PhotoFilterEditorActivity.AdDialogClickListener owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdController.getInstance().showRewardAd(owner.activity, new EditorTimeCallback(owner));
    }

    public RewardedSaveDialogListener(PhotoFilterEditorActivity.AdDialogClickListener listener) {
        this.owner = listener;
    }
}
