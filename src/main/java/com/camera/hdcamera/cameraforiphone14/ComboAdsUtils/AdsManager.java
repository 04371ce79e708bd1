/*
 * Chooses between Facebook Audience Network and AdMob for the app's banner, native and
 * interstitial placements, then hands the request to AudienceNetworkAdManager or AdmobAdManager.
 * Each method reads the ad configuration from CommanApplication afresh and checks the two network
 * status strings. Null data, or "2" for both, shows nothing; "2" for one network routes to the
 * other; any other pair alternates between the networks. The alternation state lives in boolean
 * flags: isFbAd here for interstitials, and isfbbanner, isfbBannerNative, isfbNative and
 * isfbhalfNative on the AdmobAdManager singleton for the view placements. Before each request,
 * AdmobAdManager.lastAd is set to "Google" or "FB" to record which network was asked.
 */
package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.facebook.ads.NativeAdLayout;

import java.io.PrintStream;

/**
 * Callers go through the single instance from getInstance, so isFbAd is one flag shared by every
 * caller of both interstitial methods.
 */
public class AdsManager {
    private static AdsManager ourInstance;
    private AppAdAllData_Pojo appAdAllDataPojo;
    /**
     * When false, the next interstitial with both networks allowed goes to Facebook; when true, it
     * goes to AdMob. Each such call flips the flag.
     */
    private boolean isFbAd = false;

    public static AdsManager getInstance() {
        if (ourInstance == null) {
            ourInstance = new AdsManager();
        }
        return ourInstance;
    }

    /**
     * Receives "No ads" when no interstitial is attempted; otherwise it receives whatever string
     * the network manager passes back on dismissal.
     */
    public interface AdCallBack {
        void onAdDismiss(String isResult);
    }

    /**
     * Loads one banner into adpanel. With both networks allowed, the shared isfbbanner flag
     * decides: true clears the flag and loads Facebook, false sets it and loads AdMob, so
     * successive calls alternate. The single-network branches also set the flag, so after an
     * AdMob-only call leaves it true, the next mixed call starts with Facebook.
     */
    @SuppressLint("WrongConstant")
    public void setalternetad(Activity context, FrameLayout adpanel) {
        // Removing old views first keeps a single banner in the panel across repeated calls.
        adpanel.removeAllViews();
        AppAdAllData_Pojo appAdAllData_pojo = CommanApplication.getInstance().getAllAdsData();
        if (appAdAllData_pojo == null) {
            // With no configuration stored, the panel is hidden instead of loaded.
            adpanel.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2") && appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            adpanel.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "Google";
            AdmobAdManager.getInstance().isfbbanner = true;
            AdmobAdManager.getInstance().loadAdMobBannerWithloading(context, adpanel);
        } else if (appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "FB";
            AdmobAdManager.getInstance().isfbbanner = false;
            AudienceNetworkAdManager.getInstance().loadFbBannerWithLoader(context, adpanel);
        } else {
            Log.d("chapadganju", appAdAllData_pojo.getFacebookadstatus());
            Log.d("chapadganju1", appAdAllData_pojo.getAdmobadstatus());
            // Trace starting from false: call 1 sets the flag and loads AdMob, call 2 sees true,
            // clears it and loads Facebook, and call 3 loads AdMob again.
            if (AdmobAdManager.getInstance().isfbbanner) {
                AdmobAdManager.getInstance().isfbbanner = false;
                AudienceNetworkAdManager instance = AudienceNetworkAdManager.getInstance();
                instance.loadFbBannerWithLoader(context, adpanel);
                return;
            }
            AdmobAdManager.getInstance().isfbbanner = true;
            AdmobAdManager.getInstance().loadAdMobBannerWithloading(context, adpanel);
        }
    }

