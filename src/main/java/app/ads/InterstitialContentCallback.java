/*
 * Handles the full-screen events of an AdManager interstitial through AdManager's shared fields.
 * Every event dismisses the loading dialog. A dismissal or a failed show clears the cached ad and
 * answers the waiting caller with "dismissed". Only a dismissal starts the cooldown and preloads
 * the next ad, so after a failed show the next showInterstitial starts the load itself.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialContentCallback extends FullScreenContentCallback {

    public final AdManager adManager;
    public final Activity activity;
    public InterstitialContentCallback(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        LoadingDialog.getInstance().dismiss();
        adManager.interstitialShowing = false;
        adManager.interstitialAd = null;
        Log.d("TAG", "The ad was dismissed.");
        if (adManager.callback != null) {
            adManager.callback.onResult("dismissed");
            adManager.callback = null;
        }
        adManager.canShowInterstitial = false;
        Handler handler = new Handler();
        DelayResetTask task = new DelayResetTask(adManager);
        // Cooldown seconds come from the Commancounter string, or 30 without ad data; for example,
        // "45" gives 45000 ms. Integer.parseInt throws on a non-numeric value.
        int delayInSeconds = (adManager.adData != null)?Integer.parseInt(adManager.adData.getCommancounter()):30;
        int delayInMilliseconds = delayInSeconds * 1000;
        handler.postDelayed(task, delayInMilliseconds);
        adManager.loadInterstitial(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        LoadingDialog.getInstance().dismiss();
        adManager.interstitialShowing = false;
        adManager.interstitialAd = null;
        Log.d("TAG", "The ad failed to show.");
        if (adManager.callback != null) {
            adManager.callback.onResult("dismissed");
            adManager.callback = null;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        LoadingDialog.getInstance().dismiss();
        adManager.interstitialShowing = true;
        Log.d("TAG", "The ad was shown.");
    }
}
