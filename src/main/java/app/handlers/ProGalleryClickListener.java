/*
 * Gallery menu click that closes the menu card and menu layout first, then runs the shared
 * interstitial ad flow. The flow's result callback opens the file details screen for the current
 * item.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;

public final class ProGalleryClickListener implements View.OnClickListener {

    public final IphoneCam_ProGalleryActivity activity;

    public ProGalleryClickListener(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
         activity.menuCard.setVisibility(View.GONE);
         activity.menuLayout.setVisibility(View.GONE);
        AdController.getInstance().showInterstitialFlow( activity, new FileDetailsClickCallback( activity));
    }
}
