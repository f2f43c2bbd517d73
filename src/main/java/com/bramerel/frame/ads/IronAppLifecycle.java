/*
 * Restores ad banners when activities come back to the foreground. The constructor subscribes the
 * instance to every activity lifecycle callback of the application, but only creation and resume
 * do work. Creation sets skipNextResume. The next resume, if not skipped and the device is online,
 * looks in BannerManager.destroyedBanners for an entry keyed by the activity's hash code. It
 * removes that entry, reloads the banner into its saved container and records it as the manager's
 * current banner. When offline, the current banner container is hidden instead.
 */
package com.bramerel.frame.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.bramerel.frame.model.IronModel;

import java.util.HashMap;
import java.util.Map;

import ads.BannerManager;
import util.StringUtils;

public class IronAppLifecycle implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    // Set when an activity is created so that its first resume does not restore a banner
    public boolean skipNextResume;

    public IronAppLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        skipNextResume = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!skipNextResume){
            if (StringUtils.isNetworkAvailable(activity)) {
                int activityKey = activity.hashCode();
                HashMap<Integer, IronModel> destroyedBanners = BannerManager.destroyedBanners;
                IronModel banner = null;
                if (destroyedBanners != null) {
                    for (Map.Entry<Integer, IronModel> model : destroyedBanners.entrySet()) {
                        // The Integer key is unboxed and compared by value with the int hash code.
                        if (model.getKey() == activityKey) {
                            BannerManager.destroyedBanners.remove(model.getKey());
                            banner = model.getValue();
                            // Breaking right after the remove stops the HashMap iterator from
                            // advancing after the map changed, which would throw
                            // ConcurrentModificationException.
                            break;
                        }
                    }
                }
                if (banner != null) {
                    BannerManager.destroyBanner(0);
                    Log.v("JvL", "IronSource resumeBanner banner: " + activity.hashCode());
                    BannerManager.loadBanner(activity, banner.getContainer(), banner.getAdsType(), null);
                    // After reloading, the manager's current activity key, container and size are set
                    // to this activity's banner.
                    BannerManager.bannerActivityKey = activity.hashCode();
                    BannerManager.bannerContainer = banner.getContainer();
                    BannerManager.bannerSize = banner.getAdsType();
                }
            } else {
                if (BannerManager.bannerContainer != null)
                    BannerManager.bannerContainer.setVisibility(View.GONE);
            }
        }
        skipNextResume = false;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
