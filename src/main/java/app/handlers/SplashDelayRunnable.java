/*
 * Runs when the splash delay ends. With a network and a passing speed check, it turns off the
 * app-open ad flag, picks the next screen from the ad data and finishes the splash. Otherwise it
 * shows the splash's no-internet layout and the splash stays open.
 */
package app.handlers;

import android.content.Intent;

import com.camera.hdcamera.cameraforiphone14.ComboAdsUtils.AppOpenManager;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.IphoneCam_HomeActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SecondActivity;
import com.camera.hdcamera.cameraforiphone14.IphoneCam_Activity.SplashActivity;

import app.ads.AdsApplication;

public final class SplashDelayRunnable implements Runnable {

    public final SplashActivity splash;

    public SplashDelayRunnable(SplashActivity splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        if ( splash.isNetworkAvailable() && AdsApplication.instance.checkInternetSpeed(1000) ) {
            AppOpenManager.adEnabled = false;
            try {
                Intent i;
                // A value of "1" leads to the home activity; any other value leads to
                // SecondActivity.
                if(AdsApplication.instance.getAdData().getAdmobappid().equals("1")) i = new Intent( splash, IphoneCam_HomeActivity.class);
                else i = new Intent( splash, SecondActivity.class);
                splash.startActivity(i);
            } catch (Exception e) {
                 // If reading the ad data throws, for example because it is missing,
                 // SecondActivity is the fallback and the splash still finishes.
                 splash.startActivity(new Intent( splash, SecondActivity.class));
            }
             splash.finish();
        } else  splash.showNoInternetLayout();


    }
}
