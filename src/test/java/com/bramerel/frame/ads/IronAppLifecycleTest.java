/*
 * A single Robolectric test of the shared IronSource banner across two activities. BannerManager
 * records the banner's current container in a static field. Showing the banner for a second
 * activity removes it from the first activity's slot, and resuming the first activity moves it
 * back. With no active network, resuming hides the slot instead.
 */
package com.bramerel.frame.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.AdConfig;
import ads.AdManager;
import ads.BannerManager;

@RunWith(RobolectricTestRunner.class)
public class IronAppLifecycleTest {

    /** A banner replaced by another activity's comes back when its activity resumes; offline it is hidden. */
    @Test
    public void replacedBannerComesBackOnResume() {
        AdConfig.instance = null;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        BannerManager.initSdk(first.get(), "app-key");
        FrameLayout firstSlot = new FrameLayout(first.get());
        AdManager.showBanner(first.get(), firstSlot, 1, false, "is", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Pausing the first activity before the second one shows its banner follows the order
        // Android uses when one activity replaces another.
        first.pause();

        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        FrameLayout secondSlot = new FrameLayout(second.get());
        AdManager.showBanner(second.get(), secondSlot, 1, false, "is", null);
        shadowOf(Looper.getMainLooper()).idle();
        // The second show took the banner out of the first slot.
        assertEquals(0, firstSlot.getChildCount());

        second.pause();
        first.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, secondSlot.getChildCount());
        // After the first activity resumes, the banner layout is back in its slot with one child,
        // and the static container field points to that slot again.
        IronSourceBannerLayout banner = (IronSourceBannerLayout) firstSlot.getChildAt(0);
        assertEquals(1, banner.getChildCount());
        assertSame(firstSlot, BannerManager.bannerContainer);

        first.pause();
        // A null active network makes the device look offline before the next resume.
        shadowOf((ConnectivityManager) first.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        first.resume();
        assertEquals(View.GONE, firstSlot.getVisibility());
    }
}
