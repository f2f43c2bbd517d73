// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a full-screen ad. A load with a
// unit id (and fill on) makes it ready; show() takes it until closeShown() dismisses it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /**
     * The ad on screen, or null.
     */
    private static InterstitialAd shown;

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final int error = MobileAds.loadError(adUnitId);
        MobileAds.post(() -> {
            loaded = error == 0;
            if (adListener != null) {
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            shown = this;
        }
    }

    /**
     * The user dismisses the ad on screen: its listener hears onAdClosed. False when none is shown.
     */
    public static boolean closeShown() {
        final InterstitialAd ad = shown;
        shown = null;
        if (ad != null) {
            MobileAds.post(() -> {
                if (ad.adListener != null) {
                    ad.adListener.onAdClosed();
                }
            });
        }
        return ad != null;
    }
}
