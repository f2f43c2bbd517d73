// Stand-in for the AppLovin MAX SDK (not served here): a banner view. A load with a unit id shows
// a coloured placeholder box labelled with the id.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void loadAd() {
        removeAllViews();
        if (adUnitId != null && !adUnitId.isEmpty()) {
            TextView box = new TextView(getContext());
            box.setBackgroundColor(Color.rgb(76, 175, 80));
            box.setGravity(Gravity.CENTER);
            box.setText("Ad " + adUnitId);
            addView(box);
        }
    }
}
