// Stand-in for the AndroidX ViewPager library (not served here): pages switched at once, without
// swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Shows one page of its adapter. The current page and one page on each side are made; the
 * others wait until they come that close.
 */
public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    int current;
    final SparseArray<View> pages = new SparseArray<>();
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the old pages and shows the first page of adapter.
     */
    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        current = 0;
        populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    /**
     * Switches to page item (kept within the pages) and tells the listeners when it changed.
     */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        current = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
            listener.onPageScrolled(item, 0f, 0);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Makes the missing pages next to the current one; the views the adapter adds for a page are
     * that page. Only the current page is visible.
     */
    void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int position = current - 1; position <= current + 1; position++) {
            if (position >= 0 && position < count && pages.get(position) == null) {
                int before = getChildCount();
                adapter.instantiateItem(this, position);
                if (getChildCount() > before) {
                    pages.put(position, getChildAt(before));
                }
            }
        }
        for (int index = 0; index < pages.size(); index++) {
            pages.valueAt(index).setVisibility(pages.keyAt(index) == current ? VISIBLE : GONE);
        }
    }

    /**
     * Told when the page changes.
     */
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
