/*
 * Reads the server ad configuration from AdsApplication again on every call and turns it into one
 * decision per placement: hide the container, answer a status string, or hand the work to one of
 * the two network managers. Banner and native methods take a container view and either fill it or
 * hide it. Interstitial, back and rewarded methods report back through AdResultCallback.
 * Alternation state lives in two places: toggle here for full-screen ads, and the bannerShown,
 * scaledNativeShown and largeNativeShown flags on the AdManager singleton for the view placements.
 * The methods create and change views, so calls belong on the UI thread.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

/**
 * Picks AdManager or FbAdManager for each placement from the server status flags; a status of "2"
 * marks a network as off.
 */
public class AdController {
    /**
     * Created lazily by getInstance and returned on every later call, so toggle keeps its value
     * across screens.
     */
    public static AdController instance;

    public static AdController getInstance() {
        if (instance == null) {
            instance = new AdController();
        }
        return instance;
    }

    /**
     * Shared by showInterstitialFlow and showBackAd. With both networks on, consecutive
     * interstitials from either method alternate, starting with FbAdManager and then AdManager.
     */
    public boolean toggle = false;
    /**
     * Overwritten with a fresh snapshot by showInterstitialFlow and showBackAd; the other methods
     * read their own local copy instead.
     */
    public AppAdAllData_Pojo adData;


