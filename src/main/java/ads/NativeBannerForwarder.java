/*
 * Adapts IronSource banner events to an AdCallback, passing on load failures only. Success and the
 * other events are just logged or ignored, so onResult is never called from here.
 */
package ads;

import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class NativeBannerForwarder implements BannerListener {
    public final AdCallback listener;

    public NativeBannerForwarder(AdCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBannerAdLoaded() {
        Log.v("JvL", "IronSource NATIVE onBannerAdLoaded");
    }

    /**
     * The listener's onFailure is what lets a chain such as AdChain move to its next ad unit.
     */
    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        Log.v("JvL", "IronSource NATIVE failed: " + ironSourceError.getErrorMessage());
        if (listener != null) {
            listener.onFailure();
        }
    }

    @Override
    public void onBannerAdClicked() {

    }

    @Override
    public void onBannerAdScreenPresented() {
        Log.v("JvL", "IronSource onBannerAdScreenPresented");
    }

    @Override
    public void onBannerAdScreenDismissed() {

    }

    @Override
    public void onBannerAdLeftApplication() {
        Log.v("JvL", "IronSource onBannerAdLeftApplication");
    }
}
