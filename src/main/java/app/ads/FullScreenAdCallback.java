/*
 * Handles the full-screen events of a rewarded ad for an AdManager. It holds the owner, activity
 * and result callback itself rather than reaching them through a RewardedAdLoader as
 * AdCallbackDelegate does, and otherwise handles each event the same way. A failed show and a
 * dismissal both clear owner.rewardedAd and report "status_completed", so the callback cannot tell
 * the two apart.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class FullScreenAdCallback extends FullScreenContentCallback {
    public final AdManager owner;
    public final Activity activity;
    public final AdController.AdResultCallback callback;

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.owner.rewardedAd = null;
        this.callback.onResult("status_completed");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.owner.rewardedAd = null;
        this.owner.loadRewarded(this.activity);
        this.callback.onResult("status_completed");
    }

    @Override
    public void onAdClicked() {
        // A click closes the shared loading dialog without reporting any status.
        LoadingDialog.getInstance().dismiss();
    }

    public FullScreenAdCallback(AdManager adManager, Activity activity, AdController.AdResultCallback adResultCallback) {
        this.owner = adManager;
        this.activity = activity;
        this.callback = adResultCallback;
    }
}
