// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): the rewarded video ad object
// (the app only keeps it).
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
}
