/*
 * Robolectric tests for HomeActivity started with the CHANNEL and POPULAR lists the splash screen
 * passes. Helpers build channel lists, start Home and reach each pager page's grid rows. The tests
 * cover the tabs, the first page and the banner, a Popular-only start, the no-internet view when
 * offline or without lists, and the grid button that switches every loaded page between three and
 * two columns. reset clears the AdConfig singleton before each test so banner settings do not leak
 * between tests.
 */
package com.cysavik.live.tv.controller.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import ads.AdConfig;
import app.ui.ChannelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import worldcup.live.tv.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void reset() {
        AdConfig.instance = null;
    }

    static ArrayList<ChannelItem> channels(String prefix, int count) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new ChannelItem(prefix + i, null, "https://tv.example/" + prefix + i));
        }
        return list;
    }

    /** Starts Home as the splash screen does, with both lists. */
    static HomeActivity startHome(ArrayList<ChannelItem> channel, ArrayList<ChannelItem> popular) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putParcelableArrayListExtra("CHANNEL", channel);
        intent.putParcelableArrayListExtra("POPULAR", popular);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Idling after setup lets the pages and the banner be created before the caller inspects
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The tile rows of the page's grid. */
    static LinearLayout rows(ChannelFragment page) {
        return (LinearLayout) page.binding.recyclerView.getChildAt(0);
    }

    static ChannelFragment page(HomeActivity home, int position) {
        // Position 0 is the Popular page and position 1 the Channel page, matching the tab order
        // asserted below.
        return (ChannelFragment) home.pagerAdapter.getPage(position);
    }

    @Test
    public void homeShowsBothTabsTheFirstPageAndABanner() {
        // The banner unit is set before Home starts, so the sponsored slot should hold an AdView.
        AdConfig.getInstance().amBanner = "banner-unit";
        HomeActivity home = startHome(channels("ch", 4), channels("pop", 2));

        ViewGroup tabs = home.findViewById(R.id.stl_home_title);
        assertEquals(2, tabs.getChildCount());
        assertEquals("Popular", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Channel", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.vpg_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.ll_no_internet).getVisibility());

        ViewGroup firstRow = (ViewGroup) rows(page(home, 0)).getChildAt(0);
        assertEquals("pop1", ((TextView) firstRow.getChildAt(0).findViewById(R.id.txt_channel_name)).getText().toString());
        assertEquals(4, page(home, 1).adapter.getItemCount());

        ViewGroup banner = home.findViewById(R.id.fml_list_photo_sponsored);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void popularListAloneShowsItsTab() {
        // A null channel list leaves only the Popular tab and page.
        HomeActivity home = startHome(null, channels("pop", 2));

        ViewGroup tabs = home.findViewById(R.id.stl_home_title);
        assertEquals(1, tabs.getChildCount());
        assertEquals("Popular", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(2, page(home, 0).adapter.getItemCount());
    }

    @Test
    public void offlineOrWithoutListsShowsTheNoInternetView() {
        // With no intent extras, the no-internet view shows and the pager is INVISIBLE rather than
        // GONE.
        HomeActivity noLists = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, noLists.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.INVISIBLE, noLists.findViewById(R.id.vpg_home).getVisibility());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is cleared on the application's ConnectivityManager before Home
        // starts, so both lists are passed yet the offline view still shows.
        shadowOf(manager).setActiveNetworkInfo(null);
        HomeActivity offline = startHome(channels("ch", 2), channels("pop", 2));
        assertEquals(View.VISIBLE, offline.findViewById(R.id.ll_no_internet).getVisibility());
        assertEquals(View.INVISIBLE, offline.findViewById(R.id.stl_home_title).getVisibility());
    }

    @Test
    public void gridButtonSwitchesEveryLoadedPageBetweenThreeAndTwoColumns() {
        HomeActivity home = startHome(channels("ch", 5), channels("pop", 3));
        View grid = home.findViewById(R.id.imv_home_grid);

        // The first click switches from three to two columns on both pages. Tile width is
        // screenWidth / 2 in integer division, and the five channels need 3 rows.
        grid.performClick();
        assertEquals(2, home.columnCount);
        for (int position = 0; position < 2; position++) {
            ViewGroup firstRow = (ViewGroup) rows(page(home, position)).getChildAt(0);
            assertEquals(2, firstRow.getChildCount());
            assertEquals(home.screenWidth / 2, firstRow.getChildAt(0).getLayoutParams().width);
        }
        assertEquals(3, rows(page(home, 1)).getChildCount());

        // A second click returns to three columns, each tile screenWidth / 3 wide.
        grid.performClick();
        assertEquals(3, home.columnCount);
        ViewGroup firstRow = (ViewGroup) rows(page(home, 1)).getChildAt(0);
        assertEquals(3, firstRow.getChildCount());
        assertEquals(home.screenWidth / 3, firstRow.getChildAt(0).getLayoutParams().width);
        assertNotNull(home.pagerAdapter);
    }
}
