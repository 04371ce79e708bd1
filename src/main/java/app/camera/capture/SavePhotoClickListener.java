/*
 * Save-button listener that runs the interstitial ad flow with a SavePhotoCallback, which writes
 * the photo and opens the share screen once the ad flow ends.
 */
package app.camera.capture;

import android.view.View;

import com.syneno.livefacefiltersandeditor.CameraPhotoSaveActivity;

import app.ads.AdController;

public final class SavePhotoClickListener implements View.OnClickListener {
    public final CameraPhotoSaveActivity activity;

    public SavePhotoClickListener(CameraPhotoSaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdController.getInstance().showInterstitialFlow(activity, new SavePhotoCallback(activity));
    }
}
