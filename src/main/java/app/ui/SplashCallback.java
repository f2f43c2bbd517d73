/*
 * Serves as both a channel tap callback and an update dialog callback, with kind choosing how run
 * reads the target. In run, kind 1 treats the target as a SplashActivity, and any other kind takes
 * the outer SplashActivity of a SplashTask. Both branches set canProceed before calling proceed.
 * onChannelClick ignores kind and always casts the target to ChannelFragment, which creates this
 * with kind 0.
 */
package app.ui;

import adapter.ChannelAdapter;

import ads.AdCloseForwarder;
import ads.AdConfig;
import ads.AdManager;
import ads.InterstitialChainLoader;

import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;
import com.cysavik.live.tv.tool.stack.filter.SplashActivity;

import update.UpdateDialogCallback;

public final class SplashCallback implements ChannelAdapter.Callback, UpdateDialogCallback {
    public final int kind;
    public final Object target;

    public SplashCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (this.kind) {
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                splashActivity.canProceed = true;
                splashActivity.proceed();
                return;
            default:
                SplashActivity splashActivity2 = ((SplashTask) this.target).outer;
                splashActivity2.canProceed = true;
                splashActivity2.proceed();
                return;
        }
    }

    /**
     * A tapped channel of a ChannelFragment target: an interstitial first (along the loaded networks,
     * or AdMob without a list), then the redirect dialog for the channel's link once it closes.
     */
    @Override
    public void onChannelClick(ChannelItem item) {
        ChannelFragment fragment = (ChannelFragment) this.target;
        RedirectDialog dialog = new RedirectDialog(fragment, item.link);
        if (AdConfig.getInstance().hasLoadedAds()) {
            // The first loaded network starts the chain, and the InterstitialChainLoader gets both
            // the dialog and an AdCloseForwarder for it.
            AdManager.showInterstitial(fragment.activity, false, AdConfig.getInstance().loadedAds.get(0), false,
                    new InterstitialChainLoader(dialog, fragment.activity, false, false, new AdCloseForwarder(dialog)));
        } else {
            AdManager.showInterstitial(fragment.activity, false, "am", false, new AdCloseForwarder(dialog));
        }
    }
}
