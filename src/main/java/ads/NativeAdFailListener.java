/*
 * Passes AdMob native load failures on to the AdCallback as onFailure after logging the error
 * code; successes go through NativeAdLoadedListener instead.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public class NativeAdFailListener extends AdListener {

    public final AdCallback nativeCallback;

    public NativeAdFailListener(AdCallback nativeCallback) {
        this.nativeCallback = nativeCallback;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.v("JvL", "Admob Native View failed: " + errorCode);
        if (this.nativeCallback != null) {
            this.nativeCallback.onFailure();
        }
    }
}
