/*
 * Keeps the app's ad unit ids in one lazily created shared instance and turns them into keys
 * through AdPlacementProvider. configure stores every id and resolves the keys. It starts
 * IronSource through BannerManager when that key is non-empty and the context is an Activity. It
 * creates the shared RewardedVideoManager when the video key is non-empty, then calls
 * AdManager.preloadInterstitials. The resolve methods read the stored fields afterwards, so they
 * give configured values only after configure has run. setLoadedAds and hasLoadedAds record and
 * query which networks were loaded.
 */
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
     * Public and mutable, so code that assigns it directly changes what getInstance returns.
     */
    public static AdConfig instance;

    public String amBanner;
    public String amHomeInterstitial;
    public String saId;
    public String amInterstitial;
    public String mpInterstitial;
    public String amVideo;
    /**
     * Null until setLoadedAds runs. It holds the caller's list itself, so later changes to that
     * list show up here.
     */
    public List<String> loadedAds;
    public String amNative;
    public String ironSourceId;
    public String alInterstitial;
    public String alBanner;
    public String mpBanner;
    public String mpRewarded;
    public String mpNative;
    public String alRewarded;

    public String alNative;

    public List nativeNetworks;
    public List<String> nationAllow;
    public List<String> nationForbid;

    /**
     * The object is created on the first call that finds instance null. Every later call returns
     * that same object until the field is reassigned.
     */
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
    public String resolveAmBanner(Context context) {
        if (amBanner != null && !amBanner.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, amBanner, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amBanner, false);
    }

    /**
     * Same fallback rule as resolveAmBanner, with AdUnitKeys.amHomeInterstitial as the default
     * key.
     */
    public String resolveAmHomeInterstitial(Context context) {
        if (amHomeInterstitial != null && !amHomeInterstitial.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, amHomeInterstitial, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amHomeInterstitial, false);
    }

    /**
     * Same fallback rule, with AdUnitKeys.amInterstitial as the default key.
     */
    public String resolveAmInterstitial(Context context) {
        if (amInterstitial != null && !amInterstitial.equals("")) {
            return AdPlacementProvider.getInstance().getString(context, amInterstitial, false);
        }
        return AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amInterstitial, false);
    }

    /**
     * Stores the ids and resolves their keys. IronSource starts only when the context is an
     * Activity and the IronSource app key resolves to a non-empty value. Always returns 1.
     */
    public int configure(Context context, String amBanner, String amInterstitial, String amHomeInterstitial,
                         String amVideo, String amNative, String amOpen, String fbBanner, String fbRewarded,
                         String fbInterstitial, String fbHomeInterstitial, String fbVideo, String fbNative,
                         String saId, String alBanner, String alRewarded, String alInterstitial, String alVideo,
                         String alNative, String ironSourceId, String mpBanner, String mpRewarded,
                         String mpInterstitial, String mpVideo, String mpNative) {
        // Each key stays empty unless its id was given, so the non-empty check after each block
        // skips that network.
        String mpInterstitialKey = "";
        String ironSourceKey = "";
        String alInterstitialKey = "";
        String saKey = "";
        String amVideoKey = "";

        // The fields are stored before resolving because the lookups read this.mpInterstitial and
        // the other fields, not the parameters.
        this.mpBanner = mpBanner;
        this.mpRewarded = mpRewarded;
        this.mpInterstitial = mpInterstitial;
        this.mpNative = mpNative;
        if (mpInterstitial != null && !mpInterstitial.equals("")) {
            mpInterstitialKey = AdPlacementProvider.getInstance().getString(context, this.mpInterstitial, false);
        }
        if (mpInterstitialKey != null && !mpInterstitialKey.equals("") && (context instanceof Activity)) {
            Activity activity = (Activity) context;
        }

        this.ironSourceId = ironSourceId;
        if (ironSourceId != null && !ironSourceId.equals("")) {
            ironSourceKey = AdPlacementProvider.getInstance().getString(context, this.ironSourceId, false);
        }
        // The cast is guarded by instanceof. A plain Context, or an id that resolves to null or
        // empty, leaves IronSource uninitialized, and destroyedBanners stays as it was.
        if (ironSourceKey != null && !ironSourceKey.equals("") && (context instanceof Activity)) {
            BannerManager.initSdk((Activity) context, ironSourceKey);
        }

        this.alBanner = alBanner;
        this.alInterstitial = alInterstitial;
        this.alRewarded = alRewarded;
        this.alNative = alNative;
        if (alInterstitial != null && !alInterstitial.equals("")) {
            alInterstitialKey = AdPlacementProvider.getInstance().getString(context, this.alInterstitial, false);
        }
        if (alInterstitialKey != null && !alInterstitialKey.equals("") && (context instanceof Activity)) {
            Activity activity = (Activity) context;
        }

        this.saId = saId;
        if (saId != null && !saId.equals("")) {
            saKey = AdPlacementProvider.getInstance().getString(context, this.saId, false);
        }
        StringUtils.isEmpty(saKey);

        // These stored values are what resolveAmBanner, resolveAmInterstitial and
        // resolveAmHomeInterstitial use later.
        this.amBanner = amBanner;
        this.amInterstitial = amInterstitial;
        this.amHomeInterstitial = amHomeInterstitial;
        this.amVideo = amVideo;
        this.amNative = amNative;
        // Like the resolve methods, a null or empty amVideo falls back to AdUnitKeys.amVideo.
        if (amVideo != null && !amVideo.equals("")) {
            amVideoKey = AdPlacementProvider.getInstance().getString(context, this.amVideo, false);
        } else {
            amVideoKey = AdPlacementProvider.getInstance().getString(context, AdUnitKeys.amVideo, false);
        }
        if (amVideoKey != null && !amVideoKey.equals("")) {
            // The manager is created only when none exists. A second configure call reuses the
            // first instance, built with the first context.
            if (RewardedVideoManager.instance == null) {
                RewardedVideoManager.instance = new RewardedVideoManager(context);
            }
            RewardedVideoManager.instance.getClass();
        }
        // Runs last, after every field is assigned, whichever ids were supplied.
        AdManager.preloadInterstitials(context);

        return 1;
    }

    /**
     * Builds a comma-separated log line with no separator after the last item. For example, ["a",
     * "b", "c"] gives "a, b, c", and an empty list logs "ListAd: " and stores the empty list. A
     * null list throws NullPointerException at size() before anything is stored.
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
     * Null and empty are treated alike, so this is false before setLoadedAds and after it receives
     * an empty list.
     */
    public boolean hasLoadedAds() {
        return this.loadedAds != null && this.loadedAds.size() > 0;
    }
}
