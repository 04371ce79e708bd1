/*
 * Runs the splash screen: it checks connectivity, refreshes the ad configuration from the Firebase
 * "cam" node when needed, then sets up the ad managers and leaves either after a delayed runnable
 * or through the app-open ad manager. onCreate either calls loadRemoteConfig or shows the
 * no-internet overlay. loadRemoteConfig either hands the full node to AdDataValueListener or calls
 * openMainScreen directly. openMainScreen reads the saved ad data from AdsApplication and writes
 * static fields on AppConfig, Constant, AppOpenManager and AdManager before picking one of three
 * exits. The static AppOpenManager.isSplashScreen flag is shared state that this activity sets and
 * clears.
 */
package com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.datamodel.AppAdAllData_Pojo;
import com.camera.hdcamera.cameraforiphone14.R;
import com.camera.hdcamera.cameraforiphone14.xvanced_wallpaper.dataonline.Constant;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import app.ads.AdManager;
import app.ads.FbAdManager;
import app.ads.AdsApplication;
import app.handlers.AdDataValueListener;
import app.handlers.InternetCheckClickListener;
import app.handlers.SplashDelayRunnable;
import app.camera.core.main.base.BaseActivity;
import e.d.a.a.ui.AppConfig;

public class SplashActivity extends BaseActivity {
    @SuppressLint({"WrongConstant"})
    @Override
    public void onCreate(Bundle bundle) {

        // Marks the splash as showing; onResume sets it again, and the live-status branch of
        // openMainScreen clears it.
        AppOpenManager.isSplashScreen = true;

        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout dialognointernet = findViewById(R.id.dialognointernet);
        // Both an active network and a passing checkInternetSpeed(1000) are needed; otherwise no
        // config is loaded and the overlay with its retry button is shown.
        if (isNetworkAvailable() && AdsApplication.instance.checkInternetSpeed(1000)) {
            dialognointernet.setVisibility(View.GONE);
            loadRemoteConfig();
        } else {
            showNoInternetLayout();
        }
    }

    public void showNoInternetLayout() {
        final RelativeLayout dialognointernet = findViewById(R.id.dialognointernet);
        // The overlay's yes button gets an InternetCheckClickListener holding this activity and
        // the overlay.
        findViewById(R.id.yes).setOnClickListener(new InternetCheckClickListener(this, dialognointernet));
        dialognointernet.setVisibility(View.VISIBLE);
    }

