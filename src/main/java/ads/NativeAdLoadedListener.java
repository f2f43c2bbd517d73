/*
 * Hands each loaded UnifiedNativeAd to the AdCallback's onResult, so callers receive the ad object
 * itself rather than a view; a null callback drops it.
 */
package ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdCallback nativeCallback;

    public NativeAdLoadedListener(AdCallback nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    @Override
    public void onUnifiedNativeAdLoaded(final UnifiedNativeAd unifiedNativeAd) {
        if (this.nativeCallback != null) {
            this.nativeCallback.onResult(unifiedNativeAd);
        }
    }
}
