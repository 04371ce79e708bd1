/*
 * Loads and shows ads from the com.facebook.ads SDK (interstitials, large native ads, banner-style
 * native ads and standard banners) in two slots, where slot 2 reads a second set of placement ids
 * from the ad data fetched through CommanApplication. One lazily created instance holds the state
 * every method shares: the current interstitial, the pending AdCallBack, the isShowAd cooldown
 * gate and the isShowAllAd switch. Interstitials run in a cycle. loadInterstitialAds starts a
 * load, displayInterstitialAd shows the ad or reports back at once, and a dismissal starts the
 * setDelay cooldown and loads the next ad. The native and banner methods put a loader view in the
 * caller's container, request the ad, and hide the loader when the SDK reports success or an
 * error.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class AudienceNetworkAdManager {
    public static String lastAd = "";
    private static final String TAG = "AdManagerFB";
    /**
     * Created on the first getInstance call and then reused, so every caller reads and writes the
     * same fields below.
     */
    private static AudienceNetworkAdManager ourInstance;
    /**
     * This loader view is shared. Each WithLoader call replaces it; each load's listener keeps
     * the loader it had when the load began.
     */
    public LinearLayout linearLayoutLoader;
    /**
     * Holds the callback of the latest display call. Every path that reports back calls it once
     * and then sets it to null, so a display call gets at most one onAdDismiss.
     */
    private AdCallBack adCallBack;

    /**
     * Most load and display methods fetch this again before use. setDelay and loadFbNativeLarge2
     * read whatever value the last such call left here.
     */
    private AppAdAllData_Pojo appAdAllDataPojo;
    /**
     * Both slots share this field. loadAd and loadAd2 each replace it, and both listeners set it
     * to null on dismissal or error, which the display methods read as "no ad ready".
     */
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * Each native request method has its own field, so its listener can check that the ad it got
     * back is still the latest request for that method.
     */
    private com.facebook.ads.NativeAd fbNativeAd, fbNativeAd2, fbNativebanAd, fbNativebanAd2;
    /**
     * Interstitial gate. It is false during the setDelay cooldown and while ads are turned off,
     * and true when a cooldown ends or ads come back on.
     */
    private boolean isShowAd = true;
    private com.facebook.ads.InterstitialAd fbInterstitialAd2;
    // Fallback delay in seconds between interstitials when no ad data is available
    private int delaySeconds = 30;

    // Create listeners for the Interstitial Ad
    public InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        // Order matters: the finished ad is cleared, the cooldown starts, the next slot-1 load is
        // requested, and only then does the waiting caller hear "dismissed". Any code the caller
        // runs next therefore starts after the new request is already under way.
        @Override
        public void onInterstitialDismissed(Ad ad) {
            fbInterstitialAd = null;
            setDelay();
            loadAd();
            if (adCallBack != null) {
                adCallBack.onAdDismiss("dismissed");
                adCallBack = null;
            }

        }

        // A failed load or show clears the ad and releases the waiting caller. It starts no
        // cooldown and no reload, so the next displayInterstitialAd finds the field null and
        // requests a new load itself.
        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("#DEBUGerror", "   onError:  " + adError.getErrorCode() + ": "
                    + adError.getErrorMessage());
            fbInterstitialAd = null;
            if (adCallBack != null) {
                adCallBack.onAdDismiss("error");
                adCallBack = null;
            }

        }

        // Readiness is not recorded here. Showing relies on show() itself, which the display
        // methods check.
        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {
        }

        @Override
        public void onLoggingImpression(Ad ad) {
        }
    };

    /**
     * Slot-2 listener. It matches interstitialAdListener, except that after a dismissal it reloads
     * through loadAd2 with the second placement id. It also clears the same shared
     * fbInterstitialAd field.
     */
    public InterstitialAdListener interstitialAdListener2 = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            fbInterstitialAd = null;
            setDelay();
            loadAd2();
            if (adCallBack != null) {
                adCallBack.onAdDismiss("dismissed");
                adCallBack = null;
            }

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("#DEBUGerror", "   onError:  " + adError.getErrorCode() + ": "
                    + adError.getErrorMessage());
            fbInterstitialAd = null;
            if (adCallBack != null) {
                adCallBack.onAdDismiss("error");
                adCallBack = null;
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    };


    /**
     * Master switch set by loadInterstitialAds and loadInterstitialAds2 from the two status
     * values. It starts true, so native and banner-style loads go ahead before any interstitial
     * load has run.
     */
    private boolean isShowAllAd = true;

    /**
     * Creates the instance on the first call with no locking, and returns the same object on later
     * calls.
     */
    public static AudienceNetworkAdManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AudienceNetworkAdManager();
        }
        return ourInstance;
    }


    /**
     * Builds the large native layout inside nativeAdLayout from the loaded ad's metadata and
     * registers it with the SDK. Its only callers are the onAdLoaded listeners of
     * loadFbNativeLarge and loadFbNativeLarge2, after they check that the ad is the current one.
     */
    private void inflateAd(NativeAd nativeAd, Activity activity, NativeAdLayout nativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.scaledfbnative_layout, nativeAdLayout, false);
        // Each call appends a new child. Views already in the container, such as the loader, stay
        // there until they are hidden.
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The options view takes both the ad and its NativeAdLayout, which is why this method
        // needs the SDK's layout type rather than any ViewGroup.
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Compact form of inflateAd for the banner-style layout. It has no media view, no social
     * context text and no options view, and the SDK gets only the icon besides the root view.
     */
    private void bannerinflateAd(NativeAd nativeAd, Activity activity, NativeAdLayout nativeAdLayout) {

        // Unregister last ad
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Add the Ad view into the ad container.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.banner_fb_native_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);


        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdIcon,
                clickableViews);

    }

    // load interitial
    private void loadAd() {
        // The ad data is fetched again on each call, so the placement id used matches the latest
        // data held by the application.
        appAdAllDataPojo = CommanApplication.getApp().getAllAdsData();
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(CommanApplication.getContext(),
                appAdAllDataPojo.getFbintertialid());

        // Wiring interstitialAdListener here is what keeps this ad in the slot-1 cycle: its
        // dismissal calls loadAd again.
        fbInterstitialAd.loadAd(
                fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }
    //load 2

    private void loadAd2() {
        // Slot-2 twin of loadAd. It uses the second interstitial id and interstitialAdListener2,
        // so a dismissal reloads slot 2 instead of slot 1.
        appAdAllDataPojo = CommanApplication.getApp().getAllAdsData();
        fbInterstitialAd = new com.facebook.ads.InterstitialAd(CommanApplication.getContext(),
                appAdAllDataPojo.getFbintertialid2());
        fbInterstitialAd.loadAd(fbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener2).build());
    }

    /**
     * Closes the interstitial gate and reopens it after a number of seconds. With a common counter
     * of "45", counterVal is 45 and the runnable runs after 45 * 1000 = 45000 ms. With no ad data
     * it falls back to delaySeconds, so the gate reopens after 30000 ms.
     */
    private void setDelay() {
        isShowAd = false;
        int counterVal = delaySeconds;
        if (appAdAllDataPojo != null) {
            // The counter arrives as a string. Text that is not an integer makes parseInt throw
            // NumberFormatException here, inside the dismissal listener that called setDelay.
            counterVal = Integer.parseInt(appAdAllDataPojo.getCommancounter());
        }

        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // must run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isShowAd = true;
            }
        }, counterVal * 1000);
    }


    /**
     * Checks in order that ad data exists, that both statuses are "1", that an interstitial object
     * exists, and that the cooldown is over, and only then shows the ad. Every exit except a
     * successful show calls the callback once with a reason. All exits dismiss the loader except
     * the cooldown exit. After a successful show, the callback waits for the listener's dismiss or
     * error.
     */
    public void displayInterstitialAd(Activity activity, AdCallBack adCallBack1) {

        // Stored before any check. A callback still pending from an earlier display call is
        // replaced here and will not be called.
        this.adCallBack = adCallBack1;


        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        try {

            if (appAdAllDataPojo != null) {
                // Ads run only when both the common status and the network status equal "1",
                // compared without case. A null status makes equalsIgnoreCase throw, and the catch
                // below handles that.
                if (appAdAllDataPojo.getCommanadstatus().equalsIgnoreCase("1")
                        && appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("1")) {


                    // A null field means no interstitial has been requested yet, or the last one
                    // was dismissed or failed. The caller is released at once and a fresh load
                    // starts, so the next display call has an ad to try.
                    if (fbInterstitialAd == null) {
                        CommanLoader.getInstance().dismissLoader();

                        Log.d("TAG", "The ad failed to show.");
                        if (adCallBack != null) {
                            adCallBack.onAdDismiss("dismissed");
                            this.adCallBack = null;
                        }
                        loadInterstitialAds(activity);
                        return;
                    }


                    // During the cooldown the caller is told the ad was not shown. On this path
                    // the shared loader is not dismissed.
                    if (!isShowAd) {
                        if (adCallBack != null) {
                            adCallBack.onAdDismiss(" Ad Delay, Not Show");
                            this.adCallBack = null;
                        }
                        return;
                    }

                    // Dismissed before show() is called, so the loader is gone whether the show
                    // succeeds or not.
                    CommanLoader.getInstance().dismissLoader();
                    // An ad still loading is not shown, so the caller hears "dismissed" now.
                    if (fbInterstitialAd != null && !fbInterstitialAd.show() && adCallBack != null) {
                        adCallBack.onAdDismiss("dismissed");
                        this.adCallBack = null;
                    }

                    return;
                } else {
                    CommanLoader.getInstance().dismissLoader();
                    if (this.adCallBack != null) {
                        this.adCallBack.onAdDismiss("  Ad stop by admin");
                        this.adCallBack = null;
                    }

                }


            } else {
                CommanLoader.getInstance().dismissLoader();
                if (this.adCallBack != null) {
                    this.adCallBack.onAdDismiss("  Ad stop by admin");
                    this.adCallBack = null;
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
            CommanLoader.getInstance().dismissLoader();
            if (this.adCallBack != null) {
                this.adCallBack.onAdDismiss("  Ad failed to load");
                this.adCallBack = null;
            }
        }
    }


    /**
     * Same checks and callbacks as displayInterstitialAd, but a missing ad starts the slot-2 load.
     * Both display methods show the shared fbInterstitialAd, so either one shows whichever slot
     * loaded last.
     */
    public void displayInterstitialAd2(Activity activity, AdCallBack adCallBack1) {

        this.adCallBack = adCallBack1;


        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        try {

            if (appAdAllDataPojo != null) {
                if (appAdAllDataPojo.getCommanadstatus().equalsIgnoreCase("1")
                        && appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("1")) {


                    if (fbInterstitialAd == null) {
                        CommanLoader.getInstance().dismissLoader();

                        Log.d("TAG", "The ad failed to show.");
                        if (adCallBack != null) {
                            adCallBack.onAdDismiss("dismissed");
                            this.adCallBack = null;
                        }
                        loadInterstitialAds2(activity);
                        return;
                    }


                    if (!isShowAd) {
                        if (adCallBack != null) {
                            adCallBack.onAdDismiss(" Ad Delay, Not Show");
                            this.adCallBack = null;
                        }
                        return;
                    }

                    CommanLoader.getInstance().dismissLoader();
                    // An ad still loading is not shown, so the caller hears "dismissed" now.
                    if (fbInterstitialAd != null && !fbInterstitialAd.show() && adCallBack != null) {
                        adCallBack.onAdDismiss("dismissed");
                        this.adCallBack = null;
                    }

                    return;
                } else {
                    CommanLoader.getInstance().dismissLoader();
                    if (this.adCallBack != null) {
                        this.adCallBack.onAdDismiss("  Ad stop by admin");
                        this.adCallBack = null;
                    }

                }


            } else {
                CommanLoader.getInstance().dismissLoader();
                if (this.adCallBack != null) {
                    this.adCallBack.onAdDismiss("  Ad stop by admin");
                    this.adCallBack = null;
                }
            }
        } catch (Exception E) {
            E.printStackTrace();
            CommanLoader.getInstance().dismissLoader();
            if (this.adCallBack != null) {
                this.adCallBack.onAdDismiss("  Ad failed to load");
                this.adCallBack = null;
            }
        }
    }


    public void facebookRewardedads(Activity build, AdsManager.AdCallBack adCallBack) {
    }

    /**
     * Shows the container with a loader view and then requests the large native ad. The loader
     * goes in before the request is made, so the ad view that inflateAd adds later comes after it
     * in the container.
     */
    @SuppressLint("WrongConstant")
    public void loadFbAdNativeWithLoader(Activity activity, NativeAdLayout fbContainer_dummy_id) {
        // loadInterstitialAds and loadInterstitialAds2 set this switch, so the container stays
        // hidden whenever the last of those calls found ads turned off.
        if (isShowAllAd) {
            fbContainer_dummy_id.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loadernative_dialog, fbContainer_dummy_id, false);
            // Show the loader until the native ad is ready.
            fbContainer_dummy_id.addView(linearLayoutLoader);
            loadFbNativeLarge(activity, fbContainer_dummy_id);
        } else {
            fbContainer_dummy_id.setVisibility(View.GONE);
        }
    }


    /**
     * Unlike the slot-1 method, this decides on whether the second native id is non-empty, not on
     * isShowAllAd, which loadFbNativeLarge2 checks later. The fetch here also refreshes
     * appAdAllDataPojo, which loadFbNativeLarge2 reads without fetching it again.
     */
    @SuppressLint("WrongConstant")
    public void loadFbAdNativeWithLoader2(Activity activity, NativeAdLayout fbContainer_dummy_id) {
        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllDataPojo.getFbnativeid2().length()>0) {
            fbContainer_dummy_id.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loadernative_dialog, fbContainer_dummy_id, false);
            // Show the loader until the native ad is ready.
            fbContainer_dummy_id.addView(linearLayoutLoader);
            loadFbNativeLarge2(activity, fbContainer_dummy_id);
        } else {
            fbContainer_dummy_id.setVisibility(View.GONE);
        }
    }


    /**
     * Adds a standard banner for the first banner id. Each early exit hides the current
     * linearLayoutLoader, so that field must already be set, as loadFbBannerWithLoader does before
     * calling here.
     */
    @SuppressLint("WrongConstant")
    public void loadFbBanner(Activity activity, FrameLayout fbContainer_dummy_id) {
        fbContainer_dummy_id.setBackgroundResource(R.drawable.customadbg);
        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            fbContainer_dummy_id.setVisibility(View.GONE);
            return;
        } else {
            try {
                // A missing or empty id hides both the loader and the container. The catch covers
                // any exception thrown while the id is read.
                if (appAdAllDataPojo.getFbbannerid() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbbannerid())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    fbContainer_dummy_id.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                linearLayoutLoader.setVisibility(View.GONE);
                fbContainer_dummy_id.setVisibility(View.GONE);
                return;
            }
            // BANNER_HEIGHT_50 fixes the banner height at 50, and the width follows the container.
            AdView fbadView = new AdView(activity, appAdAllDataPojo.getFbbannerid(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout loader = linearLayoutLoader;
            fbadView.loadAd(fbadView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "ssdfdfd banner ad failed to load: " + adError.getErrorMessage());
                    // On a failed banner load only the loader is hidden. The container stays
                    // visible with the background set above.
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            }).build());
            // The banner view is added at once, before loading finishes. loadFbBannerWithLoader
            // appends the loader after this returns, so the loader is drawn on top of the banner
            // until a listener hides it.
            fbContainer_dummy_id.addView(fbadView);
        }
    }

    /**
     * Slot-2 copy of loadFbBanner that reads the second banner id. It has the same need for
     * linearLayoutLoader to be set beforehand.
     */
    @SuppressLint("WrongConstant")
    public void loadFbBanner2(Activity activity, FrameLayout fbContainer_dummy_id) {
        fbContainer_dummy_id.setBackgroundResource(R.drawable.customadbg);
        AppAdAllData_Pojo appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            fbContainer_dummy_id.setVisibility(View.GONE);
            return;
        } else {
            try {
                if (appAdAllDataPojo.getFbbannerid2() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbbannerid2())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    fbContainer_dummy_id.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                linearLayoutLoader.setVisibility(View.GONE);
                fbContainer_dummy_id.setVisibility(View.GONE);
                return;
            }
            AdView fbadView = new AdView(activity, appAdAllDataPojo.getFbbannerid2(), AdSize.BANNER_HEIGHT_50);
            final LinearLayout loader = linearLayoutLoader;
            fbadView.loadAd(fbadView.buildLoadAdConfig().withAdListener(new AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    Log.e(TAG, "ssdfdfd banner ad failed to load: " + adError.getErrorMessage());
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            }).build());
            fbContainer_dummy_id.addView(fbadView);
        }
    }

    /**
     * The loader is inflated first so that loadFbBanner's early exits have a view to hide. It is
     * added only after loadFbBanner returns, so on those exits it goes into the container already
     * GONE.
     */
    public void loadFbBannerWithLoader(Activity activity, FrameLayout yourAdsContainer_bannerlayout) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loaderbanner_dialog, yourAdsContainer_bannerlayout, false);
        loadFbBanner(activity, yourAdsContainer_bannerlayout);
        // Add the loader view into the ad container.
        yourAdsContainer_bannerlayout.addView(linearLayoutLoader);
    }

    /**
     * Slot-2 twin of loadFbBannerWithLoader: same order of inflating, loading and adding, using
     * loadFbBanner2.
     */
    public void loadFbBannerWithLoader2(Activity activity, FrameLayout yourAdsContainer_bannerlayout) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loaderbanner_dialog, yourAdsContainer_bannerlayout, false);
        loadFbBanner2(activity, yourAdsContainer_bannerlayout);
        // Add the loader view into the ad container.
        yourAdsContainer_bannerlayout.addView(linearLayoutLoader);
    }

    // Fb Ad Native Large

    @SuppressLint("WrongConstant")
    public void loadFbNativeLarge(final Activity activity, final NativeAdLayout nativeAdLayout) {
        // Fetches the ad data and sets the container background. It hides the loader and container
        // when the data, the switch or the native id is missing. Otherwise it creates the request
        // with a listener that fills the container on success.
        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();

        nativeAdLayout.setBackgroundResource(R.drawable.customadbg);
        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            return;
        } else {
            try {
                // isShowAllAd is checked here as well, so a caller that bypasses
                // loadFbAdNativeWithLoader still obeys the off switch.
                if (!isShowAllAd || appAdAllDataPojo.getFbnativeid() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbnativeid())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "loadFbNativeLargeerror: " + e);
                linearLayoutLoader.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            // The field is set before loading starts, so onAdLoaded can compare it to the ad the
            // SDK delivers.
            fbNativeAd = new com.facebook.ads.NativeAd(activity, appAdAllDataPojo.getFbnativeid());
            final LinearLayout loader = linearLayoutLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                    loader.setVisibility(View.GONE);
                    // Unlike the banner listeners, a failed native load hides the whole container,
                    // not just the loader.
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (fbNativeAd == null || fbNativeAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd(fbNativeAd, activity, nativeAdLayout);
                    // The loader is hidden after inflation, so the ad view is already in place
                    // when the loader disappears.
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            };

// Request an ad
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }


    }


    /**
     * Works like loadFbNativeLarge with the second native id and fbNativeAd2. It reads
     * appAdAllDataPojo as the last fetch left it, without fetching it again, and it sets no
     * container background.
     */
    @SuppressLint("WrongConstant")
    public void loadFbNativeLarge2(final Activity activity, final NativeAdLayout nativeAdLayout) {

        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            return;
        } else {
            try {
                if (!isShowAllAd || appAdAllDataPojo.getFbnativeid2() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbnativeid2())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "loadFbNativeLargeerror: " + e);
                linearLayoutLoader.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            fbNativeAd2 = new com.facebook.ads.NativeAd(activity, appAdAllDataPojo.getFbnativeid2());
            final LinearLayout loader = linearLayoutLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                    loader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (fbNativeAd2 == null || fbNativeAd2 != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    inflateAd(fbNativeAd2, activity, nativeAdLayout);
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            };

// Request an ad
            fbNativeAd2.loadAd(fbNativeAd2.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }


    }


    /**
     * Fetches ad data and starts loading the slot-1 interstitial when both the common status and
     * the network status are "1". Otherwise it turns off isShowAllAd and isShowAd. That hides
     * native containers in the WithLoader methods and blocks interstitials. Besides the setDelay
     * runnable, only a later call that finds ads on again sets isShowAd back to true.
     */
    public void loadInterstitialAds(Activity activity) {

        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();

        if (this.appAdAllDataPojo != null && this.appAdAllDataPojo.getCommanadstatus().equalsIgnoreCase("1")
                && appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("1")) {
            // Only a change from off to on touches the gate here. A call made while ads were
            // already on leaves isShowAd unchanged, so a cooldown in progress still runs to its
            // end.
            if (!this.isShowAllAd) {
                isShowAd = true;
            }
            this.isShowAllAd = true;
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, appAdAllDataPojo.getFbintertialid());
            loadAd();

        } else {
            this.isShowAllAd = false;
            isShowAd = false;
        }
    }

    /**
     * Slot-2 twin of loadInterstitialAds. It handles isShowAllAd and isShowAd the same way and
     * loads through loadAd2 with the second interstitial id.
     */
    public void loadInterstitialAds2(Activity activity) {

        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();

        if (this.appAdAllDataPojo != null && this.appAdAllDataPojo.getCommanadstatus().equalsIgnoreCase("1")
                && appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("1")) {
            if (!this.isShowAllAd) {
                isShowAd = true;
            }
            this.isShowAllAd = true;
            fbInterstitialAd = new com.facebook.ads.InterstitialAd(activity, appAdAllDataPojo.getFbintertialid2());
            loadAd2();

        } else {
            this.isShowAllAd = false;
            isShowAd = false;
        }
    }

    /**
     * Banner-style native form of the loader flow. The container is cast to NativeAdLayout, so
     * passing any other FrameLayout throws ClassCastException. The loader is inflated before the
     * request and added after it returns, so the early exits in loadbannerFbNativeLarge find a
     * view to hide.
     */
    @SuppressLint("WrongConstant")
    public void loadbannerFbAdNativeWithLoader(Activity activity, FrameLayout yourAdsContainer_bannerlayout) {
        if (isShowAllAd) {
            yourAdsContainer_bannerlayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loadernative_dialog, yourAdsContainer_bannerlayout, false);
            loadbannerFbNativeLarge(activity, (NativeAdLayout) yourAdsContainer_bannerlayout);
            // Add the loader view into the ad container.
            yourAdsContainer_bannerlayout.addView(linearLayoutLoader);
        } else {
            yourAdsContainer_bannerlayout.setVisibility(View.GONE);
        }
    }

    /**
     * Slot-2 twin of loadbannerFbAdNativeWithLoader, with the same NativeAdLayout requirement,
     * loading through loadbannerFbNativeLarge2.
     */
    @SuppressLint("WrongConstant")
    public void loadbannerFbAdNativeWithLoader2(Activity activity, FrameLayout yourAdsContainer_bannerlayout) {
        if (isShowAllAd) {
            yourAdsContainer_bannerlayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(activity);
            linearLayoutLoader = (LinearLayout) inflater.inflate(R.layout.loadernative_dialog, yourAdsContainer_bannerlayout, false);
            loadbannerFbNativeLarge2(activity, (NativeAdLayout) yourAdsContainer_bannerlayout);
            // Add the loader view into the ad container.
            yourAdsContainer_bannerlayout.addView(linearLayoutLoader);
        } else {
            yourAdsContainer_bannerlayout.setVisibility(View.GONE);
        }
    }

    // Fb banner-style native ad

    @SuppressLint("WrongConstant")
    public void loadbannerFbNativeLarge(final Activity activity, final NativeAdLayout nativeAdLayout) {
        // Same checks and listener as loadFbNativeLarge, but it inflates with bannerinflateAd and
        // stores the ad in fbNativebanAd (loadbannerFbNativeLarge2 keeps its own in fbNativebanAd2).
        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();

        nativeAdLayout.setBackgroundResource(R.drawable.customadbg);
        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            return;
        } else {
            try {
                if (!isShowAllAd || appAdAllDataPojo.getFbnativeid() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbnativeid())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "loadFbNativeLargeerror: " + e);
                linearLayoutLoader.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            fbNativebanAd = new com.facebook.ads.NativeAd(activity, appAdAllDataPojo.getFbnativeid());
            final LinearLayout loader = linearLayoutLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                    loader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (fbNativebanAd == null || fbNativebanAd != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    bannerinflateAd(fbNativebanAd, activity, nativeAdLayout);
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            };

// Request an ad
            fbNativebanAd.loadAd(fbNativebanAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }


    }

    /**
     * Slot-2 copy of loadbannerFbNativeLarge. It fetches the ad data and sets the background
     * itself, reads the second native id, and tracks its request in fbNativebanAd2.
     */
    @SuppressLint("WrongConstant")
    public void loadbannerFbNativeLarge2(final Activity activity, final NativeAdLayout nativeAdLayout) {
        appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();

        nativeAdLayout.setBackgroundResource(R.drawable.customadbg);
        if (appAdAllDataPojo == null) {
            linearLayoutLoader.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
            return;
        } else {
            try {
                if (!isShowAllAd || appAdAllDataPojo.getFbnativeid2() == null || TextUtils.isEmpty(appAdAllDataPojo.getFbnativeid2())) {
                    linearLayoutLoader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                Log.e(TAG, "loadFbNativeLargeerror: " + e);
                linearLayoutLoader.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }
            fbNativebanAd2 = new com.facebook.ads.NativeAd(activity, appAdAllDataPojo.getFbnativeid2());
            final LinearLayout loader = linearLayoutLoader;
            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Native ad failed to load
                    Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
                    loader.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ad is loaded and ready to be displayed
                    if (fbNativebanAd2 == null || fbNativebanAd2 != ad) {
                        return;
                    }
                    // Inflate Native Ad into Container
                    bannerinflateAd(fbNativebanAd2, activity, nativeAdLayout);
                    loader.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Native ad clicked
                    Log.d(TAG, "Native ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Native ad impression
                    Log.d(TAG, "Native ad impression logged!");
                }
            };

// Request an ad
            fbNativebanAd2.loadAd(fbNativebanAd2.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        }


    }


    /**
     * The one callback the display methods use to hand control back to the caller. The argument is
     * a reason text: "dismissed", "error", or a message for the cooldown, for ads turned off, or
     * for an exception.
     */
    public interface AdCallBack {
        void onAdDismiss(String isrewarded);
    }
}