    /**
     * Shows one interstitial and forwards its result to call_back, which also gets "No ads" when
     * the configuration is null or both statuses are "2". The configuration read here is kept in
     * appAdAllDataPojo, replacing what earlier calls stored.
     */
    public void showInterstitialAds(Activity context, AdCallBack call_back) {
        this.appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        if (this.appAdAllDataPojo == null) {
            call_back.onAdDismiss("No ads");
        } else if (this.appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") && this.appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            call_back.onAdDismiss("No ads");
        } else if (this.appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "Google";
            // Each anonymous class only adapts the network manager's own callback type to
            // AdsManager.AdCallBack, passing the string through unchanged.
            AdmobAdManager.AdCallBack admobCallBack = new AdmobAdManager.AdCallBack() {
                @Override
                public final void onAdDismiss(String str) {
                    call_back.onAdDismiss(str);
                }
            };
            AdmobAdManager.getInstance().showInterstitialAdUsingCounter(context, admobCallBack);
        } else if (this.appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "FB";
            AudienceNetworkAdManager.AdCallBack fbCallBack = new AudienceNetworkAdManager.AdCallBack() {
                @Override
                public final void onAdDismiss(String str) {
                    call_back.onAdDismiss(str);
                }
            };
            AudienceNetworkAdManager.getInstance().displayInterstitialAd(context, fbCallBack);
        } else {
            // When isFbAd is false, Facebook is shown now and the flag is set, so the next mixed
            // call from here or from showbackInterstials goes to AdMob. Trace from false:
            // Facebook, AdMob, Facebook, and so on.
            if (!this.isFbAd) {
                this.isFbAd = true;
                AdmobAdManager.lastAd = "FB";
                AudienceNetworkAdManager.AdCallBack fbCallBack = new AudienceNetworkAdManager.AdCallBack() {
                    @Override
                    public final void onAdDismiss(String str) {
                        call_back.onAdDismiss(str);
                    }
                };
                AudienceNetworkAdManager.getInstance().displayInterstitialAd(context, fbCallBack);
                // Returning here keeps the AdMob branch below from also running in the same call.
                return;
            }
            // This point is reached only with isFbAd true, so the printed value is true before the
            // reset below.
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append("VV=");
            sb.append(this.isFbAd);
            printStream.println(sb.toString());
            this.isFbAd = false;
            AdmobAdManager.lastAd = "Google";
            AdmobAdManager.AdCallBack admobCallBack = new AdmobAdManager.AdCallBack() {
                @Override
                public final void onAdDismiss(String str) {
                    call_back.onAdDismiss(str);
                }
            };
            AdmobAdManager.getInstance().showInterstitialAdUsingCounter(context, admobCallBack);
        }
    }

    /**
     * Adds a new NativeAdLayout to mainbanner to hold a Facebook native banner. The AdMob path
     * hides that layout and loads into mainbanner itself. With both networks allowed it alternates
     * on isfbBannerNative, the same way setalternetad uses isfbbanner.
     */
    @SuppressLint("WrongConstant")
    public void show_banner_nativead(Activity context, FrameLayout mainbanner) {
        AppAdAllData_Pojo appAdAllData_pojo = CommanApplication.getInstance().getAllAdsData();
        // Created and added before the configuration check, so it is in the panel even when the
        // panel ends up hidden.
        NativeAdLayout fbnative_holder = new NativeAdLayout(context);
        mainbanner.addView(fbnative_holder);
        if (appAdAllData_pojo == null) {
            mainbanner.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2") && appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            Log.d("chapadganju", appAdAllData_pojo.getFacebookadstatus());
            mainbanner.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "Google";
            AdmobAdManager.getInstance().isfbBannerNative = true;
            fbnative_holder.setVisibility(View.GONE);
            mainbanner.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().b_loadAdMobNative_bannerWithloading(context, mainbanner);
        } else if (appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "FB";
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbBannerNative = false;
            AudienceNetworkAdManager.getInstance().loadbannerFbAdNativeWithLoader(context, fbnative_holder);
        } else if (AdmobAdManager.getInstance().isfbBannerNative) {
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbBannerNative = false;
            AudienceNetworkAdManager.getInstance().loadbannerFbAdNativeWithLoader(context, fbnative_holder);
        } else {
            fbnative_holder.setVisibility(View.GONE);
            mainbanner.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbBannerNative = true;
            AdmobAdManager.getInstance().b_loadAdMobNative_bannerWithloading(context, mainbanner);
        }
    }

    /**
     * Uses the same routing and the same isFbAd alternation as showInterstitialAds, but only when
     * the configuration's backad value is exactly "1" (case-sensitive equals). Otherwise, or with
     * null data, call_back gets "No ads" at once.
     */
    public void showbackInterstials(Activity context, AdCallBack call_back) {
        this.appAdAllDataPojo = CommanApplication.getInstance().getAllAdsData();
        // The null check comes first, so getBackad is not called on missing data.
        if (this.appAdAllDataPojo != null && this.appAdAllDataPojo.getBackad().equals("1")) {
            if (this.appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2") && this.appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                call_back.onAdDismiss("No ads");
            } else if (this.appAdAllDataPojo.getFacebookadstatus().equalsIgnoreCase("2")) {
                AdmobAdManager.lastAd = "Google";
                AdmobAdManager.AdCallBack admobCallBack = new AdmobAdManager.AdCallBack() {
                    @Override
                    public final void onAdDismiss(String str) {
                        call_back.onAdDismiss(str);
                    }
                };
                AdmobAdManager.getInstance().showInterstitialAdUsingCounter(context, admobCallBack);
            } else if (this.appAdAllDataPojo.getAdmobadstatus().equalsIgnoreCase("2")) {
                AdmobAdManager.lastAd = "FB";
                AudienceNetworkAdManager.AdCallBack fbCallBack = new AudienceNetworkAdManager.AdCallBack() {
                    @Override
                    public final void onAdDismiss(String str) {
                        call_back.onAdDismiss(str);
                    }

                };
                AudienceNetworkAdManager.getInstance().displayInterstitialAd(context, fbCallBack);
            } else {
                // Because isFbAd is shared with showInterstitialAds, both methods count in one
                // alternation: after a Facebook interstitial from there, this shows AdMob.
                if (!this.isFbAd) {
                    this.isFbAd = true;
                    AdmobAdManager.lastAd = "FB";
                    AudienceNetworkAdManager.AdCallBack fbCallBack = new AudienceNetworkAdManager.AdCallBack() {
                        @Override
                        public final void onAdDismiss(String str) {
                            call_back.onAdDismiss(str);
                        }
                    };
                    AudienceNetworkAdManager.getInstance().displayInterstitialAd(context, fbCallBack);
                    return;
                }
                PrintStream printStream = System.out;
                StringBuilder sb = new StringBuilder();
                sb.append("VV=");
                sb.append(this.isFbAd);
                printStream.println(sb.toString());
                this.isFbAd = false;
                AdmobAdManager.lastAd = "Google";
                AdmobAdManager.AdCallBack admobCallBack = new AdmobAdManager.AdCallBack() {
                    @Override
                    public final void onAdDismiss(String str) {
                        call_back.onAdDismiss(str);
                    }
                };
                AdmobAdManager.getInstance().showInterstitialAdUsingCounter(context, admobCallBack);
            }
        } else {
            call_back.onAdDismiss("No ads");
        }
    }

