// Stand-in for the Google Mobile Ads SDK (AdMob, not served here): a banner view. A load with a
// unit id (and fill on) shows a coloured placeholder box labelled with the id.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    /**
     * Defaults to BANNER in this stub, while the SDK's AdView throws IllegalStateException when
     * loadAd runs before an ad size is set.
     */
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final int error = MobileAds.loadError(adUnitId);
        MobileAds.post(() -> {
            if (error == 0) {
                removeAllViews();
                // Instead of a fetched ad, a labelled box is shown; for example, BANNER at density
                // 2 gives a 640 by 100 pixel box.
                addView(placeholder(getContext(), "Ad " + adUnitId), new LayoutParams(
                        adSize.width < 0 ? LayoutParams.MATCH_PARENT : dp(adSize.width), dp(adSize.height)));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private static TextView placeholder(Context context, String label) {
        TextView box = new TextView(context);
        box.setBackgroundColor(Color.rgb(255, 193, 7));
        box.setTextColor(Color.BLACK);
        box.setGravity(Gravity.CENTER);
        box.setText(label);
        return box;
    }
}
