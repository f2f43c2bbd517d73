/*
 * Sends banner, native and interstitial requests down one of several network paths chosen by a
 * short type string, and loads the ad configuration from preferences at start-up. initAds stores
 * the prefs name and copies stored ids into AdUnitKeys. It then gives the shared interval to
 * InterstitialManager and BannerManager, fills AdConfig lists from JSON arrays, initializes
 * MobileAds and preloads interstitials. The show and load methods read AdConfig and AdUnitKeys
 * afterwards, and the "is" paths record the current banner in BannerManager static fields so the
 * next request can destroy it first. The "sa" and "fb" types and unknown types only report failure
 * or closing, which lets the chain loaders move on to the next type.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import ads.config.AdConfigManager;
import placement.AdPlacementProvider;
import util.AppConstants;
import util.StringUtils;

/**
 * Holds no state of its own; every method is static and shares state through AdConfig, AdUnitKeys,
 * BannerManager and InterstitialManager.
 */
public class AdManager {
    /**
     * Loads a banner of the given type into container and reports the outcome to listener; for the
     * "am" type, spot picks the size: 1 BANNER, 2 MEDIUM_RECTANGLE, 3 SMART_BANNER. When disabled,
     * the container is hidden and onAdLoaded is reported, so a BannerChainLoader treats a disabled
     * banner as finished and does not try another type.
     */
    public static void showBanner(final Activity context, final ViewGroup container, int spot, boolean disabled, String adType, final AdLoadListener listener) {
        if (disabled) {
            container.setVisibility(View.GONE);
            if (listener != null) {
                listener.onAdLoaded();
            }
            return;
        }

        // A null type reports failure without changing the container's visibility.
        if (adType == null) {
            if (listener != null) {
                listener.onAdFailed();
            }
            return;
        }
        // The "am" banner id comes from AdConfig.resolveAmBanner, the same source loadNative falls
        // back to when no native id is configured.
        if (adType.equals("am")) {
            String id = AdConfig.getInstance().resolveAmBanner(context);
            if (disabled) {
                container.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                return;
            }
            Log.v("JvL", "Admob banner id: " + id);
            // A banner view is built only when the resolved id is non-empty and
            // StringUtils.isAdAllowed passes for this context; otherwise the container is hidden
            // and failure is reported at once.
            if (!StringUtils.isEmpty(id) && StringUtils.isAdAllowed(context)) {
                AdView view = new AdView(context);
                view.setAdUnitId(id);
                // A spot other than 1, 2 or 3 leaves the ad size unset on the view.
                if (spot == 3) {
                    view.setAdSize(AdSize.SMART_BANNER);
                } else if (spot == 2) {
                    view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                } else if (spot == 1) {
                    view.setAdSize(AdSize.BANNER);
                }
                // BannerAdListener hides the container if the load fails and forwards the result,
                // so listener hears back later, not during this call.
                BannerAdListener adListener = new BannerAdListener(container, listener);
                view.setAdListener(adListener);
                container.addView(view);
                view.loadAd(new AdRequest.Builder().build());
            } else {
                container.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onAdFailed();
                }
            }
        } else if (adType.equals("sa")) {
            if (listener != null) {
                listener.onAdFailed();
            }
        } else if (adType.equals("fb")) {
            if (listener != null) {
                listener.onAdFailed();
            }
        } else if (adType.equals("al")) {
            AdConfig conf = AdConfig.getInstance();
            // spot 2 looks up alRewarded and other spots look up alBanner. A null or empty config id
            // falls back to the AdUnitKeys default.
            if (spot == 2) {
                if (conf.alRewarded != null && !conf.alRewarded.equals("")) {
                    AdPlacementProvider.getInstance().getPlacementId(context, conf.alRewarded, false);
                } else {
                    AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.alRewarded, false);
                }
            } else {
                if (conf.alBanner != null && !conf.alBanner.equals("")) {
                    AdPlacementProvider.getInstance().getPlacementId(context, conf.alBanner, false);
                } else {
                    AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.alBanner, false);
                }
            }
            AdConfigManager.hideView(container, listener);
        } else if (adType.equals("is")) {
            // When isAdAllowed fails, the container (if not null) is hidden and failure is
            // reported before any banner is touched.
            if (!StringUtils.isAdAllowed(context)) {
                if (container != null) {
                    container.setVisibility(View.GONE);
                }
                if (listener != null) {
                    listener.onAdFailed();
                }
                return;
            }

            // show banner
            BannerManager.destroyBanner(BannerManager.bannerActivityKey);
            // The banner from the previous "is" request has already been destroyed above, found
            // through the activity hashCode that request stored in bannerActivityKey.
            Log.v("JvL", "IronSource load banner");
            BannerManager.loadBanner(context, container, spot, listener);
            // The activity key, container and size are recorded after loadBanner is called, so the
            // next banner or native request can destroy this banner first.
            BannerManager.bannerActivityKey = context.hashCode();
            BannerManager.bannerContainer = container;
            BannerManager.bannerSize = spot;
        } else if (adType.equals("mp")) {
            AdConfig conf = AdConfig.getInstance();
            // Same lookup pattern as "al": mpRewarded for spot 2, mpBanner otherwise, with
            // AdUnitKeys defaults. No listener callback is made on this path.
            if (spot == 2) {
                if (conf.mpRewarded != null && !conf.mpRewarded.equals("")) {
                    AdPlacementProvider.getInstance().getPlacementId(context, conf.mpRewarded, false);
                } else {
                    AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.mpRewarded, false);
                }
            } else {
                if (conf.mpBanner != null && !conf.mpBanner.equals("")) {
                    AdPlacementProvider.getInstance().getPlacementId(context, conf.mpBanner, false);
                } else {
                    AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.mpBanner, false);
                }
            }
        } else {
            if (listener != null) {
                listener.onAdFailed();
            }
        }
    }

    /**
     * Requests a native ad of the given type and passes the result, either an ad object or a view,
     * to callback.onResult, or calls onFailure. The container is only stored, and only by the "is"
     * path.
     */
    public static void loadNative(final Activity context, final String adType, final ViewGroup container, int spot, boolean disabled, final AdCallback callback) {
        if (adType == null) {
            if (callback != null) {
                callback.onFailure();
            }
            return;
        }
        if (adType.equals("am")) {
            // get admob native id
            AdConfig conf = AdConfig.getInstance();
            String id;
            // Uses the configured amNative id when it is set, otherwise the AdUnitKeys.amNative key.
            if (conf.amNative != null && !conf.amNative.equals("")) {
                id = AdPlacementProvider.getInstance().getPlacementId(context, conf.amNative, false);
            } else {
                id = AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.amNative, false);
            }
            Log.v("JvL", "Admob native id: " + id);
            // With a non-empty native id, an AdLoader is built whose successes go to
            // NativeAdLoadedListener and whose failures go to NativeAdFailListener, both wrapping
            // callback.
            if (!StringUtils.isEmpty(id)) {
                AdLoader.Builder builder = new AdLoader.Builder(context, id);
                NativeAdLoadedListener listener = new NativeAdLoadedListener(callback);
                builder.forUnifiedNativeAd(listener).build();
                NativeAdFailListener failListener = new NativeAdFailListener(callback);
                AdLoader loader = builder.withAdListener(failListener).build();
                loader.loadAd(new AdRequest.Builder().build());
            } else {
                // Without a native id, it falls back to the banner id and hands back a
                // MEDIUM_RECTANGLE AdView right away; no loadAd call is made on that view here.
                id = AdConfig.getInstance().resolveAmBanner(context);
                if (!StringUtils.isEmpty(id)) {
                    Log.v("JvL", "Admob native rectangle id: " + id);
                    AdView view = new AdView(context);
                    view.setAdUnitId(id);
                    view.setAdSize(AdSize.MEDIUM_RECTANGLE);
                    if (callback != null) {
                        callback.onResult(view);
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        } else if (adType.equals("sa")) {
            if (callback != null) {
                callback.onFailure();
            }
        } else if (adType.equals("fb")) {
            if (callback != null) {
                callback.onFailure();
            }
        } else if (adType.equals("al")) {
            AdConfig conf = AdConfig.getInstance();
            if (conf.alNative != null && !conf.alNative.equals("")) {
                AdPlacementProvider.getInstance().getPlacementId(context, conf.alNative, false);
            } else {
                AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.alNative, false);
            }
            if (callback != null) {
                callback.onFailure();
            }
        } else if (adType.equals("is")) {
            if (!StringUtils.isAdAllowed(context)) {
                if (callback != null) {
                    callback.onFailure();
                }
                return;
            }

            // show native
            BannerManager.destroyBanner(BannerManager.bannerActivityKey);
            // For "is", a RECTANGLE banner is created and handed to the callback at once, before
            // any load result; its later events go to a NativeBannerForwarder that wraps the same
            // callback.
            BannerManager.bannerLayout = IronSource.createBanner(context, ISBannerSize.RECTANGLE);
            NativeBannerForwarder forwarder = new NativeBannerForwarder(callback);
            BannerManager.bannerLayout.setBannerListener(forwarder);
            Log.v("JvL", "IronSource NATIVE loadBanner");
            if (callback != null) {
                callback.onResult(BannerManager.bannerLayout);
            }
            BannerManager.bannerActivityKey = context.hashCode();
            BannerManager.bannerContainer = container;
            // Size 2 is recorded, the same number showBanner uses as the spot for the medium
            // rectangle.
            BannerManager.bannerSize = 2;
        } else if (adType.equals("mp")) {
            // No callback is made on the "mp" native path.
            AdConfig conf = AdConfig.getInstance();
            if (conf.mpNative != null && !conf.mpNative.equals("")) {
                AdPlacementProvider.getInstance().getPlacementId(context, conf.mpNative, false);
            } else {
                AdPlacementProvider.getInstance().getPlacementId(context, AdUnitKeys.mpNative, false);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Shows an interstitial of the given type and reports the result to listener. onAdClosed means
     * the ad was closed or nothing should be shown. onAdDismissed means no ad was ready or ads
     * were not allowed, which InterstitialChainLoader takes as a signal to try the next type.
     */
    public static void showInterstitial(final Activity context, boolean disabled, String adType, boolean useHome, final AdClosedListener listener) {
        if (disabled) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        }
        if (adType == null) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        } else if (adType.equals("sa")) {
            if (listener != null) {
                listener.onAdClosed();
            }
            return;
        } else if (adType.equals("am")) {
            // show admob inter
            if (useHome) {
                InterstitialManager.showInterstitial(context, listener, disabled, InterstitialManager.homeInterstitialAd, true);
            } else {
                InterstitialManager.showInterstitial(context, listener, disabled, InterstitialManager.interstitialAd, false);
            }
        } else if (adType.equals("fb")) {
            if (listener != null) {
                listener.onAdClosed();
            }
        } else if (adType.equals("al")) {
            if (listener != null) {
                listener.onAdClosed();
            }
        } else if (adType.equals("is")) {
            if (StringUtils.isAdAllowed(context)) {
                // Each call installs a new forwarder as the IronSource interstitial listener, so
                // the close events go to the most recent caller's listener.
                InterstitialForwarder forwarder = new InterstitialForwarder(listener);
                IronSource.setInterstitialListener(forwarder);
                // BannerManager.minIntervalMillis holds the per_inner interval set in initAds and is
                // compared like InterstitialManager.minIntervalMillis. Example: with an interval of 30000 and the last
                // show at 10000, a call at 35000 gives a gap of 25000, so it is skipped with
                // onAdClosed.
                if ((System.currentTimeMillis() - BannerManager.lastShownTime) > BannerManager.minIntervalMillis) {
                    // isInterstitialReady gates the show, and lastShownTime moves only when an ad
                    // is actually shown, so an attempt with no ready ad does not restart the
                    // interval.
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                        BannerManager.lastShownTime = System.currentTimeMillis();
                    } else {
                        // With no ready ad, a load is started for a later call, and onAdDismissed
                        // lets a chain try another type now.
                        IronSource.loadInterstitial();
                        if (listener != null) {
                            listener.onAdDismissed();
                        }
                    }
                } else {
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            } else {
                // When ads are not allowed for this context, the result is onAdDismissed, as on
                // the AdMob path, so a chain still moves on.
                if (listener != null) {
                    listener.onAdDismissed();
                }
            }
        } else if (adType.equals("mp")) {
            // nothing is shown and no callback is made
        } else {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    /**
     * "is" and "mp" report onAdLoaded at once without loading anything, so preloading stops at
     * them. "am" loads the main ad from amInterstitial and the home ad from amHomeInterstitial;
     * only the main load reports to the listener.
     */
    public static void loadInterstitialForType(final Context context, String type, final AdRetryListener listener) {
        if (type == null) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        } else if (type.equals("sa")) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        } else if (type.equals("am")) {
            AdConfig config = AdConfig.getInstance();
            // Both loads keep the first ad object they create; once InterstitialManager holds a
            // main ad, later calls report onAdLoaded at once without a new request.
            // loadHomeInterstitial returns without any callback on an empty id, so a missing home
            // id does not change the result.
            InterstitialManager.loadInterstitial(context, config.resolveAmInterstitial(context), listener);
            InterstitialManager.loadHomeInterstitial(context, config.resolveAmHomeInterstitial(context), null);
        } else if (type.equals("fb")) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        } else if (type.equals("al")) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        } else if (type.equals("is")) {
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else if (type.equals("mp")) {
            if (listener != null) {
                listener.onAdLoaded();
            }
        } else {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }
    }

    /**
     * Tries the types in AdConfig.loadedAds in order, moving to the next one only after the
     * previous one reports onLoadFailed, and stops at the first onAdLoaded or after the fourth
     * entry. Example: with ["sa", "am", "is"], "sa" fails at once and "am" starts a load; "is" is
     * tried only if that load fails. When no list is loaded, only the "am" type is preloaded, with
     * no fallback.
     */
    public static void preloadInterstitials(final Context context) {
        boolean loaded = AdConfig.getInstance().hasLoadedAds();
        if (loaded) {
            AdManager.loadInterstitialForType(context, AdConfig.getInstance().loadedAds.get(0), new AdRetryListener() {
                @Override
                public void onLoadFailed() {
                    if (AdConfig.getInstance().loadedAds.size() > 1) {
                        AdManager.loadInterstitialForType(context, AdConfig.getInstance().loadedAds.get(1), new AdRetryListener() {
                            @Override
                            public void onLoadFailed() {
                                if (AdConfig.getInstance().loadedAds.size() > 2) {
                                    AdManager.loadInterstitialForType(context, AdConfig.getInstance().loadedAds.get(2), new AdRetryListener() {
                                        @Override
                                        public void onLoadFailed() {
                                            if (AdConfig.getInstance().loadedAds.size() > 3) {
                                                AdManager.loadInterstitialForType(context, AdConfig.getInstance().loadedAds.get(3), null);
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onAdLoaded() {

                            }
                        });
                    }
                }

                @Override
                public void onAdLoaded() {

                }
            });
        } else {
            // load AM default
            AdManager.loadInterstitialForType(context, "am", null);
        }
    }

    /**
     * Each stored id that is non-empty overwrites the matching AdUnitKeys default, which
     * showBanner and loadNative fall back to when AdConfig holds no id. Empty or missing values
     * keep the built-in key.
     */
    public static void initAds(final Context context, final String prefsName) {
        AppConstants.prefsName = prefsName;

        String amBanner = AppConstants.getString(context, "am_ba");
        if (!StringUtils.isEmpty(amBanner)) {
            AdUnitKeys.amBanner = amBanner;
        }

        String amInter = AppConstants.getString(context, "am_in");
        if (!StringUtils.isEmpty(amInter)) {
            AdUnitKeys.amInterstitial = amInter;
        }

        String amHImeInter = AppConstants.getString(context, "am_home_in");
        if (!StringUtils.isEmpty(amHImeInter)) {
            AdUnitKeys.amHomeInterstitial = amHImeInter;
        }

        String amNative = AppConstants.getString(context, "am_na");
        if (!StringUtils.isEmpty(amNative)) {
            AdUnitKeys.amNative = amNative;
        }

        String amVideo = AppConstants.getString(context, "am_vi");
        if (!StringUtils.isEmpty(amVideo)) {
            AdUnitKeys.amVideo = amVideo;
        }

        String amOpen = AppConstants.getString(context, "am_oa");
        if (!StringUtils.isEmpty(amOpen)) {
            // not used
        }

        String fbBanner = AppConstants.getString(context, "fb_ba");
        if (!StringUtils.isEmpty(fbBanner)) {
            // not used
        }

        String fbRewarded = AppConstants.getString(context, "fb_re");
        if (!StringUtils.isEmpty(fbRewarded)) {
            // not used
        }

        String fbInter = AppConstants.getString(context, "fb_in");
        if (!StringUtils.isEmpty(fbInter)) {
            // not used
        }

        String fbHomeInter = AppConstants.getString(context, "fb_home_in");
        if (!StringUtils.isEmpty(fbHomeInter)) {
            // not used
        }

        String fbNative = AppConstants.getString(context, "fb_na");
        if (!StringUtils.isEmpty(fbNative)) {
            // not used
        }

        String fbVideo = AppConstants.getString(context, "fb_vi");
        if (!StringUtils.isEmpty(fbVideo)) {
            // not used
        }

        String saId = AppConstants.getString(context, "sa_id");
        if (!StringUtils.isEmpty(saId)) {
            // not used
        }

        // The per_inner value is read from the preferences file named by prefsName set above and
        // defaults to 0. Only a positive value replaces the interval. Both managers get the same
        // gap, but each keeps its own last-shown time.
        long perInner = context.getSharedPreferences(AppConstants.prefsName, Context.MODE_PRIVATE).getLong("per_inner", 0);
        if (perInner > 0) {
            InterstitialManager.minIntervalMillis = perInner;
            BannerManager.minIntervalMillis = perInner;
        }

        String alBanner = AppConstants.getString(context, "al_ba");
        if (!StringUtils.isEmpty(alBanner)) {
            AdUnitKeys.alBanner = alBanner;
        }

        String alRewarded = AppConstants.getString(context, "al_re");
        if (!StringUtils.isEmpty(alRewarded)) {
            AdUnitKeys.alRewarded = alRewarded;
        }

        String alInter = AppConstants.getString(context, "al_in");
        if (!StringUtils.isEmpty(alInter)) {
            AdUnitKeys.alInterstitial = alInter;
        }

        String alVideo = AppConstants.getString(context, "al_vi");
        if (!StringUtils.isEmpty(alVideo)) {
            // not used
        }

        String alNative = AppConstants.getString(context, "al_na");
        if (!StringUtils.isEmpty(alNative)) {
            AdUnitKeys.alNative = alNative;
        }

        String isSource = AppConstants.getString(context, "is_id");
        if (!StringUtils.isEmpty(isSource)) {
            AdUnitKeys.ironSourceId = isSource;
        }

        String mpBanner = AppConstants.getString(context, "mp_ba");
        if (!StringUtils.isEmpty(mpBanner)) {
            AdUnitKeys.mpBanner = mpBanner;
        }

        String mpRewarded = AppConstants.getString(context, "mp_re");
        if (!StringUtils.isEmpty(mpRewarded)) {
            AdUnitKeys.mpRewarded = mpRewarded;
        }

        String mpInter = AppConstants.getString(context, "mp_in");
        if (!StringUtils.isEmpty(mpInter)) {
            // not used
        }

        String mpVideo = AppConstants.getString(context, "mp_vi");
        if (!StringUtils.isEmpty(mpVideo)) {
            // not used
        }

        String mpNative = AppConstants.getString(context, "mp_na");
        if (!StringUtils.isEmpty(mpNative)) {
            AdUnitKeys.mpNative = mpNative;
        }

        // ads done, settings below
        String adtypes = AppConstants.getString(context, "ad_type_list");
        // ad_type_list is a JSON array of type strings, passed in order to AdConfig.setLoadedAds;
        // a malformed array only prints the stack trace and leaves AdConfig's list untouched.
        if (!StringUtils.isEmpty(adtypes)) {
            try {
                JSONArray array = new JSONArray(adtypes);
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.optString(i));
                }
                AdConfig.getInstance().setLoadedAds(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String rewtypes = AppConstants.getString(context, "ad_reward_type_list");
        if (!StringUtils.isEmpty(rewtypes)) {
            try {
                // This and the two settings below assign the parsed list only after parsing
                // succeeds, so a JSON error keeps the field's earlier value.
                List<String> list = parseStringList(rewtypes);
                AdConfig.getInstance().nativeNetworks = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String allow = AppConstants.getString(context, "nation_allow");
        if (!StringUtils.isEmpty(allow)) {
            try {
                List<String> list = parseStringList(allow);
                AdConfig.getInstance().nationAllow = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String forbidden = AppConstants.getString(context, "nation_forbid");
        if (!StringUtils.isEmpty(forbidden)) {
            try {
                List<String> list = parseStringList(forbidden);
                AdConfig.getInstance().nationForbid = list;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Preloading runs after loadedAds and the interval have been set above, because
        // preloadInterstitials reads the list and the interstitial loads it starts depend on the
        // ids copied earlier.
        MobileAds.initialize(context);
        AdManager.preloadInterstitials(context);

        AdPlacementProvider.getInstance().initialize(context);
    }

    /**
     * Turns a JSON array string into a list of its elements' string forms, keeping their order;
     * "[]" gives an empty list, and a string that is not a JSON array throws JSONException to the
     * caller.
     */
    public static List<String> parseStringList(String input) throws JSONException {
        JSONArray array = new JSONArray(input);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
