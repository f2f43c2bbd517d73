// Stand-in for the IronSource mediation SDK (not served here): the banner view. A load that gets
// an ad shows a coloured placeholder box; a destroyed banner leaves its parent and stays silent.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

public class IronSourceBannerLayout extends FrameLayout {
    private final ISBannerSize size;
    private BannerListener bannerListener;
    private boolean destroyed;

    public IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerListener bannerListener) {
        this.bannerListener = bannerListener;
    }

    /**
     * The outcome comes from IronSource.loadError rather than a network fetch, and the ad is a
     * labelled box spanning the width; RECTANGLE at density 3, for example, is 750 px high.
     */
    void load(final IronSourceError error) {
        IronSource.post(() -> {
            if (destroyed) {
                return;
            }
            if (error == null) {
                TextView box = new TextView(getContext());
                box.setBackgroundColor(Color.rgb(3, 169, 244));
                box.setTextColor(Color.WHITE);
                box.setGravity(Gravity.CENTER);
                box.setText("Ad " + size.name);
                removeAllViews();
                addView(box, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (size.height * getResources().getDisplayMetrics().density)));
                if (bannerListener != null) {
                    bannerListener.onBannerAdLoaded();
                }
            } else if (bannerListener != null) {
                bannerListener.onBannerAdLoadFailed(error);
            }
        });
    }

    void destroy() {
        destroyed = true;
        removeAllViews();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
