// Stand-in for the SmartTabLayout utils library (not served here): the pages of a pager.
package com.ogaclejapan.smarttablayout.utils.v4;

import android.content.Context;

import java.util.ArrayList;

/**
 * The tab pages, with the context their fragments are made in.
 */
public class FragmentPagerItems extends ArrayList<FragmentPagerItem> {
    public final Context context;

    public FragmentPagerItems(Context context) {
        this.context = context;
    }
}
