/*
 * Tests StringUtils.isAdAllowed against the AdConfig singleton's nation lists and the active
 * network. The default locale is fixed to US so the country is known, and the finally block
 * restores the locale and drops the singleton so other tests see none of these changes.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    /** Ads show online when the allow list is empty or holds the country and the forbid list does not. */
    @Test
    public void isAdAllowedFollowsNationListsAndNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.US);
        AdConfig config = AdConfig.getInstance();
        try {
            config.nationAllow = null;
            config.nationForbid = null;
            // With both lists null, ads are allowed.
            assertEquals(true, StringUtils.isAdAllowed(context));
            // Lowercase "us" still matches the US locale, so the comparison ignores case.
            config.nationAllow = Arrays.asList("vn", "us");
            assertEquals(true, StringUtils.isAdAllowed(context));
            config.nationAllow = Arrays.asList("VN");
            assertEquals(false, StringUtils.isAdAllowed(context));
            // An empty allow list does not block any country. Only the forbid list decides here.
            config.nationAllow = Collections.emptyList();
            config.nationForbid = Arrays.asList("US");
            assertEquals(false, StringUtils.isAdAllowed(context));
            config.nationForbid = Arrays.asList("VN");
            assertEquals(true, StringUtils.isAdAllowed(context));

            // Removing the active network turns ads off even though the lists would allow them.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            assertEquals(false, StringUtils.isAdAllowed(context));
        } finally {
            Locale.setDefault(locale);
            AdConfig.instance = null;
        }
    }
}
