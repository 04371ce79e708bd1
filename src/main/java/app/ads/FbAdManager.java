package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Process-wide coordinator for the interstitial, native and banner ad slots. The listener classes
 * read and write its public fields (nativeAd, nativeAdBanner, loaderView, showAllowed).
 */
public class FbAdManager {
    public static FbAdManager instance;
    public StatusCallback callback;




    public InterstitialAd interstitialAd;


    public AppAdAllData_Pojo adData;
    public LinearLayout loaderView;
    public NativeAd nativeAd;
    public NativeAd nativeAdBanner;


    /**
     * Gates interstitial display. It is cleared on each dismissal, and ShowDelayResetTask sets it
     * back once the cooldown ends; initInterstitial clears it while ads are off and sets it back
     * when they are on again.
     */
    public boolean showAllowed = true;
    /**
     * Only initInterstitial sets this. Both native loaders hide their container and return while
     * it is false.
     */
    public boolean adEnabled = true;

    /**
     * One listener is shared by every interstitial this manager loads. Each terminal event reports
     * to callback once and then clears it, so a callback fires at most once.
     */
    public InterstitialAdListener interstitialListener = new InterstitialAdListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            // Stays null until loadInterstitial assigns the next instance, so showInterstitial
            // called in between takes the "nothing loaded" path.
            interstitialAd = null; // Clear the current interstitial ad

            showAllowed = false;

            // Cooldown in seconds from the saved config. getCommancounter must parse as an int or
            // this throws NumberFormatException. Example: "45" gives 45 * 1000 = 45000 ms; with no
            // config the delay is 30 s.
            int delay = adData!=null ? Integer.parseInt(adData.getCommancounter()) : 30;
            // new Handler() binds to the looper of the thread running this callback.
            new Handler().postDelayed(new ShowDelayResetTask(FbAdManager.this), delay * 1000);
            // Loading starts during the cooldown, so an ad can be ready when showing is allowed
            // again.
            loadInterstitial(); // Preload for the next situation


            if (callback != null) {
                callback.onResult("dismissed");
                callback = null;
            }


        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // No reload here. The next showInterstitial finds null and goes through
            // initInterstitial.
            interstitialAd = null; // Clear ad reference on error

            if (callback != null) {
                callback.onResult("error");
                callback = null;
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ad loaded
        }

