// Stand-in for the SmartTabLayout utils library (not served here): the pages of a pager.
package tabs;

import android.content.Context;

import java.util.ArrayList;

/**
 * The tab pages, with the context their fragments are made in.
 */
public class TabItemList extends ArrayList<TabItem> {
    public final Context context;

    public TabItemList(Context context) {
        this.context = context;
    }
}
