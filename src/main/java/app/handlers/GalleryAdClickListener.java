/*
 * Click handler in the pro gallery that first closes the menu card and its layout, then runs
 * AdController's interstitial flow with a FileDetailsClickCallback as the result callback.
 */
package app.handlers;

import android.view.View;

import app.ads.AdController;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

public final class GalleryAdClickListener implements View.OnClickListener {
    public final IphoneCam_ProGalleryActivity activity;

    public GalleryAdClickListener(IphoneCam_ProGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.menuCard.setVisibility(View.GONE);
        activity.menuLayout.setVisibility(View.GONE);
        AdController.getInstance().showInterstitialFlow(activity, new FileDetailsClickCallback(activity));
    }
}
