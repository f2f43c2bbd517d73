/*
 * Launches the splash twice with edited sample configs to see how the config answer is split
 * between the app's own entry and "common". The results land in the AdConfig singleton, in
 * InterstitialManager's static interval and in shared preferences.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;
import com.cysavik.live.tv.tool.stack.filter.SplashLaunch;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.AdConfig;
import ads.InterstitialManager;
import util.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ConfigResponseHandlerTest {

    @After
    public void tearDown() {
        SplashLaunch.stop();
    }

    /** The app entry's ads lists, interval and hide_my_ad win over "common"; without them "common" applies. */
    @Test
    public void appEntryWinsOverCommon() throws Exception {
        // "common" sets hide_my_ad to true, yet the app entry's own value wins, as 307 shows.
        SplashActivity splash = SplashLaunch.launch(SplashLaunch.sample((app, common) -> common.put("hide_my_ad", true)));
        // This preferences handle is read again after the second launch, which writes to the same
        // named file.
        SharedPreferences prefs = splash.getSharedPreferences(AppConstants.PREFS_NAME, 0);
        assertEquals(Arrays.asList("am", "is"), AdConfig.getInstance().loadedAds);
        assertEquals(Arrays.asList("am"), AdConfig.getInstance().nativeNetworks);
        // The interval of 30000 ms is both saved as per_inner and set as the interstitial minimum.
        assertEquals(30000L, prefs.getLong("per_inner", 0));
        assertEquals(30000L, InterstitialManager.minIntervalMillis);
        // A default of true means the assert only passes if false was really stored.
        assertFalse(prefs.getBoolean("hide_my_ad", true));

        SplashLaunch.launch(SplashLaunch.sample((app, common) -> {
            // Removing these four keys from the app entry forces every one of them to come from
            // "common".
            for (String key : new String[]{"ads_list", "ads_reward_list", "interval", "hide_my_ad"}) {
                app.remove(key);
            }
            common.put("hide_my_ad", true);
        }));
        assertEquals(Arrays.asList("am"), AdConfig.getInstance().loadedAds);
        assertEquals(Arrays.asList("am", "is"), AdConfig.getInstance().nativeNetworks);
        // "common" gives 60000 ms. The singleton and the preference both follow the second config.
        assertEquals(60000L, prefs.getLong("per_inner", 0));
        assertEquals(60000L, InterstitialManager.minIntervalMillis);
        assertTrue(prefs.getBoolean("hide_my_ad", false));
    }
}
