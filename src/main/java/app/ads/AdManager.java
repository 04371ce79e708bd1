/*
 * Wraps the Google Mobile Ads SDK in one process-wide instance that keeps loaded rewarded,
 * interstitial and native ads, plus the flags AdController flips to alternate networks.
 * Interstitials follow a cycle: showInterstitial with nothing cached answers "dismissed" and
 * starts loadInterstitial, and the loaded ad is cached with an InterstitialContentCallback
 * attached. A later showInterstitial shows that ad; the callback then answers the stored caller,
 * starts the cooldown and loads the next ad. The caller waits in the shared callback field, so a
 * second showInterstitial replaces the first caller's callback. Banner and native loaders put a
 * loader view in the container, request an ad, and then swap in the ad view or hide the container.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdManager {
    public static AdManager instance;

    /**
     * Lazily creates the shared instance; AdController reaches this class only through it, so the
     * flags below persist between screens.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Set by loadRewarded on success and reset to null on failure. AdController shows it directly
     * whenever it is non-null.
     */
    public RewardedAd rewardedAd = null;

    /**
     * When false, the banner and native loaders hide their container and return before making any
     * request.
     */
    public boolean adsEnabled = true;

    /**
     * Alternation flags owned by AdController: it flips bannerShown in loadBanner,
     * scaledNativeShown in loadNativeAd and largeNativeShown in loadNativeBanner. This class never
     * reads them.
     */
    public boolean largeNativeShown = false;
    public boolean scaledNativeShown = false;
    public boolean bannerShown = false;

    /**
     * Set by InterstitialContentCallback: true when an interstitial reaches the screen, false when
     * it is dismissed or fails to show.
     */
    public boolean interstitialShowing = false;
    /**
     * Overwritten by each loadInterstitial call, and by AdController before a rewarded load.
     */
    public AdRequest adRequest;

    /**
     * Cached interstitial. InterstitialContentCallback nulls it after a dismissal or a failed
     * show, so the next showInterstitial finds null and starts a new load.
     */
    public InterstitialAd interstitialAd;
    /**
     * Snapshot refreshed by showInterstitial and the loaders. loadInterstitial reads the unit id
     * from it and InterstitialContentCallback reads Commancounter from it, so it must be set
     * before either runs.
     */
    public AppAdAllData_Pojo adData;
    /**
     * Each native load destroys the ad held here before storing the new one, so the previous ad is
     * released when a replacement arrives.
     */
    public NativeAd nativeAdLarge;
    public NativeAd nativeAdScaled;

    /**
     * Caller of the pending showInterstitial; most paths that report through it set it to null
     * afterwards.
     */
    public AdCallback callback;

    /**
     * Holds the loader inflated by the latest banner or native call. Native load callbacks read
     * this field when their ad arrives, while loadBanner keeps its own copy.
     */
    public LinearLayout loaderLayout;

    /**
     * Cooldown gate: cleared by InterstitialContentCallback on dismissal and set back to true by
     * DelayResetTask after Commancounter seconds.
     */
    public boolean canShowInterstitial = true;

    /**
     * Static count of showInterstitial calls, reset to 0 only when an ad is about to be shown.
     */
    public static int adShowCount = 0;

    /**
     * Preloads a rewarded ad into rewardedAd. It does nothing without ad data, or unless
     * Admobadstatus and Commanadstatus are both "1"; the empty branch simply lets the method
     * continue.
     */
    public void loadRewarded(Activity activity) {

        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();

        if (adData == null) return;
        if (adData.getAdmobadstatus().equals("1") && adData.getCommanadstatus().equals("1")) {
        } else {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously, and a failure also clears any ad cached earlier.
        RewardedAd.load(activity, adData.getAdmobrewardid(), adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                AdManager.this.rewardedAd = rewardedAd;
            }
        });
    }

    /**
     * Needs the adData field set, since the unit id comes from it; showInterstitial sets it before
     * calling, and InterstitialContentCallback relies on the value held then.
     */
    public final void loadInterstitial(Activity a) {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(a, adData.getAdmobintertialid(), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.i("AdManagerGoogle", loadAdError.getMessage());
                interstitialAd = null;
                super.onAdFailedToLoad(loadAdError);
                // A caller still waiting is told "dismissed", the same string it gets for a closed
                // ad.
                if (callback != null) {
                    callback.onResult("dismissed");
                    callback = null;
                }
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                Log.i("AdManagerGoogle", "onAdLoaded");
                // The callback keeps activity a, which it uses to load the next interstitial after
                // this one is dismissed.
                interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(AdManager.this, a));
            }
        });
    }

    /**
     * The background and loader are set up before the data checks, so the background is applied
     * even when the container ends up hidden. The loader is inflated unattached and added only
     * once a request will be made.
     */
    @SuppressLint("WrongConstant")
    public void loadBanner(Activity a, FrameLayout bannerFl) {
        bannerFl.setBackgroundResource(R.drawable.customadbg);
        loaderLayout = (LinearLayout) LayoutInflater.from(a).inflate(R.layout.loaderbanner_dialog, bannerFl, false);
        adData = AdsApplication.instance.getAdData();
        if (adData == null) {
            bannerFl.setVisibility(View.GONE);
            return;
        }
        try {
            // Any exception from the id getter is handled like a missing id: the container is
            // hidden.
            if (adsEnabled == false || adData.getAdmobbannerid() == null || TextUtils.isEmpty(adData.getAdmobbannerid())) {
                bannerFl.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            bannerFl.setVisibility(View.GONE);
            return;
        }

        bannerFl.addView(loaderLayout);
        // This banner's own loader; a later load replaces the shared field.
        LinearLayout bannerLoader = loaderLayout;
        AdView admobBannerView = new AdView(a);
        Display display = a.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner. For example, 1080 pixels at density 2.625 gives 411
        // after truncation.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(a, adWidth);
        admobBannerView.setAdSize(adSize);

        admobBannerView.setAdUnitId(adData.getAdmobbannerid());
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(adRequest);

        // The loader stays in the container until the first banner loads or the load fails.
        admobBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                bannerLoader.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                bannerLoader.setVisibility(View.GONE);
            }
        });
        // Added after the loader, so the banner draws above it in the FrameLayout.
        bannerFl.addView(admobBannerView);
    }

    /**
     * Walks the gates in order: admin flags, cached ad, cooldown, then the call count. Only the
     * last gate can show an ad, and in that case the caller is answered later by
     * InterstitialContentCallback.
     */
    public void showInterstitial(Activity a, AdCallback callback) {
        // Incremented before any check, so calls blocked by the flags, a missing ad or the
        // cooldown also advance the count.
        adShowCount++;
        this.callback = callback;
        adData = AdsApplication.instance.getAdData();
        // Both Commanadstatus and Admobadstatus must be "1". The answer string keeps its two
        // leading spaces.
        if (adData == null || !adData.getCommanadstatus().equalsIgnoreCase("1")) {
            LoadingDialog.getInstance().dismiss();
            if (this.callback != null) {
                this.callback.onResult("  Ad stop by admin");
                this.callback = null;
            }
            return;
        } else {
            if (!adData.getAdmobadstatus().equalsIgnoreCase("1")) {
                LoadingDialog.getInstance().dismiss();
                if (this.callback != null) {
                    this.callback.onResult("  Ad stop by admin");
                    this.callback = null;
                }
                return;
            }
        }
        try {
            // Nothing is cached: this call answers "dismissed" at once and only starts a load for
            // a later call.
            if (interstitialAd == null) {
                LoadingDialog.getInstance().dismiss();
                Log.d("TAG", "The ad failed to show.");
                if (this.callback != null) {
                    this.callback.onResult("dismissed");
                    this.callback = null;
                }
                loadInterstitial(a);
            } else {
                if (!canShowInterstitial) {
                    if (this.callback != null) {
                        this.callback.onResult(" Ad Delay, Not Show");
                        this.callback = null;
                    }
                    return;
                }
                // Worked count from 0, with an ad cached and no cooldown: calls 1 and 2 answer "
                // Ad Delay, Not Show". Call 3 shows the dialog and, 800 ms later, resets the count
                // and shows the ad.
                if (adShowCount >= 3) {
                    LoadingDialog.getInstance().show(a);
                    Handler handler = new Handler();

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.getInstance().dismiss();

                            adShowCount = 0;
                            interstitialAd.show(a);
                        }
                    }, 800);
                } else {
                    this.callback.onResult(" Ad Delay, Not Show");
                }
            }
        } catch (Exception e) {
            // Catches exceptions raised in this method only. The delayed runnable runs later,
            // outside this try.
            e.printStackTrace();
            LoadingDialog.getInstance().dismiss();
            if (this.callback != null) {
                this.callback.onResult("  Ad failed to load");
                this.callback = null;
            }
        }
    }


    /**
     * Shows the container with a loader and requests one native ad for the Admobnativeid unit. On
     * success it replaces the container's children with a banner_native_layout view; on failure it
     * hides the container.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeLarge(Activity a, FrameLayout nativeAdFl) {
        loaderLayout = (LinearLayout) LayoutInflater.from(a).inflate(R.layout.loadernative_dialog, nativeAdFl, false);
        adData = AdsApplication.instance.getAdData();
        if (adData == null) {
            nativeAdFl.setVisibility(View.GONE);
            return;
        }

        try {
            if (adsEnabled == false || adData.getAdmobnativeid() == null || TextUtils.isEmpty(adData.getAdmobnativeid())) {
                nativeAdFl.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            nativeAdFl.setVisibility(View.GONE);
            return;
        }
        nativeAdFl.setVisibility(FrameLayout.VISIBLE);
        nativeAdFl.addView(loaderLayout);
        nativeAdFl.setBackgroundResource(R.drawable.customadbg);
        AdLoader.Builder builder = new AdLoader.Builder(a, adData.getAdmobnativeid());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd1) {
                if (nativeAdLarge != null) {
                    nativeAdLarge.destroy();
                }
                nativeAdLarge = nativeAd1;
                NativeAdView adView = (NativeAdView) a.getLayoutInflater().inflate(R.layout.banner_native_layout, null);
                NativeAd ad = nativeAdLarge;
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

                // A missing body or call to action becomes INVISIBLE and keeps its space; a
                // missing icon below becomes GONE and frees its space.
                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }

                if (ad.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Bound after the asset views are registered and filled, so the SDK sees the final
                // set of views.
                adView.setNativeAd(ad);
                // Clears everything in the container, the loader included, before adding the ad
                // view.
                nativeAdFl.removeAllViews();
                nativeAdFl.addView(adView);
                loaderLayout.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.e("#DEBUG", "  loadAdMobNativeLargeWithloading: Error: " + adError.getCode()
                        + "  " + adError.getMessage());
                // No ad: the container and its loader are hidden.
                nativeAdFl.setVisibility(View.GONE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Same flow as loadNativeLarge, but renders into scalednative_layout, which also registers a
     * media view and a star rating.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeScaled(Activity a, FrameLayout nativeAdFl) {
        loaderLayout = (LinearLayout) LayoutInflater.from(a).inflate(R.layout.loadernative_dialog, nativeAdFl, false);
        adData = AdsApplication.instance.getAdData();
        if (adData == null) {
            nativeAdFl.setVisibility(View.GONE);
            return;
        }
        try {
            if (adsEnabled == false || adData.getAdmobnativeid() == null || TextUtils.isEmpty(adData.getAdmobnativeid())) {
                nativeAdFl.setVisibility(View.GONE);
                return;
            }
        } catch (Exception e) {
            nativeAdFl.setVisibility(View.GONE);
            return;
        }
        nativeAdFl.setVisibility(View.VISIBLE);
        nativeAdFl.addView(loaderLayout);
        nativeAdFl.setBackgroundResource(R.drawable.customadbg);
        AdLoader.Builder builder = new AdLoader.Builder(a, adData.getAdmobnativeid());
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                if (nativeAdScaled != null) {
                    nativeAdScaled.destroy();
                }
                nativeAdScaled = nativeAd;
                NativeAdView adView = (NativeAdView) a.getLayoutInflater().inflate(R.layout.scalednative_layout, null);
                NativeAd ad = nativeAdScaled;

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());

                if (ad.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(ad.getBody());
                }

                if (ad.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
                }

                if (ad.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(ad.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                // Advertiser and star rating share one slot. The advertiser text wins when
                // present; otherwise the rating shows if given. For example, a null advertiser
                // with rating 4.5 shows a 4.5 rating bar.
                if (ad.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                    if (ad.getStarRating() != null) {
                        ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    } else {
                        adView.getStarRatingView().setVisibility(View.INVISIBLE);
                    }
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                }

                adView.setNativeAd(ad);
                nativeAdFl.removeAllViews();
                nativeAdFl.addView(adView);
                loaderLayout.setVisibility(View.GONE);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {

                super.onAdFailedToLoad(adError);
                Log.e("#DEBUG", "  loadAdMobNativeLargeWithloading: Error: " + adError.getCode()
                        + "  " + adError.getMessage());
                // No ad: the container and its loader are hidden.
                nativeAdFl.setVisibility(View.GONE);
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Receives the result string of showInterstitial or a failed interstitial load, such as
     * "dismissed" or " Ad Delay, Not Show".
     */
    public interface AdCallback {
        void onResult(String str);
    }


}
