package app.ads;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Hides the manager's loader view when a banner loads. Errors are only logged.
 */
public class FbBannerAdListener implements AdListener {
    public final AdManager2 manager;
    public FbBannerAdListener(AdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Banner ad failed to load
        Log.e("AdManagerFB", "ssdfdfd banner ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // Nothing checks which banner loaded, so any banner load hides the current loaderView.
        manager.loaderView.setVisibility(View.GONE);

    }

    @Override
    public void onAdClicked(Ad ad) {
        // Banner ad was clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Banner ad impression logged
    }
}
