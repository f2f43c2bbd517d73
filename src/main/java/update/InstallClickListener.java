/*
 * Handles the positive button of the optional update dialog: it runs the splash callback first,
 * when one is given, and then opens the store page for packageName through
 * UpdateHelper.openMarket.
 */
package update;

import android.app.Activity;
import android.content.DialogInterface;

import app.ui.SplashCallback;

public final class InstallClickListener implements DialogInterface.OnClickListener {
    public final UpdateDialogCallback callback;
    public final Activity activity;
    public final String packageName;

    public InstallClickListener(UpdateDialogCallback callback, Activity activity, String packageName) {
        this.callback = callback;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpdateDialogCallback cb = this.callback;
        Activity activity = this.activity;
        String packageName = this.packageName;
        if (cb != null) {
            ((SplashCallback) cb).run();
        }
        UpdateHelper.openMarket(activity, packageName);
    }
}
