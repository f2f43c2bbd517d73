package com.bramerel.frame.model;

import java.io.Serializable;
import java.util.ArrayList;

import u1.b_2;

public class AdsResponse implements Serializable {
    @b_2("adsApp")
    private ArrayList<Ads> arrayAds;

    public AdsResponse() {
    }

    public AdsResponse(ArrayList<Ads> arrayAds) {
        this.arrayAds = arrayAds;
    }

    /**
     * Returns null when the object was built with the no-argument constructor.
     */
    public ArrayList<Ads> getArrayAds() {
        return arrayAds;
    }
}
