/*
 * A reward listener whose reward handler does nothing; the AdManager given to the constructor is
 * not stored.
 */
package app.ads;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class EmptyRewardListener implements OnUserEarnedRewardListener {
    public EmptyRewardListener(AdManager adManager) {
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
    }
}
