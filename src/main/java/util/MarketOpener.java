package util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import worldcup.live.tv.R;

/**
 * Opens a link with whatever app handles it, or tells the user that none can.
 */
public final class MarketOpener {
    public static void open(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, activity.getString(R.string.cannot_open_browser), Toast.LENGTH_LONG).show();
        }
    }
}
