/*
 * Handles the Retrofit reply carrying the remote config. The body is a list of numbers; it is
 * turned back into bytes and then parsed as a JSON array of objects. Entries keyed by the app's
 * own package name and by "common" supply ad lists, on/off flags and an interval, and after the
 * scan the app-specific values take precedence over common ones. The results are written to
 * AdConfig, AdConfigManager, SharedPreferences and the static minimum intervals of
 * InterstitialManager and BannerManager, and the outcome is reported through
 * AdConfigManager.sendProcessResponse. When the owner has a callback, the same array also fills
 * the splash screen's channel and popular lists before an update dialog may be shown. Failures go
 * through onFailure, which reports failure and lets the splash screen continue.
 */
package update;

import android.content.Context;
import android.content.SharedPreferences;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ads.AdConfig;
import ads.AdManager;
import ads.BannerManager;
import ads.InterstitialManager;
import ads.config.AdConfigManager;
import app.ui.SplashCallback;
import util.AppConstants;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigResponseHandler implements Callback<ArrayList<Object>> {
    public final UpdateHelper owner;
    public final Context context;
    public final int versionCode;

    public ConfigResponseHandler(UpdateHelper owner, Context context, int versionCode) {
        this.owner = owner;
        this.context = context;
        this.versionCode = versionCode;
    }

    @Override
    public void onResponse(Call<ArrayList<Object>> call, Response<ArrayList<Object>> response) {
        JSONArray finalArray = null;
        if (response.isSuccessful()) {
            JSONArray rawArray = new JSONArray(response.body());
            String pkgName = this.context.getPackageName();
            // Any failure here, such as a non-integer element or text that is not a JSON array,
            // leaves finalArray null and is reported through onFailure().
            try {
                // Each element holds one character code of the config text, stored as 2203 minus the code.
                byte[] decoded = new byte[rawArray.length()];
                for (int i = 0; i < rawArray.length(); i++) {
                    // The byte cast keeps only the low 8 bits; for example, element 2000 gives
                    // 203, which is stored as -53.
                    decoded[i] = (byte) (2203 - rawArray.getInt(i));
                }
                // Uses the platform default charset, which is UTF-8 on Android.
                String decodedStr = new String(decoded);
                finalArray = new JSONArray(decodedStr);
            } catch (Exception e) {
                finalArray = null;
            }
            // Reporting through onFailure with a null call also advances the splash screen, so
            // returning here skips all config handling.
            if (finalArray == null) {
                onFailure(null, new Throwable("Cannot parse array json"));
                return;
            }
            Context ctx = this.context;
            boolean shouldReturn = false;
            int updateInfo = 0;
            List<String> ids = null;
            List<String> rewardIds = null;
            List<String> commonRewardIds = null;
            List<String> commonIds = null;
            // Flags use three states: 1 for true, 0 for false, and -1 when the key is missing or
            // not a boolean.
            int hideAdHome = -1;
            int disableSa = -1;
            int commonDisableSa = -1;
            int hideMyAd = -1;
            int commonHideMyAd = -1;
            int commonHideAdHome = -1;
            // Interval values stay 0 when no entry supplies them and become -1 when they cannot be
            // read; only positive values are applied later.
            long perInterstitial = 0;
            long apiIntervalMillis = 0;
            int result = 0;
            try {
                for (int i2 = 0; i2 < finalArray.length(); i2++) {
                    JSONObject obj = finalArray.getJSONObject(i2);
                    Iterator<String> keys = obj.keys();
                    // A break here leaves only the key loop; the shouldReturn check after it stops
                    // the outer loop as well.
                    while (true) {
                        if (!keys.hasNext()) {
                            break;
                        }
                        String key = keys.next();
                        if (key.equals(pkgName)) {
                            int opResult = AdConfigManager.parseUpdateInfo(ctx, obj, key, versionCode);
                            updateInfo = opResult;
                            // Update code 2 reports success at once and stops the scan, so every
                            // later save is skipped by the shouldReturn guard, but the splash
                            // handling below still runs.
                            if (opResult == 2) {
                                AdConfigManager.sendProcessResponse(ctx, true, 2);
                                shouldReturn = true;
                                break;
                            }

                            List<String> list = AdConfigManager.parseStringList(obj, key, "ads_list");
                            ids = list;
                            // An empty or missing app ad list changes nothing here, which leaves
                            // room for the common list fallback after the scan.
                            if (list != null && !list.isEmpty()) {
                                AdConfig.getInstance().setLoadedAds(ids);
                                AdConfigManager.saveAdTypeList(ctx, ids);
                            }

                            int value = AdConfigManager.parseAdConfig(ctx, obj, key);
                            result = value;

                            try {
                                // getJSONObject or getBoolean throw JSONException when the key is
                                // missing or has the wrong type; the catch turns that into -1.
                                int value2 = obj.getJSONObject(key).getBoolean("disable_sa") ? 1 : 0;
                                disableSa = value2;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                disableSa = -1;
                            }
                            List<String> list2 = AdConfigManager.parseStringList(obj, key, "ads_reward_list");
                            rewardIds = list2;
                            try {
                                int value3 = obj.getJSONObject(key).getBoolean("hide_ad_home") ? 1 : 0;
                                hideAdHome = value3;
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                                hideAdHome = -1;
                            }

                            try {
                                int value4 = obj.getJSONObject(key).getBoolean("hide_my_ad") ? 1 : 0;
                                hideMyAd = value4;
                            } catch (JSONException e3) {
                                e3.printStackTrace();
                                hideMyAd = -1;
                            }
                            AdConfigManager.parseRedirect(ctx, obj, key);
                            try {
                                long ms = obj.getJSONObject(key).getLong("interval");
                                perInterstitial = ms;
                            } catch (JSONException e4) {
                                e4.printStackTrace();
                                perInterstitial = -1;
                            }
                        } else if (key.equals("common")) {
                            // The allow and forbid country lists are stored as parsed, without an
                            // emptiness check, unlike the ad lists.
                            List<String> nationAllow = AdConfigManager.parseStringList(obj, "common", "nation_allow");
                            List<String> nationForbid = AdConfigManager.parseStringList(obj, "common", "nation_forbid");
                            AdConfig.getInstance().nationAllow = nationAllow;
                            AdConfigManager.saveList(ctx, nationAllow, "nation_allow");
                            AdConfig.getInstance().nationForbid = nationForbid;
                            AdConfigManager.saveList(ctx, nationForbid, "nation_forbid");
                            commonIds = AdConfigManager.parseStringList(obj, "common", "ads_list");
                            List<String> list3 = AdConfigManager.parseStringList(obj, "common", "ads_reward_list");
                            commonRewardIds = list3;
                            try {
                                int value5 = obj.getJSONObject("common").getBoolean("disable_sa") ? 1 : 0;
                                commonDisableSa = value5;
                            } catch (JSONException e5) {
                                e5.printStackTrace();
                                commonDisableSa = -1;
                            }

                            try {
                                int value6 = obj.getJSONObject("common").getBoolean("hide_ad_home") ? 1 : 0;
                                commonHideAdHome = value6;
                            } catch (JSONException e6) {
                                e6.printStackTrace();
                                commonHideAdHome = -1;
                            }

                            try {
                                int value7 = obj.getJSONObject("common").getBoolean("hide_my_ad") ? 1 : 0;
                                commonHideMyAd = value7;
                            } catch (JSONException e7) {
                                e7.printStackTrace();
                                commonHideMyAd = -1;
                            }
                            try {
                                // In this branch key equals "common", so this reads the common
                                // object's interval.
                                long ms2 = obj.getJSONObject(key).getLong("interval");
                                apiIntervalMillis = ms2;
                            } catch (JSONException e8) {
                                e8.printStackTrace();
                                apiIntervalMillis = -1L;
                            }
                        }
                    }
                    if (shouldReturn) {
                        break;
                    }
                }
                if (!shouldReturn) {
                    // Falls back to the common ad list only when the app entry gave none, so a
                    // non-empty app list always wins.
                    if ((ids == null || ids.isEmpty()) && commonIds != null && !commonIds.isEmpty()) {
                        AdConfig.getInstance().setLoadedAds(commonIds);
                        AdConfigManager.saveAdTypeList(ctx, commonIds);
                    }

                    // Passes the app reward list, the common reward list and the currently loaded
                    // ads, in that order.
                    AdConfigManager.saveFirstNonEmptyList(ctx, rewardIds, commonRewardIds, AdConfig.getInstance().loadedAds);
                    AdConfigManager.clearSaAdCache(ctx, disableSa, commonDisableSa);
                    if (hideAdHome == 1 || hideAdHome == 0 || (commonHideAdHome == 1 || commonHideAdHome == 0)) {
                        AdConfigManager.getInstance();
                    }
                    // The app's value decides when it is 0 or 1; only when it is -1 does the
                    // common value apply, and if both are -1, setHideMyAd is never called.
                    if (hideMyAd != 1) {
                        if (hideMyAd == 0) {
                            AdConfigManager.getInstance().setHideMyAd(ctx, false);
                        } else if (commonHideMyAd == 1) {
                            AdConfigManager.getInstance().setHideMyAd(ctx, true);
                        } else if (commonHideMyAd == 0) {
                            AdConfigManager.getInstance().setHideMyAd(ctx, false);
                        }
                    } else {
                        AdConfigManager.getInstance().setHideMyAd(ctx, true);
                    }
                    // A positive app interval beats the common one; if neither is positive, the
                    // stored "per_inner" value and both static intervals are left unchanged.
                    if (perInterstitial > 0) {
                        SharedPreferences prefs = ctx.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putLong("per_inner", perInterstitial);
                        editor.apply();
                        InterstitialManager.minIntervalMillis = perInterstitial;
                        BannerManager.minIntervalMillis = perInterstitial;
                    } else if (apiIntervalMillis > 0) {
                        SharedPreferences prefs2 = ctx.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = prefs2.edit();
                        editor2.putLong("per_inner", apiIntervalMillis);
                        editor2.apply();
                        InterstitialManager.minIntervalMillis = apiIntervalMillis;
                        BannerManager.minIntervalMillis = apiIntervalMillis;
                    }
                    // A -1 update code is reported as 0.
                    if (updateInfo == -1) {
                        updateInfo = 0;
                    }
                    // Interstitials are preloaded only when parseAdConfig returned 0.
                    if (result == 0) {
                        AdManager.preloadInterstitials(ctx);
                    }
                    AdConfigManager.sendProcessResponse(ctx, true, updateInfo);
                }
            } catch (Exception ignored) {
                // Settings applied before the exception stay in place, and flow continues to the
                // splash handling below.
                AdConfigManager.sendProcessResponse(ctx, false, updateInfo);
            }
            UpdateHelper.UpdateCallback cb = this.owner.callback;
            if (cb != null) {
                // The cast assumes the owner's callback is a SplashUpdateCallback; any other
                // implementation throws ClassCastException.
                SplashUpdateCallback splashCallback = (SplashUpdateCallback) cb;
                // Both lists are reset first, so they end up empty rather than stale when no entry
                // matches.
                splashCallback.splashActivity.channelsData = new ArrayList<>();
                splashCallback.splashActivity.popularData = new ArrayList<>();
                try {
                    for (int i3 = 0; i3 < finalArray.length(); i3++) {
                        JSONObject obj = finalArray.getJSONObject(i3);
                        Iterator<String> keys = obj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            if (key.equals(splashCallback.splashActivity.getPackageName())) {
                                JSONObject appObj = obj.getJSONObject(key);
                                SplashActivity activity = splashCallback.splashActivity;
                                activity.channelsData = SplashActivity.parseItems(activity, appObj, "channels_data");
                                activity.popularData = SplashActivity.parseItems(activity, appObj, "popular_data");
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException ends the scan, and the lists keep whatever was assigned
                    // before it.
                    e.printStackTrace();
                }
                SplashActivity a = splashCallback.splashActivity;
                a.configFinished = true;
                // The update dialog is shown only while the activity is not finishing and allows
                // dialogs; configFinished is set either way.
                if (!a.isFinishing() && splashCallback.splashActivity.canShowDialog) {
                    UpdateHelper.showUpdateDialog(splashCallback.splashActivity, new SplashCallback(splashCallback, 2));
                }
            }
        } else {
            onFailure(null, null);
        }
    }

    @Override
    public void onFailure(Call<ArrayList<Object>> call, Throwable t) {
        Context context = this.context;
        AdManager.preloadInterstitials(context);
        AdConfigManager.sendProcessResponse(context, false, 0);
        if (this.owner.callback != null) {
            UpdateHelper.UpdateCallback cb = this.owner.callback;
            SplashActivity a = ((SplashUpdateCallback) cb).splashActivity;
            a.configFailed = true;
            a.configFinished = true;
            // Flags the failure on the splash activity before telling it to continue, so it can
            // see why config ended.
            a.continueLaunch();
        }
    }
}
