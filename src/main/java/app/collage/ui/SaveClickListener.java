/*
 * On a dialog button press, asks AdController to show a reward ad on the collage activity. It
 * passes a CollageSaveCallback, which prepares and runs the save when the ad reports back. Which
 * button was pressed is not checked.
 */
package app.collage.ui;

import android.content.DialogInterface;

import com.camera.hdcamera.cameraforiphone14.collageutils.activities.PhotoCollageActivity.CollageSaveHolder;

import app.ads.AdController;

// Handles the dialog click for saving: it goes through AdController before proceeding.
public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final CollageSaveHolder collageSaveHolder;
    public SaveClickListener(CollageSaveHolder collageSaveHolder) {
        this.collageSaveHolder = collageSaveHolder;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        AdController.getInstance().showRewardAd(collageSaveHolder.owner, new CollageSaveCallback(collageSaveHolder));
    }
}
