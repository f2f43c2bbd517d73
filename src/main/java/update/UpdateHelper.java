/*
 * Shows the update prompt and opens store listings. showUpdateDialog reads the saved "update_info"
 * code and the dialog texts: code 1 offers Install or Cancel, and Cancel runs the callback. Code 2
 * offers Install or Quit, where both paths end the activity. Any other code runs the callback
 * directly with no dialog. openMarket tries the store app's market URI first, falls back to the
 * web listing, and shows a toast if neither can be opened.
 */
package update;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.SplashCallback;
import util.AppConstants;
import common.DialogHelper;

import worldcup.live.tv.R;

public class UpdateHelper {
    public UpdateCallback callback;

    public static void showUpdateDialog(Activity mActivity, UpdateDialogCallback cb) {
        int updateInfo = mActivity.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).getInt("update_info", 0);
        String des = AppConstants.getString(mActivity, "des");
        String packageName = AppConstants.getString(mActivity, "package");
        String icon = AppConstants.getString(mActivity, "icon");
        String appName = AppConstants.getString(mActivity, "app_name");

        DialogInterface.OnClickListener positiveAction;
        DismissClickListener negativeAction;
        String cancellable;
        // Optional update: both buttons run the callback, so the launch continues either way.
        if (updateInfo == 1) {
            cancellable = "Cancel";
            positiveAction = new InstallClickListener(cb, mActivity, packageName);
            negativeAction = new DismissClickListener(cb, 0);
        } else if (updateInfo == 2) {
            positiveAction = new UpdateClickListener(mActivity, packageName, 0);
            negativeAction = new DismissClickListener(mActivity, 1);
            cancellable = "Quit";
        } else {
            ((SplashCallback) cb).run();
            return;
        }
        DialogHelper.show(mActivity, "A new version is available", "Update new app", appName, des, "Install new app", cancellable, false, icon, positiveAction, negativeAction);
    }

    public static void openMarket(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception e2) {
                // Any failure of the web attempt ends in a toast instead of an exception.
                Toast.makeText(context, context.getString(R.string.cannot_open_browser), Toast.LENGTH_LONG).show();
            }
        }
    }

    public interface UpdateCallback {

    }
}
