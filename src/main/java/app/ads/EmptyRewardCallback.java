/*
 * A reward listener that ignores earned rewards; RewardedAdLoader passes one to show, and the
 * constructor does not keep the loader it is given.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class EmptyRewardCallback implements OnUserEarnedRewardListener {
    public EmptyRewardCallback(RewardedAdLoader rewardedAdLoader) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
