/*
 * Robolectric tests of the ad code that drive fake ad networks through AdManager and its helpers.
 * setUp rebuilds an Activity and resets the static ad state. tearDown restores the network fill
 * flags that a test turns off to make a network return no ad. Ad callbacks arrive on the main
 * looper, so tests call idle() before asserting. The calls array counts what the listeners
 * receive, which lets each test check how many closes, dismissals, loads or failures happened.
 */
package ads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ironsource.mediationsdk.IronSource;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.config.AdConfigManager;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /**
     * Built and resumed by Robolectric, new for each test.
     */
    private Activity activity;
    /** Counts of onAdClosed / onAdDismissed, or onAdLoaded / onAdFailed. */
    private final int[] calls = new int[2];

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // These fields are static and outlive a test. Without the reset, one test's loaded ad or
        // last-shown time would change the next test's result.
        AdConfig.instance = null;
        InterstitialManager.interstitialAd = null;
        InterstitialManager.lastShownMillis = 0;
        BannerManager.lastShownTime = 0;
        // IronSource starts each test without an app key or a ready interstitial
        IronSource.init(activity, "");
        IronSource.loadInterstitial();
        // Lets the init and load calls post their results before the test body starts.
        idle();
    }

    @After
    public void tearDown() {
        // The fill flags are static as well, so a test that sets one to false would otherwise
        // leave that network failing for later tests.
        MobileAds.fill = true;
        IronSource.fill = true;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the ad callbacks are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final AdClosedListener closed = new AdClosedListener() {
        @Override
        public void onAdClosed() {
            calls[0]++;
        }

        @Override
        public void onAdDismissed() {
            calls[1]++;
        }
    };

    /** The banner chain moves past a failing network and stops at the first that loads. */
    @Test
    public void bannerChainStopsAtFirstLoad() {
        // The list order is the chain order: "is" first, then "am", then "sa".
        AdConfig.getInstance().setLoadedAds(Arrays.asList("is", "am", "sa"));
        AdUnitKeys.amBanner = "banner-unit";
        // Gives IronSource an app key, so its banner is really attempted.
        BannerManager.initSdk(activity, "app-key");
        // With fill off, IronSource returns no ad, which sends the chain on to AdMob.
        IronSource.fill = false;
        FrameLayout container = new FrameLayout(activity);
        AdLoadListener callback = new AdLoadListener() {
            @Override
            public void onAdLoaded() {
                calls[0]++;
            }

            @Override
            public void onAdFailed() {
                calls[1]++;
            }
        };
        AdManager.showBanner(activity, container, 1, false, "is",
                new BannerChainLoader(callback, container, activity, 1, false));
        idle();

        // One load and no failure. The IronSource failure on the way is not passed to the
        // callback; only the chain's final result is.
        assertArrayEquals(new int[] {1, 0}, calls);
        assertEquals(View.VISIBLE, container.getVisibility());
        // the failed IronSource banner was taken out; the AdMob one shows
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        // The fake AdView shows its unit id as text, which proves amBanner was the id loaded.
        assertEquals("Ad banner-unit", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    /** Two shows within per_inner show once; closing the shown ad reloads it (AdMob, IronSource). */
    @Test
    public void interstitialShowsOncePerIntervalAndReloadsOnClose() {
        // A 60 s gap, far longer than the test runs, so the second show of each pair falls inside
        // it and is skipped.
        InterstitialManager.minIntervalMillis = 60000;
        BannerManager.minIntervalMillis = 60000;
        InterstitialManager.loadInterstitial(activity, "inter-unit", null);
        BannerManager.initSdk(activity, "app-key");
        idle();
        // The same checks run for AdMob and then IronSource. calls[0] is reset so each network's
        // count starts at 0.
        for (String type : new String[] {"am", "is"}) {
            calls[0] = 0;
            AdManager.showInterstitial(activity, false, type, false, closed);
            AdManager.showInterstitial(activity, false, type, false, closed);
            idle();
            // Before the shown ad is closed, the one counted close can only come from the skipped
            // second call.
            assertEquals(type, 1, calls[0]);
            assertTrue(type, "am".equals(type) ? InterstitialAd.closeShown() : IronSource.closeShown());
            idle();
            // Closing the shown ad adds the second close. The reload it starts is checked by the
            // two asserts after the loop.
            assertEquals(type, 2, calls[0]);
        }
        // Neither network reported a dismissal.
        assertEquals(0, calls[1]);
        assertTrue(InterstitialManager.interstitialAd.isLoaded());
        assertTrue(IronSource.isInterstitialReady());
    }

    /** An IronSource interstitial that fails to show reports dismissed, so a chain goes on. */
    @Test
    public void ironSourceShowFailureReportsDismissed() {
        // Routes IronSource's interstitial events to the shared listener.
        IronSource.setInterstitialListener(new InterstitialForwarder(closed));
        // setUp left no interstitial ready, so this show fails.
        IronSource.showInterstitial();
        idle();
        assertArrayEquals(new int[] {0, 1}, calls);
    }

    /** Preloading goes past networks that fail and stops at the first that loads. */
    @Test
    public void preloadStopsAtFirstLoadedNetwork() {
        AdUnitKeys.amInterstitial = "inter-unit";
        // "sa" and "fb" come first and fail; "am" then loads with inter-unit.
        AdConfig.getInstance().setLoadedAds(Arrays.asList("sa", "fb", "am"));
        AdManager.preloadInterstitials(activity);
        idle();
        assertTrue(InterstitialManager.interstitialAd.isLoaded());

        InterstitialManager.interstitialAd = null;
        // With "is" ahead of "am", preloading creates no AdMob interstitial, checked straight
        // after the call.
        AdConfig.getInstance().setLoadedAds(Arrays.asList("is", "am"));
        AdManager.preloadInterstitials(activity);
        assertNull(InterstitialManager.interstitialAd);
    }

    /** Configure starts IronSource with its app key; initAds restores the saved settings. */
    @Test
    public void initAdsRestoresSavedSettings() throws Exception {
        // As the assert below shows, am_ba, am_in and am_na fill the AdMob banner, interstitial
        // and native ids, al_in fills alInterstitial, and is_id fills the IronSource app key.
        JSONObject entry = new JSONObject().put("am_ba", "ba-1").put("am_in", "in-1").put("am_na", "na-1")
                .put("al_in", "al-in-1").put("is_id", "is-key");
        // Returns 1 when the "app" entry was found and saved. The last assert shows 0 when the
        // entry is missing.
        assertEquals(1, AdConfigManager.parseAdConfig(activity, new JSONObject().put("app", entry), "app"));
        idle();
        // Parsing also started IronSource with is-key, after which an interstitial is ready.
        assertTrue(IronSource.isInterstitialReady());

        AdConfigManager.saveAdTypeList(activity, Arrays.asList("is", "am"));
        AdConfigManager.saveRewardTypeList(activity, Arrays.asList("am"));
        AdConfigManager.saveList(activity, Arrays.asList("US"), "nation_allow");
        AdConfigManager.saveList(activity, Arrays.asList("CN"), "nation_forbid");
        // Written straight into the prefs file as a long of milliseconds. initAds copies it into
        // both interval fields.
        activity.getSharedPreferences(AppConstants.PREFS_NAME, 0).edit().putLong("per_inner", 45000).apply();
        // Wipes the in-memory copies, so the asserts below pass only if initAds reads every value
        // back from preferences.
        AdConfig.instance = null;
        AdUnitKeys.amBanner = AdUnitKeys.amInterstitial = AdUnitKeys.amNative = "";
        AdUnitKeys.alInterstitial = AdUnitKeys.ironSourceId = "";

        AdManager.initAds(activity.getApplication(), AppConstants.PREFS_NAME);
        assertArrayEquals(new String[] {"ba-1", "in-1", "na-1", "al-in-1", "is-key"}, new String[] {AdUnitKeys.amBanner,
                AdUnitKeys.amInterstitial, AdUnitKeys.amNative, AdUnitKeys.alInterstitial, AdUnitKeys.ironSourceId});
        AdConfig config = AdConfig.getInstance();
        assertEquals(Arrays.asList("is", "am"), config.loadedAds);
        // The list saved by saveRewardTypeList comes back as nativeNetworks.
        assertEquals(Arrays.asList("am"), config.nativeNetworks);
        assertEquals(Arrays.asList("US"), config.nationAllow);
        assertEquals(Arrays.asList("CN"), config.nationForbid);
        assertEquals(45000, InterstitialManager.minIntervalMillis);
        assertEquals(45000, BannerManager.minIntervalMillis);
        // a config without the entry saves nothing
        assertEquals(0, AdConfigManager.parseAdConfig(activity, new JSONObject(), "app"));
    }
}
