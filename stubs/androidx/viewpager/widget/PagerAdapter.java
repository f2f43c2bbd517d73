// Stand-in for the AndroidX ViewPager library (not served here): what a ViewPager asks for its
// pages.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Supplies the pages of a ViewPager.
 */
public abstract class PagerAdapter {
    /** Number of pages. */
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Adds the page for position to container and returns what stands for it.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);
}
