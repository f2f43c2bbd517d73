/*
 * Adapts IronSource interstitial events to an AdClosedListener and requests the next interstitial
 * after each close.
 */
package ads;

import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Passes interstitial close events on to an AdClosedListener: onAdClosed when the ad closes,
 * onAdDismissed when it fails to show.
 */
public class InterstitialForwarder implements InterstitialListener {
    public final AdClosedListener listener;

    public InterstitialForwarder(AdClosedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onInterstitialAdReady() {

    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
        Log.v("JvL", "IronSource interstitial failed: " + ironSourceError.getErrorMessage());
    }

    @Override
    public void onInterstitialAdOpened() {

    }

    @Override
    public void onInterstitialAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
        // Runs after the listener is notified, so a new interstitial is requested once close
        // handling has been dispatched.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdShowSucceeded() {

    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        // A show failure notifies onAdDismissed but requests no new interstitial, unlike a close.
        Log.v("JvL", "IronSource onInterstitialAdShowFailed " + ironSourceError.getErrorMessage());
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    @Override
    public void onInterstitialAdClicked() {

    }
}
