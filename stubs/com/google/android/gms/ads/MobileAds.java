// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): start-up, the fill switch and
// the posting of ad events to the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /**
     * When false, every load with an id fails with ERROR_CODE_NO_FILL.
     */
    public static boolean fill = true;
    private static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final int ERROR_CODE_NO_FILL = 3;

    public static void initialize(Context context) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }

    /**
     * 0 when a load for this id gets an ad, else the error code it fails with.
     */
    static int loadError(String id) {
        if (id == null || id.isEmpty()) {
            return ERROR_CODE_INVALID_REQUEST;
        }
        return fill ? 0 : ERROR_CODE_NO_FILL;
    }

    /**
     * Ad events reach the app on the main thread, later, as the SDK delivers them.
     */
    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
