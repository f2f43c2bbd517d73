/*
 * Robolectric tests for ChannelFragment added to HomeActivity's pager container with a Bundle
 * holding the channel list, column count and item width. The grid is read as the recycler view's
 * first child, a group of rows each holding tile views, through tile. The tests cover grid shape
 * and the native slot, the empty state, data-binding error paths, and the tap flow: interstitial
 * first when one is loaded, then the redirect dialog. setUp clears the config singleton, the
 * interstitial unit key, the cached ad and its last-shown time so each test starts with no
 * interstitial pending.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.cysavik.live.tv.controller.active.HomeActivity;
import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import ads.AdConfig;
import ads.AdUnitKeys;
import ads.InterstitialManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import worldcup.live.tv.R;

@RunWith(RobolectricTestRunner.class)
public class ChannelFragmentTest {
    HomeActivity host;

    @Before
    public void setUp() {
        AdConfig.instance = null;
        AdUnitKeys.amInterstitial = "";
        InterstitialManager.interstitialAd = null;
        InterstitialManager.lastShownMillis = 0;
        host = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    ChannelFragment addPage(ArrayList<ChannelItem> data, int columns, int width) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("DATA_PARAM", data);
        args.putInt("COLUMN_PARAM", columns);
        args.putInt("WIDTH_PARAM", width);
        fragment.setArguments(args);
        // Idling after commit makes the fragment create and bind its views before the caller
        // inspects them.
        host.getSupportFragmentManager().beginTransaction().add(R.id.vpg_home, fragment).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    static ArrayList<ChannelItem> channels(int count) {
        ArrayList<ChannelItem> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            // Each link ends with the channel's 1-based number, so the tile at row 0, column 1
            // opens .../live/2.
            list.add(new ChannelItem("Channel " + i, null, "https://tv.example/live/" + i));
        }
        return list;
    }

    static View tile(ChannelFragment page, int row, int column) {
        ViewGroup rows = (ViewGroup) page.binding.recyclerView.getChildAt(0);
        return ((ViewGroup) rows.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void gridHasTheColumnsAndItemWidthOfItsArgumentsAndANativeSlot() {
        ChannelFragment page = addPage(channels(5), 4, 1000);
        ViewGroup rows = (ViewGroup) page.binding.recyclerView.getChildAt(0);
        // Five channels in 4 columns need two rows: four tiles, then one. Each tile is 1000 / 4 =
        // 250 wide, and the fifth channel opens row 1.
        assertEquals(2, rows.getChildCount());
        assertEquals(4, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertEquals(250, tile(page, 0, 0).getLayoutParams().width);
        assertEquals("Channel 5", ((TextView) tile(page, 1, 0).findViewById(R.id.txt_channel_name)).getText().toString());
        assertEquals(View.GONE, page.binding.emptyLayout.getVisibility());

        FrameLayout nativeSlot = host.findViewById(R.id.fml_shop_native);
        assertEquals(View.VISIBLE, nativeSlot.getVisibility());
        // Adding the page also fills the activity's native slot with exactly one child.
        assertEquals(1, nativeSlot.getChildCount());
    }

    @Test
    public void emptyListShowsTheEmptyState() {
        ChannelFragment page = addPage(new ArrayList<ChannelItem>(), 3, 900);
        assertEquals(View.VISIBLE, page.binding.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, page.binding.animationView.getVisibility());
        assertEquals(0, page.adapter.getItemCount());
    }

    @Test
    public void bindingErrorPaths() {
        LayoutInflater inflater = host.getLayoutInflater();
        // bind compares the root view's tag with the layout expected for the id. A wrong tag fails
        // with a message naming that tag, and a missing tag fails with its own message.
        View wrongTag = inflater.inflate(R.layout.fragment_sticker_frame_pager, null);
        wrongTag.setTag("layout/other_0");
        try {
            DataBindingUtil.bind(null, wrongTag, R.layout.fragment_sticker_frame_pager);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("layout/other_0"));
        }
        wrongTag.setTag(null);
        try {
            DataBindingUtil.bind(null, wrongTag, R.layout.fragment_sticker_frame_pager);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // Binding item_channel through this path gives null rather than throwing.
        assertNull(DataBindingUtil.bind(null, inflater.inflate(R.layout.item_channel, null), R.layout.item_channel));
    }

    @Test
    public void tapShowsTheInterstitialThenTheRedirectDialogWhoseOkOpensTheLink() {
        AdUnitKeys.amInterstitial = "inter-unit";
        // Loading before the page is added makes the interstitial ready by the first tap.
        InterstitialManager.loadInterstitial(host, "inter-unit", null);
        shadowOf(Looper.getMainLooper()).idle();
        ChannelFragment page = addPage(channels(3), 3, 900);

        // The tap shows the interstitial, not the dialog. closeShown reports that one was showing,
        // and only the idle after closing it lets the dialog appear.
        tile(page, 0, 1).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(InterstitialAd.closeShown());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.web_browser_redirect),
                ((TextView) dialog.findViewById(R.id.txt_redirect_message)).getText().toString());
        ((CheckBox) dialog.findViewById(R.id.ckb_redirect_dont_ask)).setChecked(true);
        dialog.findViewById(R.id.txt_redirect_ok).performClick();
        assertFalse(dialog.isShowing());
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://tv.example/live/2", opened.getDataString());

        // Don't-ask was ticked: the next tap opens the link without the dialog.
        tile(page, 0, 2).performClick();
        // Closes whatever interstitial this tap showed; its result is not checked here.
        InterstitialAd.closeShown();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the first one, so the second tap opened no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("https://tv.example/live/3", shadowOf(host).getNextStartedActivity().getDataString());
    }

    @Test
    public void cancelClosesTheRedirectDialogWithoutOpening() {
        // No interstitial unit is set in this test, so the tap leads straight to the dialog once
        // the looper idles.
        ChannelFragment page = addPage(channels(1), 3, 900);
        tile(page, 0, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.txt_redirect_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
