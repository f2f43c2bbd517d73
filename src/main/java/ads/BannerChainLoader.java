/*
 * Retries a failed banner with the next types in AdConfig.loadedAds, up to the fourth entry,
 * reusing the same container, size and disabled flag. Each retry calls AdManager.showBanner with a
 * fresh listener. That listener passes success straight to bannerCallback and on failure moves one
 * entry further. When the list runs out, bannerCallback hears onAdFailed. Entry 0 is never retried
 * here, because the chain starts at entry 1.
 */
package ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerChainLoader implements AdLoadListener {

    public final AdLoadListener bannerCallback;
    public final ViewGroup container;
    public final Activity activity;
    public final int adSize;
    public final boolean disabled;

    public BannerChainLoader(AdLoadListener bannerCallback, ViewGroup container, Activity activity, int adSize, boolean disabled) {
        this.bannerCallback = bannerCallback;
        this.container = container;
        this.activity = activity;
        this.adSize = adSize;
        this.disabled = disabled;
    }

    @Override
    public void onAdLoaded() {
        if (this.bannerCallback != null) {
            this.bannerCallback.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed() {
        // Example: with loadedAds ["am", "is"], an "am" failure shows the "is" banner; if that
        // also fails, the size is 2, not more than 2, so onAdFailed is passed on.
        if (AdConfig.getInstance().loadedAds.size() > 1) {
            // The container is made visible again because the failed attempt, for example through
            // BannerAdListener or a not-allowed path, hid it.
            container.setVisibility(View.VISIBLE);
            AdManager.showBanner(activity, container, adSize, disabled, AdConfig.getInstance().loadedAds.get(1), new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    if (bannerCallback != null) {
                        bannerCallback.onAdLoaded();
                    }
                }

                @Override
                public void onAdFailed() {
                    if (AdConfig.getInstance().loadedAds.size() > 2) {
                        container.setVisibility(View.VISIBLE);
                        AdManager.showBanner(activity, container, adSize, disabled, AdConfig.getInstance().loadedAds.get(2), new AdLoadListener() {
                            @Override
                            public void onAdLoaded() {
                                if (bannerCallback != null) {
                                    bannerCallback.onAdLoaded();
                                }
                            }

                            @Override
                            public void onAdFailed() {
                                if (AdConfig.getInstance().loadedAds.size() > 3) {
                                    container.setVisibility(View.VISIBLE);
                                    // The fourth entry gets bannerCallback itself, so its result
                                    // goes straight to the caller with no further retry.
                                    AdManager.showBanner(activity, container, adSize, disabled, AdConfig.getInstance().loadedAds.get(3), bannerCallback);
                                } else {
                                    if (bannerCallback != null) {
                                        bannerCallback.onAdFailed();
                                    }
                                }
                            }
                        });
                    } else {
                        if (bannerCallback != null) {
                            bannerCallback.onAdFailed();
                        }
                    }
                }
            });
        } else {
            if (bannerCallback != null) {
                bannerCallback.onAdFailed();
            }
        }
    }
}