    public Boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    // Reloads the ad config from Firebase unless the saved data's package name still matches
    public void loadRemoteConfig() {

        DatabaseReference camRef = FirebaseDatabase.getInstance().getReference().child("cam");
        AppAdAllData_Pojo appAdAllData_pojo = AdsApplication.instance.getAdData();

        // Until the "datasaved" preference is true (false by default), the whole cam node is read
        // once and handled by AdDataValueListener.
        if (!AdsApplication.instance.prefs.getBoolean("datasaved", false)) {
            camRef.addListenerForSingleValueEvent(new AdDataValueListener(SplashActivity.this, camRef));

        } else {
            final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference().child("cam").child("packagename");
            databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    Log.e("TAGdata", "onDataChange: " + snapshot);

                    // String.valueOf turns an absent remote value into the text "null", so that
                    // case falls through to a full reload unless the saved package name is also
                    // "null".
                    if (String.valueOf(snapshot.getValue()).equals(appAdAllData_pojo.getPackagename())) {
                        databaseReference.onDisconnect();
                        openMainScreen();

                    } else {
                        camRef.addListenerForSingleValueEvent(new AdDataValueListener(SplashActivity.this, camRef));
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // On a cancelled read, the app continues with whatever ad data is already
                    // saved.
                    databaseReference.onDisconnect();
                    Log.e("TAGerror", "onCancelled: " + error);
                    openMainScreen();
                }
            });
        }
    }

    public void openMainScreen() {
        AppAdAllData_Pojo all = AdsApplication.instance.getAdData();
        try {
            // Wallpaper URLs and the '@'-separated other-id string go into static config; for
            // example "a@b@c" gives basicoth "a", key_id "b" and url "c". Any exception in this
            // block is printed, and the later steps still run.
            AppConfig.imagePath = all.getWallpaper1();
            AppConfig.baseUrl = all.getWallpaper2();

            if (all.getOther_id_or_url().length() > 0) {
                String[] strArr = all.getOther_id_or_url().split("@");
                Constant.basicoth = strArr[0];
                Constant.key_id = strArr[1];
                Constant.url = strArr[2];
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try
        {
            // For the one app version matched here, an admobappid2 of "1" forces AdMob status "1"
            // and Facebook status "2" and saves the changed data. Exceptions are swallowed.
            if (AdsApplication.instance.getAdData().getApp_version().equals("1.2.46"))
            {
                if (all != null && all.getAdmobappid2().equals("1")) {
                    all.setAdmobadstatus("1");
                    all.setFacebookadstatus("2");

                    AdsApplication.instance.saveAdData(all);
                }
            }
        } catch (Exception e) {
        }

        // Rewarded and interstitial ads load only when both the common and the AdMob status are
        // "1", compared without regard to case.
        AdManager adManager = AdManager.getInstance();
        AppAdAllData_Pojo adData = AdsApplication.instance.getAdData();
        adManager.adData = adData;
        if (adData != null && adData.getCommanadstatus().equalsIgnoreCase("1")
                && adManager.adData.getAdmobadstatus().equalsIgnoreCase("1")) {
            adManager.loadRewarded(SplashActivity.this);
            // Ads back on after a start that found them off: showing is allowed again.
            if (!adManager.adsEnabled) {
                adManager.canShowInterstitial = true;
            }
            adManager.adsEnabled = true;
            adManager.loadInterstitial(SplashActivity.this);
        } else {
            // Otherwise both flags are cleared, so a later start with ads on will re-allow showing
            // through the branch above.
            adManager.canShowInterstitial = false;
            adManager.adsEnabled = false;
        }

        FbAdManager fbAdManager = FbAdManager.getInstance();
        // The Facebook interstitial is initialised whatever the AdMob status is.
        fbAdManager.initInterstitial(SplashActivity.this);

        // With missing data, a disabled status or an empty app-open id, the unit id is blanked
        // before the manager starts, and the splash moves on after a fixed 1000 ms.
        if (all == null || !all.getCommanadstatus().equals("1") || !all.getAdmobadstatus().equals("1") || all.getAdmobopenappadbetaid().equals("")) {

            AppOpenManager.adUnitId = "";
            AdsApplication.instance.initAppOpenManager();

            new Handler().postDelayed(new SplashDelayRunnable(this), 1000);

            return;
        }

        // With live status "1", no delayed runnable is posted. The splash is handed to
        // AppOpenManager with showOnLoad set, so leaving it depends on that manager.
        if (all.getApplivestatus().equals("1")) {

            AppOpenManager.splashActivity = this;
            AppOpenManager.isSplashScreen = false;
            AppOpenManager.showOnLoad = true;

            AdManager.getInstance().interstitialShowing = false;

            AppOpenManager.adUnitId = all.getAdmobopenappadbetaid();
            AdsApplication.instance.initAppOpenManager();
            AppOpenManager.isSplashScreen = false;

            return;
        }

        // Otherwise the app-open ad is fetched, but the splash still moves on after the fixed 1000
        // ms whether or not the ad has loaded.
        AppOpenManager.adUnitId = all.getAdmobopenappadbetaid();
        AdsApplication.instance.initAppOpenManager();
        AdsApplication.appOpenManager.fetchAd();

        new Handler().postDelayed(new SplashDelayRunnable(this), 1000);

    }


    @Override
    public void onResume() {
        // Set before super.onResume so the flag is true again each time the splash comes back to
        // the foreground.
        AppOpenManager.isSplashScreen = true;
        super.onResume();
    }

}
