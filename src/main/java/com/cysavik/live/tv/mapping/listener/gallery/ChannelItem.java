/*
 * Carries one channel as three immutable strings and lets it travel in Intents as a Parcelable.
 * writeToParcel writes name, logo and link in that order, and CREATOR reads them back in the same
 * order. The two must change together, or the fields come back swapped.
 */
package com.cysavik.live.tv.mapping.listener.gallery;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One channel of the config's channels_data or popular_data: its name, logo and the link it opens.
 */
public class ChannelItem implements Parcelable {
    public final String name;
    public final String logo;
    public final String link;

    public ChannelItem(String name, String logo, String link) {
        this.name = name;
        this.logo = logo;
        this.link = link;
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads match the write order
            // name, logo, link.
            return new ChannelItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(logo);
        dest.writeString(link);
    }
}
