package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Hides the loader of its banner's load when the banner loads or fails to.
 */
public class FbBannerAdListener implements AdListener {
    public final FbAdManager manager;
    /** The manager's loaderView when this banner's load began; a later load replaces the field. */
    public final LinearLayout loader;
    public FbBannerAdListener(FbAdManager manager) {
        this.manager = manager;
        this.loader = manager.loaderView;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Banner ad failed to load
        Log.e("AdManagerFB", "ssdfdfd banner ad failed to load: " + adError.getErrorMessage());
        loader.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {

        loader.setVisibility(View.GONE);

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
