/*
 * Gson wrapper whose "adsApp" JSON array becomes a list of Ads; the field stays null if that key
 * is absent.
 */
package com.bramerel.frame.model;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AdsResponse implements Serializable {
    @SerializedName("adsApp")
    private ArrayList<Ads> arrayAds;

    public AdsResponse() {
    }

    public AdsResponse(ArrayList<Ads> arrayAds) {
        this.arrayAds = arrayAds;
    }

    public ArrayList<Ads> getArrayAds() {
        return arrayAds;
    }
}
