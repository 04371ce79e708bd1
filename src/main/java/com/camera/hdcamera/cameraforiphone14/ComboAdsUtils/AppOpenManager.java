package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SplashActivity;

import app.handlers.SplashDelayRunnable;

/**
 * Holds the app-open ad state that the splash and the exit paths set. The ad SDK here has no
 * app-open ad, so a fetch never yields one; a splash waiting for it (showOnLoad) then moves on
 * through its own hand-over.
 */
public class AppOpenManager {

    public static String adUnitId = "";
    public static boolean isSplashScreen = false;
    public static Activity splashActivity;
    public static boolean showOnLoad = false;
    public static boolean adEnabled = true;
    public static boolean exitRequested = false;

    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
        if (showOnLoad && splashActivity != null) {
            fetchAd();
        }
    }

    public void fetchAd() {
        if (showOnLoad && splashActivity != null) {
            showOnLoad = false;
            new Handler(Looper.getMainLooper()).post(new SplashDelayRunnable((SplashActivity) splashActivity));
        }
    }
}
