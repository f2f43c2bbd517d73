/*
 * Wraps the Mobile Ads rewarded video instance for a context; each constructor call fetches it
 * again, and the static instance field is not assigned here.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class RewardedVideoManager {
    public static RewardedVideoManager instance;
    public RewardedVideoAd rewardedVideoAd;

    public RewardedVideoManager(Context context) {
        this.rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
    }
}
