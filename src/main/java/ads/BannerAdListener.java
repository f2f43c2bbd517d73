/*
 * Passes AdMob banner load events on to an AdLoadListener. A success is forwarded unchanged, while
 * a failure first hides the container and then reports onAdFailed.
 */
package ads;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;

public class BannerAdListener extends AdListener {

    public final ViewGroup container;
    public final AdLoadListener bannerCallback;

    public BannerAdListener(ViewGroup container, AdLoadListener bannerCallback) {
        this.container = container;
        this.bannerCallback = bannerCallback;
    }

    @Override
    public void onAdLoaded() {
        if (this.bannerCallback != null) {
            this.bannerCallback.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.v("JvL", "Admob banner failed: " + errorCode);
        // The container is hidden before the callback runs, so a chain that shows another type
        // must make it visible again, as BannerChainLoader does.
        container.setVisibility(View.GONE);
        if (this.bannerCallback != null) {
            this.bannerCallback.onAdFailed();
        }
    }
}
