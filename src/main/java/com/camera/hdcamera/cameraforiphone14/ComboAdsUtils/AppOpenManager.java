package com.camera.hdcamera.cameraforiphone14.ComboAdsUtils;

import android.app.Activity;
import android.app.Application;

/**
 * Holds the app-open ad state that the splash and the exit paths set. The ad SDK here has no
 * app-open ad, so a fetch never yields one.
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
    }

    public void fetchAd() {
    }
}
