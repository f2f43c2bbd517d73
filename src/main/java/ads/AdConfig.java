package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

import placement.AdPlacementProvider;
import util.StringUtils;

/**
 * Quản lý cấu hình quảng cáo và khởi tạo các thành phần quảng cáo.
 */
public class AdConfig {
    /**
     * Shared single instance, created lazily by getInstance.
     */
    public static AdConfig instance;

    public String firstId;
    public String secondId;
    public String logId;
    public String thirdId;
    public String errorId;
    public String initId;
    public List<String> loadedAds;
    public String splashId;
    public String toastId;
    public String rewardId;
    public String videoId;
    public String analyticsId;
    public String trackingId;
    public String fallbackId;
    public String promoId;

    public String popupId;

    public List bannerIds;
    public List<String> interstitialIds;
    public List<String> rewardedIds;

    public static AdConfig getInstance() {
        if (instance == null) {
            instance = new AdConfig();
        }
        return instance;
    }

    /**
     * A null or empty configured id falls back to the default key in AdUnitKeys. Either way the key
     * is resolved through AdPlacementProvider.
     */
    public String resolveFirstId(Context context) {
        if (firstId != null && !firstId.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, firstId, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amBanner, false);
    }

    public String resolveSecondId(Context context) {
        if (secondId != null && !secondId.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, secondId, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amHomeInterstitial, false);
    }

    public String resolveThirdId(Context context) {
        if (thirdId != null && !thirdId.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, thirdId, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amInterstitial, false);
    }

    /**
     * Stores the ids and resolves their keys. IronSource starts only when the context is an
     * Activity and the toast key resolves to a non-empty value. Always returns 1.
     */
    public int configure(Context context, String firstId, String thirdId, String secondId, String initId,
                         String splashId, String bannerId, String nativeId, String interstitialId,
                         String rewardedId, String openAppId, String collapsibleId, String mrecId,
                         String logId, String videoId, String promoId, String rewardId, String extraId,
                         String popupId, String toastId, String analyticsId, String trackingId,
                         String errorId, String extraKey, String fallbackId) {
        String errorKey = "";
        String toastKey = "";
        String rewardKey = "";
        String logKey = "";
        String initKey = "";

        this.analyticsId = analyticsId;
        this.trackingId = trackingId;
        this.errorId = errorId;
        this.fallbackId = fallbackId;
        if (errorId != null && !errorId.equals("")) {
            errorKey = AdPlacementProvider.getInstance().getString(context, this.errorId, false);
        }
        if (errorKey != null && !errorKey.equals("") && (context instanceof Activity)) {
            Activity activity = (Activity) context;
        }

        // The toast key is used as the IronSource app key for BannerManager.initSdk.
        this.toastId = toastId;
        if (toastId != null && !toastId.equals("")) {
            toastKey = AdPlacementProvider.getInstance().getString(context, this.toastId, false);
        }
        if (toastKey != null && !toastKey.equals("") && (context instanceof Activity)) {
            BannerManager.initSdk((Activity) context, toastKey);
        }

        this.videoId = videoId;
        this.rewardId = rewardId;
        this.promoId = promoId;
        this.popupId = popupId;
        if (rewardId != null && !rewardId.equals("")) {
            rewardKey = AdPlacementProvider.getInstance().getString(context, this.rewardId, false);
        }
        if (rewardKey != null && !rewardKey.equals("") && (context instanceof Activity)) {
            Activity activity = (Activity) context;
        }

        this.logId = logId;
        if (logId != null && !logId.equals("")) {
            logKey = AdPlacementProvider.getInstance().getString(context, this.logId, false);
        }
        StringUtils.isEmpty(logKey);

        this.firstId = firstId;
        this.thirdId = thirdId;
        this.secondId = secondId;
        this.initId = initId;
        this.splashId = splashId;
        // Like the resolve methods, a null or empty initId falls back to AdUnitKeys.amVideo.
        if (initId != null && !initId.equals("")) {
            initKey = AdPlacementProvider.getInstance().getString(context, this.initId, false);
        } else {
            initKey = AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amVideo, false);
        }
        if (initKey != null && !initKey.equals("")) {
            // RewardedVideoManager is created at most once and reused on later calls.
            if (RewardedVideoManager.instance == null) {
                RewardedVideoManager.instance = new RewardedVideoManager(context);
            }
            RewardedVideoManager.instance.getClass();
        }
        // Interstitial preloading runs whether or not any key resolved.
        AdManager.preloadInterstitials(context);

        return 1;
    }

    /**
     * Logs the list joined with ", ", for example ["a", "b"] gives "a, b", then keeps the list
     * that was passed in.
     */
    public void setLoadedAds(List<String> loadedNetworks) {
        String logString = "";
        for (int i = 0; i < loadedNetworks.size(); i++) {
            String separator = (i == loadedNetworks.size() - 1) ? "" : ", ";
            logString = logString + loadedNetworks.get(i) + separator;
        }
        Log.v("JvL", "ListAd: " + logString);
        this.loadedAds = loadedNetworks;
    }

    /**
     * False when no list was set and when the list is empty.
     */
    public boolean hasLoadedAds() {
        return this.loadedAds != null && this.loadedAds.size() > 0;
    }
}
