/*
 * Reacts to the full-screen events of a rewarded ad that RewardedAdLoader has shown, and reaches
 * the ad's owner, activity and result callback through that loader. A failed show and a dismissal
 * both clear the owner's stored ad and report "status_completed". Only dismissal also calls
 * loadRewarded.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCallbackDelegate extends FullScreenContentCallback {
    public final RewardedAdLoader loader;

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        this.loader.owner.rewardedAd = null;
        this.loader.callback.onResult("status_completed");
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.loader.owner.rewardedAd = null;
        this.loader.owner.loadRewarded(this.loader.activity);
        this.loader.callback.onResult("status_completed");
    }

    @Override
    public void onAdClicked() {
        // A click only closes the shared loading dialog; no status is reported.
        LoadingDialog.getInstance().dismiss();
    }

    public AdCallbackDelegate(RewardedAdLoader rewardedAdLoader) {
        this.loader = rewardedAdLoader;
    }
}
