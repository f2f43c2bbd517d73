// Stand-in for Lottie's Utils: the display density scale.
package com.airbnb.lottie.utils;

import android.content.res.Resources;

/**
 * Display helpers.
 */
public final class Utils {
    private Utils() {
    }

    /** The display density scale. */
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
