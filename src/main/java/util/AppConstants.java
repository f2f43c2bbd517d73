package util;

import android.content.Context;

/**
 * The one preferences helper: every saved setting lives in the file named prefsName.
 */
public class AppConstants {
    public static final String PREFS_NAME = "live_tv_prefs";
    /**
     * Set by AdManager.initAds to the name the Application passes in.
     */
    public static String prefsName = PREFS_NAME;

    /**
     * Returns the saved value, or "" when the key was never saved.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
