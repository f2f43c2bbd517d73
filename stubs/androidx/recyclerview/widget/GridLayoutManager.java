// Stand-in for the AndroidX RecyclerView library (not served here): the grid shape of a
// RecyclerView.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays items out spanCount to a row.
 */
public class GridLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        this.spanCount = spanCount;
    }
}
