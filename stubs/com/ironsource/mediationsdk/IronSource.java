// Stand-in for the IronSource mediation SDK (not served here): start-up with an app key, one
// interstitial kept ready after a load, banner loads, and the fill switch. Events are posted to
// the main thread, as the SDK delivers them.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO, BANNER }

    /**
     * When false, every load after init fails with "No fill".
     */
    public static boolean fill = true;
    private static String appKey = "";
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;
    private static boolean interstitialShown;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    /**
     * Null when a load gets an ad: init gave an app key and fill is on.
     */
    static IronSourceError loadError() {
        if (appKey == null || appKey.isEmpty()) {
            return new IronSourceError(508, "Init not done: no app key");
        }
        return fill ? null : new IronSourceError(509, "No fill");
    }

    static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        final IronSourceError error = loadError();
        post(() -> {
            interstitialReady = error == null;
            if (interstitialListener != null) {
                if (error == null) {
                    interstitialListener.onInterstitialAdReady();
                } else {
                    interstitialListener.onInterstitialAdLoadFailed(error);
                }
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Shows the ready interstitial (opened, then closed when closeShown dismisses it).
     */
    public static void showInterstitial() {
        final boolean ready = interstitialReady;
        interstitialReady = false;
        interstitialShown = ready;
        post(() -> {
            if (interstitialListener == null) {
                return;
            }
            if (ready) {
                interstitialListener.onInterstitialAdOpened();
                interstitialListener.onInterstitialAdShowSucceeded();
            } else {
                interstitialListener.onInterstitialAdShowFailed(new IronSourceError(509, "No ad ready"));
            }
        });
    }

    /**
     * The user dismisses the interstitial on screen. False when none is shown.
     */
    public static boolean closeShown() {
        if (!interstitialShown) {
            return false;
        }
        interstitialShown = false;
        post(() -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdClosed();
            }
        });
        return true;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load(loadError());
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }
}
