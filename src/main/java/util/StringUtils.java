package util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.Locale;

import ads.AdConfig;

/**
 * Text and network checks shared by the ad code.
 */
public class StringUtils {

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for null and for text of length 0.
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Ads may show when the network is up and the device country passes the nation lists: the
     * allow list (nationAllow) is empty or holds it, and the forbid list (nationForbid) does
     * not. Countries are compared ignoring case.
     */
    public static boolean isAdAllowed(Context context) {
        if (!isNetworkAvailable(context)) {
            return false;
        }
        String country = Locale.getDefault().getCountry();
        List<String> allow = AdConfig.getInstance().nationAllow;
        List<String> forbid = AdConfig.getInstance().nationForbid;
        if (allow != null && !allow.isEmpty() && !contains(allow, country)) {
            return false;
        }
        return forbid == null || !contains(forbid, country);
    }

    public static boolean canShowAds(Activity activity) {
        return isAdAllowed(activity);
    }

    private static boolean contains(List<String> countries, String country) {
        for (String item : countries) {
            if (country.equalsIgnoreCase(item)) {
                return true;
            }
        }
        return false;
    }
}
