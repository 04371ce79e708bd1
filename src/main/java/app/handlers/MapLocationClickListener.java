/*
 * On click, has the shared AdController run its interstitial flow for the gallery activity, with a
 * new MapLocationCallback that continues once the flow ends.
 */
package app.handlers;

import android.view.View;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_ProGalleryActivity;

import app.ads.AdController;

/**
 * Runs the interstitial flow and hands off to MapLocationCallback when it finishes.
 */
public final class MapLocationClickListener implements View.OnClickListener {

    public final IphoneCam_ProGalleryActivity activity;

    public MapLocationClickListener(IphoneCam_ProGalleryActivity activity) {
         this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdController.getInstance().showInterstitialFlow( activity, new MapLocationCallback( activity));
    }

}
