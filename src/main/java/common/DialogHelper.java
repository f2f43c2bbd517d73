/*
 * Builds an AlertDialog whose content is made in code: a vertical LinearLayout with a 48dp icon
 * and three text lines, under the given title and two buttons. Sizes are converted from dp with
 * the screen density. Picasso fetches the icon image only for a non-empty URL; otherwise the 48dp
 * space stays blank.
 */
package common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Builds the app's two-button dialogs (e.g. the update prompt).
 */
public class DialogHelper {

    /**
     * Shows a dialog with the title and a view holding the icon (loaded from iconUrl when given),
     * subtitle, app name and description.
     */
    public static void show(Activity activity, String title, String subtitle, String appName, String des,
                            String positive, String negative, boolean cancelable, String iconUrl,
                            DialogInterface.OnClickListener positiveListener,
                            DialogInterface.OnClickListener negativeListener) {
        float density = activity.getResources().getDisplayMetrics().density;
        // dp to pixels, truncated toward zero. At density 2.0, 16dp gives 32 px here and the icon
        // gets 96 by 96 px.
        int padding = (int) (16 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, 0);
        ImageView icon = new ImageView(activity);
        content.addView(icon, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        if (!TextUtils.isEmpty(iconUrl)) {
            Picasso.with(activity).load(iconUrl).into(icon);
        }
        // Always three TextViews, in the order subtitle, app name, description. A null or empty
        // string still adds an empty line.
        for (String text : new String[]{subtitle, appName, des}) {
            TextView view = new TextView(activity);
            view.setText(text);
            content.addView(view);
        }
        // cancelable decides whether the back key closes the dialog without either button.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(positive, positiveListener)
                .setNegativeButton(negative, negativeListener)
                .setCancelable(cancelable)
                .show();
    }
}
