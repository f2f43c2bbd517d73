/*
 * When an interstitial is dismissed, tries the next types in AdConfig.loadedAds, entries 1 to 3,
 * each through AdManager.showInterstitial. An onAdClosed at any step, or running out of entries,
 * ends with closeCallback.show(), if it is set. Only the fourth entry is given finalCallback
 * instead, so its result goes to that listener rather than to the dialog.
 */
package ads;

import android.app.Activity;

import app.ui.RedirectDialog;

public class InterstitialChainLoader implements AdClosedListener {

    public final RedirectDialog closeCallback;
    public final Activity activity;
    public final boolean disabled;
    public final boolean useHome;
    public final AdClosedListener finalCallback;

    public InterstitialChainLoader(RedirectDialog closeCallback, Activity activity, boolean disabled, boolean useHome, AdClosedListener finalCallback) {
        this.closeCallback = closeCallback;
        this.activity = activity;
        this.disabled = disabled;
        this.useHome = useHome;
        this.finalCallback = finalCallback;
    }

    /**
     * Dismissed means the type had no ad ready or was not allowed, as AdManager.showInterstitial
     * reports it, so another type is worth trying.
     */
    @Override
    public void onAdDismissed() {
        if (AdConfig.getInstance().loadedAds.size() > 1) {
            AdManager.showInterstitial(activity,disabled, AdConfig.getInstance().loadedAds.get(1), useHome, new AdClosedListener() {
                @Override
                public void onAdDismissed() {
                    if (AdConfig.getInstance().loadedAds.size() > 2) {
                        AdManager.showInterstitial(activity, disabled, AdConfig.getInstance().loadedAds.get(2), useHome, new AdClosedListener() {
                            @Override
                            public void onAdDismissed() {
                                if (AdConfig.getInstance().loadedAds.size() > 3) {
                                    // With a fourth entry, the dialog is no longer shown by this
                                    // chain; finalCallback decides what happens next.
                                    AdManager.showInterstitial(activity, disabled, AdConfig.getInstance().loadedAds.get(3), useHome, finalCallback);
                                } else {
                                    if (closeCallback != null) {
                                        closeCallback.show();
                                    }
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                if (closeCallback != null) {
                                    closeCallback.show();
                                }
                            }
                        });
                    } else {
                        if (closeCallback != null) {
                            closeCallback.show();
                        }
                    }
                }

                @Override
                public void onAdClosed() {
                    if (closeCallback != null) {
                        closeCallback.show();
                    }
                }
            });
        } else {
            if (closeCallback != null) {
                closeCallback.show();
            }
        }
    }

    /**
     * A closed ad, or a skip inside the minimum interval, ends the chain at once.
     */
    @Override
    public void onAdClosed() {
        if (closeCallback != null) {
            closeCallback.show();
        }
    }
}
