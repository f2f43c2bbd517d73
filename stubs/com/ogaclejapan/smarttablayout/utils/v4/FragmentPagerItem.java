// Stand-in for the SmartTabLayout utils library (not served here): one tab's page.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.os.Bundle;

/**
 * A page: its title, width (share of the pager) and the fragment class made with args.
 */
public class FragmentPagerItem {
    public final String title;
    public final float width;
    public final String className;
    public final Bundle args;

    public FragmentPagerItem(String title, float width, String className, Bundle args) {
        this.title = title;
        this.width = width;
        this.className = className;
        this.args = args;
    }
}