    /**
     * Large native placement that routes like show_banner_nativead but alternates on isfbNative.
     * Facebook loads into the added NativeAdLayout and AdMob loads into mainnative_holder.
     */
    @SuppressLint({"WrongConstant"})
    public void showdefaultscreennativead(Activity context, FrameLayout mainnative_holder) {
        AppAdAllData_Pojo appAdAllData_pojo = CommanApplication.getInstance().getAllAdsData();
        NativeAdLayout fbnative_holder = new NativeAdLayout(context);
        mainnative_holder.addView(fbnative_holder);
        if (appAdAllData_pojo == null) {
            mainnative_holder.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2") && appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            Log.d("chapadganju", appAdAllData_pojo.getFacebookadstatus());
            mainnative_holder.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "Google";
            AdmobAdManager.getInstance().isfbNative = true;
            fbnative_holder.setVisibility(View.GONE);
            mainnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, mainnative_holder);
        } else if (appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "FB";
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbNative = false;
            AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, fbnative_holder);
        } else if (AdmobAdManager.getInstance().isfbNative) {
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbNative = false;
            AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, fbnative_holder);
        } else {
            fbnative_holder.setVisibility(View.GONE);
            mainnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbNative = true;
            AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, mainnative_holder);
        }
    }

    /**
     * Clears mainnative_holder and sizes it to the full display width and 29% of the display
     * height. It then routes like showdefaultscreennativead, but alternates on isfbhalfNative.
     */
    @SuppressLint({"WrongConstant"})
    public void showhalfscreennativead(Activity context, FrameLayout mainnative_holder) {
        mainnative_holder.removeAllViews();
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Example: a 1080 x 2000 display gives 1080 x 580. The int cast truncates, so a height of
        // 2001 (580.29) also gives 580.
        mainnative_holder.setLayoutParams(new LinearLayout.LayoutParams(size.x, (int) (((double) size.y) * 0.29d)));
        AppAdAllData_Pojo appAdAllData_pojo = CommanApplication.getInstance().getAllAdsData();
        NativeAdLayout fbnative_holder = new NativeAdLayout(context);
        mainnative_holder.addView(fbnative_holder);
        if (appAdAllData_pojo == null) {
            mainnative_holder.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2") && appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            Log.d("chapadganju", appAdAllData_pojo.getFacebookadstatus());
            mainnative_holder.setVisibility(View.GONE);
        } else if (appAdAllData_pojo.getFacebookadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "Google";
            AdmobAdManager.getInstance().isfbhalfNative = true;
            fbnative_holder.setVisibility(View.GONE);
            mainnative_holder.setVisibility(View.VISIBLE);
            // AdMob uses the same large native loader as the full-screen placement; only the
            // holder size differs.
            AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, mainnative_holder);
        } else if (appAdAllData_pojo.getAdmobadstatus().equalsIgnoreCase("2")) {
            AdmobAdManager.lastAd = "FB";
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbhalfNative = false;
            AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, fbnative_holder);
        } else if (AdmobAdManager.getInstance().isfbhalfNative) {
            fbnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbhalfNative = false;
            AudienceNetworkAdManager.getInstance().loadFbAdNativeWithLoader(context, fbnative_holder);
        } else {
            fbnative_holder.setVisibility(View.GONE);
            mainnative_holder.setVisibility(View.VISIBLE);
            AdmobAdManager.getInstance().isfbhalfNative = true;
            AdmobAdManager.getInstance().loadAdMobNativeLargeWithloading(context, mainnative_holder);
        }
    }
}
