/*
 * Keeps the main and home AdMob interstitial objects in static fields, loads each one once, and
 * shows them no more often than minIntervalMillis allows. The load methods create an ad only while
 * its field is null, so later calls reuse the same object. showInterstitial reloads the object
 * after each close and after each attempt that finds it not yet loaded. lastShownMillis is shared
 * by the main and home ads, so one interval covers both.
 */
package ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import util.StringUtils;

public class InterstitialManager {

    public static InterstitialAd interstitialAd;
    public static InterstitialAd homeInterstitialAd;
    /**
     * Set from per_inner in AdManager.initAds; it stays 0 otherwise, so any positive gap allows a
     * show.
     */
    public static long minIntervalMillis;
    /**
     * Zero until the first show, which makes the first interval check pass.
     */
    public static long lastShownMillis;

    /**
     * Reports onLoadFailed for an empty id without touching the field. When an ad object already
     * exists, or context is null, it reports onAdLoaded at once without a new request.
     */
    public static void loadInterstitial(final Context context, String id, final AdRetryListener listener) {
        Log.v("JvL", "Admob init interstitial id: " + id);
        if (StringUtils.isEmpty(id)) {
            if (listener != null) {
                listener.onLoadFailed();
            }
            return;
        }
        if (context != null && InterstitialManager.interstitialAd == null) {
            InterstitialManager.interstitialAd = new InterstitialAd(context);
            InterstitialManager.interstitialAd.setAdUnitId(id);
            // The load listener is attached only when a listener is given; showInterstitial later
            // sets its own listener on the same object.
            if (listener != null) {
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.v("JvL", "Admob init success");
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.v("JvL", "Admob init interstitial failed: " + errorCode);
                        if (listener != null) {
                            listener.onLoadFailed();
                        }
                    }
                });
            }
            InterstitialManager.interstitialAd.loadAd(new AdRequest.Builder().build());
        } else {
            if (listener != null) {
                listener.onAdLoaded();
            }
        }
    }

    /**
     * Follows the same create-once rule as loadInterstitial but reports nothing: an empty id or an
     * existing home ad returns at once.
     */
    public static void loadHomeInterstitial(Context context, String id, AdRetryListener listener) {
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Log.v("JvL", "Admob init interstitial HOME id: " + id);
        if (context != null && homeInterstitialAd == null) {
            homeInterstitialAd = new InterstitialAd(context);
            homeInterstitialAd.setAdUnitId(id);
            homeInterstitialAd.loadAd(new AdRequest.Builder().build());
            Log.v("JvL", "init intersitial admob home");
        }
    }

    /**
     * Shows one of the two static ad objects passed in by AdManager; useHome only decides which id
     * to load from when that object is still null.
     */
    public static void showInterstitial(final Context context, final AdClosedListener listener, boolean disabled, final InterstitialAd interstitialAd, boolean useHome) {
        if (disabled) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }

        if (StringUtils.isAdAllowed(context)) {
            if (interstitialAd != null) {
                // This close listener replaces any load listener set by loadInterstitial and
                // starts a reload after each close, so the same object can be shown next time.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        if (listener != null) {
                            listener.onAdClosed();
                        }
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                });
                // Example: with an interval of 60000 and the last show at 100000, a call at 150000
                // gives a gap of 50000, which is not more than 60000, so onAdClosed is reported
                // and nothing is shown.
                if ((System.currentTimeMillis() - lastShownMillis) > minIntervalMillis) {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                        lastShownMillis = System.currentTimeMillis();
                    } else {
                        // The ad is not loaded yet: onAdDismissed lets a chain try another type,
                        // and a new load starts for later.
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }
                } else {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            } else {
                // With no ad object yet, the matching load is started with no listener and the
                // caller hears onAdDismissed right away.
                AdConfig config = AdConfig.getInstance();
                if (useHome) {
                    InterstitialManager.loadHomeInterstitial(context, config.resolveAmHomeInterstitial(context), null);
                } else {
                    InterstitialManager.loadInterstitial(context, config.resolveAmInterstitial(context), null);
                }
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        } else {
            if (listener != null) {
                listener.onAdDismissed();
            }
        }
    }
}
