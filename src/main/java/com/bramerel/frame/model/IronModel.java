package com.bramerel.frame.model;

import android.view.ViewGroup;

/**
 * An IronSource banner taken down by another activity: where it was shown and at which size code.
 */
public class IronModel {
    private final ViewGroup container;
    private final int adPosition;

    public IronModel(ViewGroup container, int adPosition) {
        this.container = container;
        this.adPosition = adPosition;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /**
     * The size code given to BannerManager.loadBanner.
     */
    public int getAdsType() {
        return adPosition;
    }
}