        @Override
        public void onAdClicked(Ad ad) {
            // Ad clicked
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // Ad impression logged
        }
    };

    /**
     * Status values are fixed literals, some with leading spaces. Match them exactly if a caller
     * checks them.
     */
    public interface StatusCallback {
        void onResult(String status);
    }


    /**
     * Lazy, unsynchronized singleton; call it from one thread.
     */
    public static FbAdManager getInstance() {
        if (instance == null) {
            instance = new FbAdManager();
        }
        return instance;
    }




    /**
     * Shows the loaded interstitial only if config enables ads, one is loaded and the cooldown is
     * over. Otherwise it reports at once through callback. Any pending callback is replaced.
     */
    public void showInterstitial(Activity activity,StatusCallback callback) {
        this.callback = callback;


        // Config is reread on every call, so the latest saved values decide.
        adData = AdsApplication.instance.getAdData();

        try {

            // Both status flags must equal "1", ignoring case. A null flag throws and is handled
            // by the catch below.
            if (adData != null && adData.getCommanadstatus().equalsIgnoreCase("1") &&
                    adData.getFacebookadstatus().equalsIgnoreCase("1")) {
                // Nothing loaded: report "dismissed" so the caller can continue, then start
                // loading for a later call.
                if (interstitialAd == null) {
                    LoadingDialog.getInstance().dismiss();
                    Log.d("TAG", "The ad failed to show.");
                    if (this.callback != null) {
                        this.callback.onResult("dismissed");
                        this.callback = null;
                    }

                    initInterstitial(activity);

                } else {
                    // Still inside the cooldown started by the last dismissal.
                    if (!showAllowed) {

                        if (this.callback != null) {
                            this.callback.onResult(" Ad Delay, Not Show");
                            this.callback = null;
                        }
                        return;
                    }

                    LoadingDialog.getInstance().dismiss(); // Dismiss loading dialog
                    // A shown ad keeps the callback; interstitialListener reports the dismissal or
                    // error later. An ad still loading is not shown, so "dismissed" is reported now.
                    if (!interstitialAd.show() && this.callback != null) {
                        this.callback.onResult("dismissed");
                        this.callback = null;
                    }
                }



            } else {
                LoadingDialog.getInstance().dismiss();
                if (this.callback != null) {
                    this.callback.onResult("  Ad stop by admin");
                    this.callback = null;
                }
            }
        } catch (Exception e) {


            // Any exception, including null config fields, closes the dialog and reports "  Ad
            // failed to load".
            e.printStackTrace();

            LoadingDialog.getInstance().dismiss();
            if (this.callback != null) {
                this.callback.onResult("  Ad failed to load");
                this.callback = null;
            }
        }
    }






    /**
     * Replaces any current interstitial with a new one built on the application context. Requires
     * saved config: a null adData throws NullPointerException at the next line.
     */
    public final void loadInterstitial() {

        if (AdsApplication.instance == null) {
            AdsApplication.instance = new AdsApplication();
        }
        adData = AdsApplication.instance.getAdData();
        interstitialAd = new InterstitialAd(AdsApplication.appContext, adData.getFbintertialid());
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());

    }

    /**
     * Shows a loader inside nativeAdLayout, then requests a native ad; FbNativeAdListener renders
     * it and hides the loader. The container is hidden when ads are off, config is missing or the
     * native id is null or empty.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeAd(final Activity context, final NativeAdLayout nativeAdLayout) {

        if (!adEnabled) {
            nativeAdLayout.setVisibility(View.GONE);
            return;
        }


        nativeAdLayout.setVisibility(View.VISIBLE);
        // loaderView is a shared field. A later load call overwrites it; each listener keeps the
        // loader of its own load.
        loaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.loadernative_dialog, nativeAdLayout, false);

        // Add the loader layout to NativeAdLayout
        nativeAdLayout.addView(loaderView);

        adData = AdsApplication.instance.getAdData();
        nativeAdLayout.setBackgroundResource(R.drawable.customadbg);
        if (adData != null) {
            try {
                // TextUtils.isEmpty also covers null.
                if (!adEnabled || adData.getFbnativeid() == null || TextUtils.isEmpty(adData.getFbnativeid())) {
                    loaderView.setVisibility(View.GONE);
                    nativeAdLayout.setVisibility(View.GONE);
                    return;
                }
            } catch (Exception e) {
                // Handle any exceptions that might occur
                loaderView.setVisibility(View.GONE);
                nativeAdLayout.setVisibility(View.GONE);
                return;
            }

            // Initialize the native ad object
            nativeAd = new NativeAd(context, adData.getFbnativeid());
            // The listener renders only if the loaded ad is still manager.nativeAd, so starting
            // another load makes this one's result ignored.
            FbNativeAdListener nativeAdListener = new FbNativeAdListener(this, context, nativeAdLayout);
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
        } else {
            // Handle the case where adData is null
            loaderView.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Adds a 50dp-high banner plus a loader to frameLayout. It is hidden when config is missing or
     * the banner id is null or empty. Unlike the native loaders, it does not check adEnabled.
     */
    public void loadBannerAd(final Activity context, final FrameLayout frameLayout) {
        loaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.loaderbanner_dialog, frameLayout, false);
        frameLayout.setBackgroundResource(R.drawable.customadbg);


        // Local variable; the adData field is left unchanged.
        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();

        if (adData != null) {
            try {
                if (adData.getFbbannerid() == null || TextUtils.isEmpty(adData.getFbbannerid())) {
                    loaderView.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    // The hidden loader is still added on early returns.
                    frameLayout.addView(loaderView);
                    return;
                }
            } catch (Exception e) {
                // Handle any exceptions that might occur
                loaderView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                frameLayout.addView(loaderView);
                return;
            }

            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, adData.getFbbannerid(),
                    com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // The banner is added before the loader, so the loader draws on top until
            // FbBannerAdListener hides it.
            FbBannerAdListener adListener = new FbBannerAdListener(this);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());

            frameLayout.addView(adView);

        } else {
            // Handle the case where adData is null
            loaderView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }

        // Also reached when adData is null; the loader is then added hidden.
        frameLayout.addView (loaderView);

    }

    /**
     * Sets adEnabled and showAllowed from config. When ads are off, both become false.
     */
    public void initInterstitial(Activity activity) {
        adData = AdsApplication.instance.getAdData();
        // Check that adData exists and Facebook ads are enabled
        if (adData != null && adData.getCommanadstatus().equalsIgnoreCase("1") &&
                adData.getFacebookadstatus().equalsIgnoreCase("1")) {
            // Initialize the interstitialAd object with the activity's context and ad placement ID
            interstitialAd = new InterstitialAd(activity, adData.getFbintertialid());
            // Replaces the activity-bound instance just created with one built on the application
            // context.
            loadInterstitial(); // Preload for the next situation
            // Ads back on after a call that found them off: showing is allowed again.
            if (!adEnabled) {
                showAllowed = true;
            }
            // The only place adEnabled becomes true.
            adEnabled = true;
        } else {
            // Handle the case where adData is null or ads are disabled
            adEnabled = false;
            showAllowed = false;
        }
    }

    @SuppressLint("WrongConstant")
    public void loadNativeBanner(Activity context, FrameLayout frameLayout) {
        if (!adEnabled) {
            frameLayout.setVisibility(View.GONE);
            return;
        }

        frameLayout.setVisibility(View.VISIBLE);
        loaderView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.loadernative_dialog, frameLayout, false);
        // Precondition: frameLayout must actually be a NativeAdLayout, or this cast throws
        // ClassCastException.
        NativeAdLayout nativeAdLayout = (NativeAdLayout) frameLayout;
        adData = AdsApplication.instance.getAdData();
        nativeAdLayout.setBackgroundResource(R.drawable.customadbg);
        if (adData != null) {
            try {
                if (!adEnabled || adData.getFbnativeid() == null || TextUtils.isEmpty(adData.getFbnativeid())) {
                    loaderView.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    frameLayout.addView(loaderView);
                    return;
                }
            } catch (Exception e) {
                // Handle any exceptions that might occur
                loaderView.setVisibility(View.GONE);
                frameLayout.setVisibility(View.GONE);
                frameLayout.addView(loaderView);
                return;
            }

            // Kept separate from nativeAd so a native slot and a native banner can load at once.
            // Each listener checks its own field.
            nativeAdBanner = new NativeAd(context, adData.getFbnativeid());


            FbBannerNativeAdListener nativeAdListener = new FbBannerNativeAdListener(this,context, nativeAdLayout);
            nativeAdBanner.loadAd(nativeAdBanner.buildLoadAdConfig().withAdListener(nativeAdListener).build());

        } else {
            // Handle the case where adData is null
            loaderView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }

        // Add the loader layout to the container
        frameLayout.addView(loaderView);
    }
}
