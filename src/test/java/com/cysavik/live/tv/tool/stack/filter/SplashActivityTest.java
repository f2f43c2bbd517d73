/*
 * Robolectric tests that start SplashActivity through SplashLaunch, which serves a config and
 * waits for its answer, then read what the splash left behind. They check the next started intent
 * and its parcelable lists, the saved preferences, and the last PROCESS_RESPONSE broadcast.
 * tearDown stops the server after each test, so a server never carries over into the next test.
 */
package com.cysavik.live.tv.tool.stack.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cysavik.live.tv.controller.active.HomeActivity;
import com.cysavik.live.tv.mapping.listener.gallery.ChannelItem;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import util.AppConstants;
import worldcup.live.tv.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        SplashLaunch.stop();
    }

    /** The config is fetched and applied, and the app goes on to Home with both lists. */
    @Test
    public void launchOpensHomeWithConfigLists() throws Exception {
        // The edit that does nothing serves the sample config as it is. launch returns only once
        // splash.configFinished is set, so every assert below sees the answer already applied.
        SplashActivity splash = SplashLaunch.launch(SplashLaunch.sample((app, common) -> { }));

        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // one started before it.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        ArrayList<ChannelItem> channels = home.getParcelableArrayListExtra("CHANNEL");
        ArrayList<ChannelItem> popular = home.getParcelableArrayListExtra("POPULAR");
        assertEquals(4, channels.size());
        assertEquals("Sport One", channels.get(0).name);
        // Logo URLs start with the local server's base address, so they resolve against the server
        // that served the config.
        assertTrue(channels.get(0).logo.startsWith("http://127.0.0.1:"));
        assertEquals(3, popular.size());
        assertEquals("Final Live", popular.get(0).name);
        assertTrue(splash.isFinishing());
        assertEquals("am-banner-1", AppConstants.getString(splash, "am_ba"));
        // status is 1 on success; the failure test below expects 2. An update_app of 0 means no
        // update, and -1 as the default shows the extra was really sent.
        assertEquals(1, SplashLaunch.processResponse().getIntExtra("status", 0));
        assertEquals(0, SplashLaunch.processResponse().getIntExtra("update_app", -1));
        // version_code 1 is not newer than the app's: no update dialog
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** A payload that does not decode and a server that is down both go on to Home without the lists. */
    @Test
    public void failedConfigStillOpensHome() {
        // Two kinds of failure. The text is not JSON, or it is null, in which case launch stops
        // the server at once so the request finds nothing listening.
        for (String config : new String[]{"not a config", null}) {
            SplashActivity splash = SplashLaunch.launch(config);

            assertTrue(splash.configFailed);
            Intent home = shadowOf(splash).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertFalse(home.hasExtra("CHANNEL") || home.hasExtra("POPULAR"));
            // Building HomeActivity from the intent without lists checks what it shows on failure:
            // the ll_no_internet view is visible.
            HomeActivity started = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
            assertEquals(View.VISIBLE, started.findViewById(R.id.ll_no_internet).getVisibility());
            assertEquals(2, SplashLaunch.processResponse().getIntExtra("status", 0));
        }
    }
}
