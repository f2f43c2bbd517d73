/*
 * Page change listener in which each callback does nothing, and the constructor ignores its
 * HomeActivity argument.
 */
package app.ui;

import androidx.viewpager.widget.ViewPager;

import com.cysavik.live.tv.controller.active.HomeActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public PageChangeListener(HomeActivity activity) {}
    @Override
    public void onPageSelected(int position) {}
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    @Override
    public void onPageScrollStateChanged(int state) {}
}
