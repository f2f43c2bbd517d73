package ui;

import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

/**
 * Posted after a banner fails to load: takes the failed banner views out of the container.
 * kind 1 is the IronSource banner.
 */
public class ViewRemovalTask implements Runnable {
    public final ViewGroup container;
    public final int kind;

    public ViewRemovalTask(ViewGroup container, int kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            if (kind == 1 && container.getChildAt(i) instanceof IronSourceBannerLayout) {
                container.removeViewAt(i);
            }
        }
    }
}
