// Stand-in for the animation library's utils under its short name: the display density scale.
package o1;

import android.content.res.Resources;

/**
 * Display helpers.
 */
public final class g_2 {
    private g_2() {
    }

    /** The display density scale. */
    public static float c() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
