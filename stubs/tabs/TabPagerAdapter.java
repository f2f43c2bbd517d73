// Stand-in for the SmartTabLayout utils library (not served here): a pager adapter making one
// fragment per tab page.
package tabs;

import android.view.ViewGroup;

import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;

/**
 * Makes each page's fragment from its TabItem and keeps it, weakly, under its position.
 */
public class TabPagerAdapter extends PagerAdapter {
    public final FragmentManager manager;
    public final TabItemList items;
    public final SparseArrayCompat<WeakReference<Fragment>> fragments = new SparseArrayCompat<>();

    public TabPagerAdapter(FragmentManager manager, TabItemList items) {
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
        TabItem item = items.get(position);
        Fragment fragment = Fragment.instantiate(items.context, item.className, item.args);
        fragments.put(position, new WeakReference<>(fragment));
        manager.add(fragment, container);
        return fragment;
    }
}
