package com.bramerel.frame.model;

import android.view.ViewGroup;

/**
 * An IronSource banner taken down by another activity: where it was shown and at which size code.
 */
public class IronModel {
    private final ViewGroup container;
    private final int bannerSize;

    public IronModel(ViewGroup container, int bannerSize) {
        this.container = container;
        this.bannerSize = bannerSize;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * The size code given to BannerManager.loadBanner.
     */
    public int getAdsType() {
        return bannerSize;
    }
}
