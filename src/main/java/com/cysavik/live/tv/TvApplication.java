package com.cysavik.live.tv;

import android.app.Application;

import com.bramerel.frame.ads.IronAppLifecycle;

import ads.AdManager;
import util.AppConstants;

/**
 * Loads the saved ad settings and starts watching activities for the IronSource banner.
 */
public class TvApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AdManager.initAds(this, AppConstants.PREFS_NAME);
        new IronAppLifecycle(this);
    }
}
