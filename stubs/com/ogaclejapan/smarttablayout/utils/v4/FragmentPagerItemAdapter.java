// Stand-in for the SmartTabLayout utils library (not served here): a pager adapter making one
// fragment per tab page.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Makes each page's fragment from its FragmentPagerItem and keeps it, weakly, under its position.
 */
public class FragmentPagerItemAdapter extends PagerAdapter {
    public final FragmentManager manager;
    public final FragmentPagerItems items;
    private final SparseArrayCompat<WeakReference<Fragment>> fragments = new SparseArrayCompat<>();

    public FragmentPagerItemAdapter(FragmentManager manager, FragmentPagerItems items) {
        this.manager = manager;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        FragmentPagerItem item = items.get(position);
        Fragment fragment = Fragment.instantiate(items.context, item.className, item.args);
        fragments.put(position, new WeakReference<>(fragment));
        manager.add(fragment, container);
        return fragment;
    }

    /**
     * The fragment made for position, or null when it was never made or has been garbage
     * collected.
     */
    public Fragment getPage(int position) {
        WeakReference<Fragment> reference = fragments.get(position, null);
        return reference == null ? null : reference.get();
    }
}
