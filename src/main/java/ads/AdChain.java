/*
 * Tries further ad unit ids when a native ad load fails, and passes the final outcome on to
 * nextCallback. A result is forwarded unchanged. Each failure moves one index further through
 * adUnitIds by calling AdManager.loadNative with the same activity, container, bannerSize and
 * showOnLoad. The fallback starts at index 1 and stops at index 3. Index 0 is never loaded here.
 * When the list has no next entry, nextCallback.onFailure ends the chain.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

public class AdChain implements AdCallback {
        /**
         * Final receiver of the chain's outcome. It may be null, and every call through it here
         * checks for null first.
         */
        public final AdCallback nextCallback;

        /**
         * Raw list, read by position and cast to String, so a non-String element throws
         * ClassCastException when its turn comes.
         */
        public final List adUnitIds;
        public final Activity activity;
        public final ViewGroup container;
        public final int bannerSize;
        public final boolean showOnLoad;

        public AdChain(AdCallback nextCallback, List adUnitIds, Activity activity, ViewGroup container, int bannerSize, boolean showOnLoad) {
            this.nextCallback = nextCallback;
            this.adUnitIds = adUnitIds;
            this.activity = activity;
            this.container = container;
            this.bannerSize = bannerSize;
            this.showOnLoad = showOnLoad;
        }

        @Override
        public void onResult(Object result) {
            if (nextCallback != null) {
                nextCallback.onResult(result);
            }
        }

        @Override
        public void onFailure() {
            // Each nested level checks the size before reading the next index. With two ids, a
            // failure loads id 1, and a second failure goes straight to nextCallback.onFailure
            // because the size is not above 2.
            if (adUnitIds.size() > 1) {
                AdManager.loadNative(activity, (String) adUnitIds.get(1), container, bannerSize, showOnLoad, new AdCallback() {
                    @Override
                    public void onResult(Object result) {
                        if (nextCallback != null) {
                            nextCallback.onResult(result);
                        }
                    }

                    @Override
                    public void onFailure() {
                        if (adUnitIds.size() > 2) {
                            AdManager.loadNative(activity, (String) adUnitIds.get(2), container, bannerSize, showOnLoad, new AdCallback() {
                                @Override
                                public void onResult(Object result) {
                                    if (nextCallback != null) {
                                        nextCallback.onResult(result);
                                    }
                                }

                                @Override
                                public void onFailure() {
                                    if (adUnitIds.size() > 3) {
                                        // At the last level, nextCallback is handed to loadNative
                                        // directly instead of through a wrapper, so that load's
                                        // own callbacks reach it.
                                        AdManager.loadNative(activity, (String) adUnitIds.get(3), container, bannerSize, showOnLoad, nextCallback);
                                    } else {
                                        if (nextCallback != null) {
                                            nextCallback.onFailure();
                                        }
                                    }
                                }
                            });
                        } else {
                            if (nextCallback != null) {
                                nextCallback.onFailure();
                            }
                        }
                    }
                });
            } else {
                if (nextCallback != null) {
                    nextCallback.onFailure();
                }
            }
        }
    }
