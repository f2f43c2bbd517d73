/*
 * Robolectric tests of NativeAdFragment placed into a one-slot activity the way ChannelFragment
 * places it. setUp resets the AdConfig singleton, orders the native networks AdMob then
 * IronSource, and sets the AdMob native unit key. tearDown restores both networks' fill flags and
 * clears the cached Retrofit so later tests see normal fills and a rebuilt client. The fallback
 * tests point ApiClient at a local StandInServer serving own-ad JSON, switch off fill on both
 * networks, and poll until the expected headline is shown.
 */
package app.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;
import ads.AdUnitKeys;
import api.ApiClient;
import server.StandInServer;
import worldcup.live.tv.R;

@RunWith(RobolectricTestRunner.class)
public class NativeAdFragmentTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // Clearing the instance makes getInstance build a fresh config, so network lists set by
        // other tests do not carry over.
        AdConfig.instance = null;
        AdConfig.getInstance().nativeNetworks = Arrays.asList("am", "is");
        AdUnitKeys.amNative = "native-unit";
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout slot = new FrameLayout(activity);
        // The slot gets the id that addSlot replaces, so the fragment's views land inside this
        // layout.
        slot.setId(R.id.fml_shop_native);
        activity.setContentView(slot);
    }

    @After
    public void tearDown() {
        MobileAds.fill = true;
        IronSource.fill = true;
        ApiClient.retrofit = null;
    }

    /** Adds the slot the way ChannelFragment does. */
    private NativeAdFragment addSlot() {
        NativeAdFragment fragment = NativeAdFragment.newInstance("ads.json", false);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fml_shop_native, fragment).commit();
        return fragment;
    }

    /** An AdMob native is bound into the card through AdChain and AdViewBinder. */
    @Test
    public void bindsAdmobNative() {
        NativeAdFragment fragment = addSlot();
        // Idling runs the posted main-thread tasks so the ad load and binding finish before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Ad", ((TextView) fragment.cardRoot.findViewById(R.id.ad_headline)).getText().toString());
        // The body text is expected to equal the configured unit key, which ties the shown ad to
        // AdUnitKeys.amNative.
        assertEquals("native-unit", ((TextView) fragment.cardRoot.findViewById(R.id.ad_body)).getText().toString());
        assertEquals("Open", ((Button) fragment.cardRoot.findViewById(R.id.ad_call_to_action)).getText().toString());
        assertEquals(View.VISIBLE, fragment.placeholderView.getVisibility());
        assertEquals(View.GONE, fragment.bannerContainer.getVisibility());
        assertEquals(View.GONE, fragment.coverImage.getVisibility());
        // assets the ad lacks are hidden; the media image is center-cropped
        assertEquals(View.GONE, fragment.cardRoot.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, fragment.cardRoot.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(ImageView.ScaleType.CENTER_CROP, ((ImageView) fragment.mediaView.getChildAt(0)).getScaleType());
    }

    /** With every network failing, adds the slot and waits until the own ad named headline shows. */
    private NativeAdFragment showOwnAd(StandInServer server, String headline) throws Exception {
        // Nulling retrofit after changing baseUrl forces the client to be rebuilt against the
        // server just started.
        ApiClient.baseUrl = server.start();
        ApiClient.retrofit = null;
        MobileAds.fill = false;
        IronSource.fill = false;
        NativeAdFragment fragment = addSlot();
        TextView shown = fragment.cardRoot.findViewById(R.id.ad_headline);
        // Up to 500 rounds of a 20 ms sleep plus a looper idle, about 10 seconds in all. The sleep
        // leaves time for the server response to arrive off the main thread before the idle runs
        // its callbacks.
        for (int i = 0; i < 500 && !headline.contentEquals(shown.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(headline, shown.getText().toString());
        return fragment;
    }

    /** With every network failing, the app's own ads show (not this app) and a tap opens the store. */
    @Test
    public void fallsBackToOwnAds() throws Exception {
        // The response body is read from the sample-ads fixture as UTF-8 text.
        StandInServer server = new StandInServer(null,
                new String(Files.readAllBytes(Paths.get("stubs/server/sample-ads.json")), StandardCharsets.UTF_8));
        try {
            NativeAdFragment fragment = showOwnAd(server, "Score Tracker");
            assertEquals(View.GONE, fragment.bannerContainer.getVisibility());
            assertEquals(View.VISIBLE, fragment.coverImage.getVisibility());

            fragment.cardRoot.performClick();
            // The store link is built from the package name in the fixture.
            assertEquals("market://details?id=score.tracker.app",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        } finally {
            server.stop();
        }
    }

    /** A first own ad without a package name shows, and a tap opens its link. */
    @Test
    public void firstOwnAdWithoutPackageShows() throws Exception {
        // The first entry has a link but no package, while the second has a package. The test
        // expects the first entry to be shown and its link to be opened on tap.
        StandInServer server = new StandInServer(null, "{\"adsApp\": [{\"appName\": \"Match Planner\", "
                + "\"link\": \"{base}apps/match-planner\"}, {\"appName\": \"Score Tracker\", \"package\": \"s.t\"}]}");
        try {
            showOwnAd(server, "Match Planner").cardRoot.performClick();
            assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("apps/match-planner"));
        } finally {
            server.stop();
        }
    }
}
