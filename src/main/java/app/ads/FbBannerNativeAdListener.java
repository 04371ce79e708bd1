/*
 * Renders the manager's nativeAdBanner into the given NativeAdLayout using banner_fb_native_layout
 * once it loads, then hides the loader captured when this listener was made.
 * FbAdManager.loadNativeBanner stores nativeAdBanner and inflates loaderView before constructing
 * this listener, and that order is what makes loader the view of this load. On failure the whole
 * layout is hidden instead.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class FbBannerNativeAdListener  implements NativeAdListener {
    public final FbAdManager manager;
    public final Activity activity;
    public final NativeAdLayout layout;
    /** The manager's loaderView when this load began; a later load replaces the field. */
    public final LinearLayout loader;
    public FbBannerNativeAdListener(FbAdManager manager, Activity activity, NativeAdLayout layout){
        this.manager = manager;
        this.activity = activity;
        this.layout = layout;
        this.loader = manager.loaderView;
    }

    /**
     * Logs and hides the layout and the loader in it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e("AdManagerFB", "Native ad failed to load: " +    adError.getErrorMessage());
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad the manager holds now is rendered; if loadNativeBanner ran again before this
        // callback, nativeAdBanner is the newer ad, so this callback draws nothing and leaves its
        // own loader showing.
        if (manager.nativeAdBanner != null && manager.nativeAdBanner == ad) {
            // Inflate Native Ad into Container
            NativeAd localNativeAd = manager.nativeAdBanner;

            // Clears any earlier view registration of this ad before it is registered again below.
            localNativeAd.unregisterView();

    /* Native Ad Container */
            LayoutInflater inflater = LayoutInflater.from(activity);
            // Inflated with attachToRoot false so it takes the layout's parameters, then added;
            // views added by earlier loads stay in the layout.
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.banner_fb_native_layout, layout, false);
            layout.addView(adView);


    /* Native Ad Components */
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

    /* Set Values */
            nativeAdTitle.setText(localNativeAd.getAdvertiserName());

            nativeAdBody.setText(localNativeAd.getAdBodyText());

            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.setVisibility(localNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(localNativeAd.getAdCallToAction());
            nativeAdSponsoredLabel.setText(localNativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and call-to-action button take clicks; the body and sponsored label
            // are not registered.
            localNativeAd.registerViewForInteraction(adView, nativeAdMedia, clickableViews);




            // Reached only after a successful render, so the loader stays up until the ad is in
            // place.
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad was clicked
        Log.d("AdManagerFB", "Native ad clicked!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad media downloaded
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression logged
        Log.d("AdManagerFB", "Native ad impression logged!");
    }
}
