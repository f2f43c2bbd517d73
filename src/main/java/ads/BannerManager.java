/*
 * Holds static state for one IronSource banner layout at a time. initSdk starts IronSource for
 * interstitial, rewarded video and banner units, creates a fresh destroyedBanners map and requests
 * an interstitial. loadBanner maps a size code to an ISBannerSize, creates the layout and stores
 * it in bannerLayout. It then attaches a listener, adds the layout to the container and starts
 * loading. A load failure removes the container's view on the UI thread and reports onAdFailed.
 * destroyBanner acts on whatever bannerLayout holds, and can record bannerContainer and bannerSize
 * under a key.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.bramerel.frame.model.IronModel;

import java.util.HashMap;

import ui.ViewRemovalTask;
import util.StringUtils;

/**
 * Helper quản lý IronSource Banner Ads
 * Cung cấp các phương thức để khởi tạo, load và hủy banner quảng cáo
 */
public class BannerManager {
    public static IronSourceBannerLayout bannerLayout;
    public static int bannerSize;
    public static ViewGroup bannerContainer;
    /**
     * Created only by initSdk, so it is null before initialization and every initSdk call drops
     * entries recorded earlier.
     */
    public static HashMap<Integer, IronModel> destroyedBanners;
    public static long minIntervalMillis;
    public static long lastShownTime;
    public static int bannerActivityKey = 0;

    public static void initSdk(final Activity activity, String id) {
        // An empty id returns before any SDK call or map creation.
        if (StringUtils.isEmpty(id)) {
            return;
        }
        Log.v("JvL", "IronSource init id: " + id);
        destroyedBanners = new HashMap();
        IronSource.init(activity, id, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        IronSource.loadInterstitial();
    }

    /**
     * Destroy Ad
     *
     * @param adKey Id->HashMap, 0 khong destroyedBanners
     * @return true nếu đã hủy thành công
     */
    public static boolean destroyBanner(int adKey) {
        // Returns false when no layout is held, so a second call right after a destroy does
        // nothing. A key of 0 skips recording, and reusing a key replaces the earlier entry.
        if (bannerLayout != null) {
            IronSource.destroyBanner(bannerLayout);
            bannerLayout = null;
            if (adKey != 0 && destroyedBanners != null) {
                Log.v("JvL", "DestroyBanner put stack " + adKey);
                destroyedBanners.put(adKey, new IronModel(bannerContainer, bannerSize));
            }
            return true;
        }
        return false;
    }

    public static void loadBanner(final Activity activity, ViewGroup viewGroup, int size, final AdLoadListener innerListener) {
        ISBannerSize iSBannerSize = ISBannerSize.BANNER;
        // Size 2 gives RECTANGLE and size 3 gives LARGE. Any other value, such as 0 or 1, keeps
        // the default BANNER.
        if (size == 2) {
            iSBannerSize = ISBannerSize.RECTANGLE;
        } else if (size == 3) {
            iSBannerSize = ISBannerSize.LARGE;
        }
        // The new layout replaces any reference held before and is the one destroyBanner will act
        // on.
        bannerLayout = IronSource.createBanner(activity, iSBannerSize);
        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                if (innerListener != null) {
                    innerListener.onAdLoaded();
                }
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
                Log.v("JvL", "IronSource banner failed: " + ironSourceError.getErrorMessage());
                // runOnUiThread runs the removal at once when already on the UI thread and
                // otherwise queues it, so it may finish after innerListener.onAdFailed.
                activity.runOnUiThread(new ViewRemovalTask(viewGroup, 1));
                if (innerListener != null) {
                    innerListener.onAdFailed();
                }
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });
        // With a null container the layout is still created and stored, but it is never added or
        // loaded.
        if (viewGroup != null) {
            viewGroup.addView(bannerLayout);
            IronSource.loadBanner(bannerLayout);
        }
    }
}
