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
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders the manager's nativeAd into the given layout using scaledfbnative_layout, then hides the
 * loader of its load.
 */
public class FbNativeAdListener implements NativeAdListener {
    public final FbAdManager manager;
    public final Activity activity;
    public final NativeAdLayout layout;
    /** The manager's loaderView when this load began; a later load replaces the field. */
    public final LinearLayout loader;
    public FbNativeAdListener(FbAdManager manager, Activity activity, NativeAdLayout layout){
        this.manager = manager;
        this.activity = activity;
        this.layout = layout;
        this.loader = manager.loaderView;
    }

    /**
     * A failure hides the layout and the loader in it.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Results from superseded loads are dropped: only the manager's current nativeAd is
        // rendered.
        if (manager.nativeAd != null && manager.nativeAd == ad) {
            // Inflate Native Ad into Container
            NativeAd localNativeAd = manager.nativeAd;

            // Clears any earlier view registration before new views are bound.
            localNativeAd.unregisterView();

    /* Native Ad Container */
            LayoutInflater inflater = LayoutInflater.from(activity);
            LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.scaledfbnative_layout, layout, false);
            // Appended, not replacing. The loader remains in the layout and is only hidden.
            layout.addView(adView);

    /* Advertisement Label Layout */
            LinearLayout advertisementLabelLayout = adView.findViewById(R.id.ad_choices_container);

    /* Add Privacy Adchoices Icon */
            AdOptionsView adOptionsView = new AdOptionsView(activity, localNativeAd, layout);
            // Clearing first keeps exactly one AdOptionsView, at index 0.
            advertisementLabelLayout.removeAllViews();
            advertisementLabelLayout.addView(adOptionsView, 0);

    /* Native Ad Components */
            MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdImage = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);

    /* Set Values */
            nativeAdTitle.setText(localNativeAd.getAdvertiserName());
            nativeAdBody.setText(localNativeAd.getAdBodyText());
            nativeAdSocialContext.setText(localNativeAd.getAdSocialContext());
            // INVISIBLE keeps the button's space in the layout.
            nativeAdCallToAction.setVisibility(localNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(localNativeAd.getAdCallToAction());
            nativeAdSponsoredLabel.setText(localNativeAd.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // The large MediaView goes in the media slot and the icon MediaView in the icon slot.
            // Only the title and button are clickable.
            localNativeAd.registerViewForInteraction(adView, nativeAdImage, nativeAdMedia, clickableViews);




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
