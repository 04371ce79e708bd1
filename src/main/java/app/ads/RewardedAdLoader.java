/*
 * Receives the result of a rewarded-ad load. A loaded ad is stored on the AdManager, shown at once
 * and given an AdCallbackDelegate for its later events. A null ad or a load failure is reported to
 * the callback as "status_not_completed" or "status_filedtoload", the two statuses StatusRouter
 * sends through an interstitial.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardedAdLoader extends RewardedAdLoadCallback {
    public final AdManager owner;
    public final AdController.AdResultCallback callback;
    public final Activity activity;

    @Override
    @SuppressLint("WrongConstant")
    public void onAdLoaded(RewardedAd rewardedAd) {
        if (rewardedAd != null) {
            this.owner.rewardedAd = rewardedAd;
            LoadingDialog.getInstance().dismiss();
            rewardedAd.show(this.activity, new EmptyRewardCallback(this));
            // The content callback is attached after show is called, through the owner's field
            // that was just set to this ad.
            this.owner.rewardedAd.setFullScreenContentCallback(new AdCallbackDelegate(this));
            return;
        }
        this.callback.onResult("status_not_completed");
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        this.callback.onResult("status_filedtoload");
        LoadingDialog.getInstance().dismiss();
    }

    public RewardedAdLoader(AdManager adManager, AdController.AdResultCallback adResultCallback, Activity activity) {
        this.owner = adManager;
        this.callback = adResultCallback;
        this.activity = activity;
    }
}