    /**
     * Shows a rewarded ad when Commanadstatus and Admobadstatus are "1" and a reward id is set.
     * With no reward id it shows an AdManager interstitial. With Admobadstatus off it uses
     * FbAdManager if Facebookadstatus is "1", and otherwise it answers "status 2", as it does
     * with no ad data.
     */
    public void showRewardAd(Activity a, AdResultCallback callback) {
        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();
        // Uses equals("1"), which is case-sensitive, where the other placements test
        // equalsIgnoreCase("2"). A flag such as "0" therefore blocks rewarded ads but counts as on
        // everywhere else.
        if (adData != null && adData.getCommanadstatus().equals("1")) {
            if (adData.getAdmobadstatus().equals("1")) {
                if (adData.getAdmobrewardid().length() > 0) {
                    AdManager adManager = AdManager.getInstance();
                    // The rewarded branches report through this forwarder rather than calling
                    // callback directly.
                    StatusRouter forwarder = new StatusRouter(a, callback);
                    // The data is read a second time, and the nested check below repeats the outer
                    // flag tests against this second read.
                    AppAdAllData_Pojo rewardData = AdsApplication.instance.getAdData();
                    if (rewardData != null && rewardData.getAdmobadstatus().equals("1") && rewardData.getCommanadstatus().equals("1")) {
                        // The dialog is shown in both branches. With a cached ad it is dismissed
                        // at once; otherwise it stays up while the load runs.
                        LoadingDialog.getInstance().show(a);
                        if (adManager.rewardedAd != null) {
                            LoadingDialog.getInstance().dismiss();
                            adManager.rewardedAd.show(a, new EmptyRewardListener(adManager));
                            // Attached right after show is requested, and handed the forwarder so
                            // it can report how the ad ended.
                            adManager.rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(adManager, a, forwarder));
                        } else {
                            // No rewarded ad cached yet: load one and let the load callback show it
                            adManager.adRequest = new AdRequest.Builder().build();
                            RewardedAd.load(a, rewardData.getAdmobrewardid(), adManager.adRequest, new RewardedAdLoader(adManager, forwarder, a));
                        }
                    } else {
                        forwarder.onResult("status 2");
                    }
                } else {
                    // With no reward unit id, this falls back to an AdManager interstitial and
                    // passes its result string on unchanged.
                    AdManager.getInstance().showInterstitial(a, result -> {
                        callback.onResult(result);
                    });
                }
            } else if (adData.getFacebookadstatus().equals("1")) {
                // With Admobadstatus off, FbAdManager's interstitial status string is forwarded as
                // is.
                FbAdManager.getInstance().showInterstitial(a, new FbAdManager.StatusCallback() {
                    @Override
                    public void onResult(String str) {
                        callback.onResult(str);
                    }
                });
            } else {
                callback.onResult("status 2");
            }

        } else {
            callback.onResult("status 2");
        }
    }

    /**
     * Empties bannerFl before deciding, so the container holds only what this call adds, or stays
     * hidden when there is no ad data or both networks are off.
     */
    @SuppressLint("WrongConstant")
    public void loadBanner(Activity a, FrameLayout bannerFl) {
        bannerFl.removeAllViews();
        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();
        if (adData == null) {
            bannerFl.setVisibility(View.GONE);
        } else {
            // Off means exactly "2" in any case; here, as in every view placement, any other value
            // counts as on.
            if (adData.getFacebookadstatus().equalsIgnoreCase("2") && adData.getAdmobadstatus().equalsIgnoreCase("2")) {
                bannerFl.setVisibility(View.GONE);
            } else {
                // With both networks on, bannerShown flips on each call so banners alternate
                // between AdManager and FbAdManager. With Facebookadstatus "2", AdManager always
                // serves; with only Admobadstatus "2", FbAdManager always serves.
                if (adData.getFacebookadstatus().equalsIgnoreCase("2") || (!adData.getAdmobadstatus().equalsIgnoreCase("2") && !AdManager.getInstance().bannerShown)) {
                    // Worked case with both networks on: call 1 sees bannerShown false, sets it
                    // true and serves AdManager. Call 2 takes the else branch, resets it and
                    // serves FbAdManager. Call 3 repeats call 1.
                    AdManager.getInstance().bannerShown = true;
                        AdManager.getInstance().loadBanner(a, bannerFl);
                } else {
                    AdManager.getInstance().bannerShown = false;
                    FbAdManager.getInstance().loadBannerAd(a, bannerFl);
                }
            }
        }
    }


    /**
     * Adds a new NativeAdLayout to fl before reading the data and without emptying fl first, so
     * the layout is present whichever branch runs.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeAd(Activity a, FrameLayout fl) {
        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();

        NativeAdLayout nativeAdView = new NativeAdLayout(a);
        fl.addView(nativeAdView);

            if (adData == null) {
                fl.setVisibility(View.GONE);
            } else {
                if (adData.getFacebookadstatus().equalsIgnoreCase("2") && adData.getAdmobadstatus().equalsIgnoreCase("2")) {
                    fl.setVisibility(View.GONE);
                } else {
                    // Same alternation and off rules as loadBanner, driven by
                    // AdManager.scaledNativeShown. The AdManager branch hides the unused
                    // NativeAdLayout, and loadNativeLarge replaces fl's children once its ad
                    // arrives.
                    if (adData.getFacebookadstatus().equalsIgnoreCase("2") || (!adData.getAdmobadstatus().equalsIgnoreCase("2") && !AdManager.getInstance().scaledNativeShown)) {
                        nativeAdView.setVisibility(View.GONE);
                        fl.setVisibility(View.VISIBLE);
                        AdManager.getInstance().scaledNativeShown = true;
                        AdManager.getInstance().loadNativeLarge(a, fl);
                    } else {
                        // FbAdManager renders into nativeAdView inside fl, and fl keeps whatever
                        // visibility it already had.
                        nativeAdView.setVisibility(View.VISIBLE);
                        AdManager.getInstance().scaledNativeShown = false;
                        FbAdManager.getInstance().loadNativeBanner(a, nativeAdView);
                    }
                }
        }
    }

    /**
     * Unlike loadNativeAd, this method empties the container and gives it a fixed size before
     * routing.
     */
    @SuppressLint("WrongConstant")
    public void loadNativeBanner(Activity a, FrameLayout nativeAdContainer) {

        nativeAdContainer.removeAllViews();
        Display display = a.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int widthPixels = size.x;
        int screenHeight = size.y;
        // Full screen width by 27% of screen height, truncated. For example, a 1080 x 2400 display
        // gives a 1080 x 648 pixel container.
        int nativeContainerHeight = (int) (screenHeight * 0.27);
        ViewGroup.LayoutParams nativeContainerLayoutParams = new LinearLayout.LayoutParams(widthPixels, nativeContainerHeight);
        nativeAdContainer.setLayoutParams(nativeContainerLayoutParams);

        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();
        NativeAdLayout nativeAdLayout = new NativeAdLayout(a);
        nativeAdContainer.addView(nativeAdLayout);
        if (adData == null) {
            nativeAdContainer.setVisibility(View.GONE);
        } else {


            if (adData.getFacebookadstatus().equalsIgnoreCase("2") && adData.getAdmobadstatus().equalsIgnoreCase("2")) {
                nativeAdContainer.setVisibility(View.GONE);
            } else {

                // Driven by AdManager.largeNativeShown and paired here with loadNativeScaled. Each
                // flag is flipped only in its own placement method, so the three placements
                // alternate independently of one another.
                if (adData.getFacebookadstatus().equalsIgnoreCase("2") || (!adData.getAdmobadstatus().equalsIgnoreCase("2") && !AdManager.getInstance().largeNativeShown)) {
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeAdContainer.setVisibility(View.VISIBLE);
                    AdManager.getInstance().largeNativeShown = true;
                    AdManager.getInstance().loadNativeScaled(a, nativeAdContainer);
                } else {
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    AdManager.getInstance().largeNativeShown = false;
                    FbAdManager.getInstance().loadNativeAd(a, nativeAdLayout);
                }
            }
        }

    }

    /**
     * Does not test Commanadstatus itself; AdManager.showInterstitial applies its own check and
     * answers "  Ad stop by admin". Answers "No ads" when there is no data or both networks are
     * off.
     */
    public void showInterstitialFlow(Activity a, AdResultCallback callback) {
        adData = AdsApplication.instance.getAdData();
        if (adData == null) {
            callback.onResult("No ads");
        } else if (adData.getFacebookadstatus().equalsIgnoreCase("2") && adData.getAdmobadstatus().equalsIgnoreCase("2")) {
            callback.onResult("No ads");
        } else if (adData.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdManager.getInstance().showInterstitial(a, result -> {
                callback.onResult(result);
            });
        } else if (adData.getAdmobadstatus().equalsIgnoreCase("2")) {
            FbAdManager.getInstance().showInterstitial(a, new FbAdManager.StatusCallback() {
                @Override
                public void onResult(String str) {
                    callback.onResult(str);
                }
            });
        } else {
            if(!toggle) {
                toggle = true;
                FbAdManager.getInstance().showInterstitial(a, new FbAdManager.StatusCallback() {
                    @Override
                    public void onResult(String str) {
                        callback.onResult(str);
                    }
                });
            } else {
                System.out.println("VV="+toggle);
                toggle = false;
                AdManager.getInstance().showInterstitial(a, result -> {
                    callback.onResult(result);
                });
            }

            }
        }

    /**
     * Same routing and result strings as showInterstitialFlow, but only when Backad equals "1".
     * Otherwise, or with no data, the caller gets "No ads" and no network is asked.
     */
    public void showBackAd(Activity a, AdResultCallback callback) {
        adData = AdsApplication.instance.getAdData();
        if (adData != null && adData.getBackad().equals("1")) {
            if (adData.getFacebookadstatus().equalsIgnoreCase("2") && adData.getAdmobadstatus().equalsIgnoreCase("2")) {
                callback.onResult("No ads");
            } else if (adData.getFacebookadstatus().equalsIgnoreCase("2")) {
                 AdManager.getInstance().showInterstitial(a, result -> {
                    callback.onResult(result);
                });
            } else if (adData.getAdmobadstatus().equalsIgnoreCase("2")) {
                FbAdManager.getInstance().showInterstitial(a, new FbAdManager.StatusCallback() {
                    @Override
                    public void onResult(String str) {
                        callback.onResult(str);
                    }
                });
            } else {
                if(!toggle) {
                    toggle = true;
                    FbAdManager.getInstance().showInterstitial(a, new FbAdManager.StatusCallback() {
                        @Override
                        public void onResult(String str) {
                            callback.onResult(str);
                        }
                    });
                } else {
                    System.out.println("VV="+toggle);
                    toggle = false;
                    AdManager.getInstance().showInterstitial(a, result -> {
                        callback.onResult(result);
                    });
                }
            }
        } else {
            callback.onResult("No ads");
        }
    }

    /**
     * Receives a plain status string. "No ads" and "status 2" come from this class; other strings,
     * such as "dismissed" from AdManager, are passed up unchanged from the managers.
     */
    public interface AdResultCallback {
        void onResult(String str);
    }


}
