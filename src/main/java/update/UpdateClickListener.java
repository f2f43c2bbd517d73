/*
 * Positive-button handler for update prompts. Action 0 opens the store page through
 * UpdateHelper.openMarket and then finishes the activity, leaving the screen; any other action
 * defers to MarketOpener.open and keeps the activity running.
 */
package update;

import android.app.Activity;
import android.content.DialogInterface;

import util.MarketOpener;

public final class UpdateClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Activity activity;

    public final String packageName;

    public UpdateClickListener(Activity activity, String packageName, int action) {
        this.action = action;
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                Activity activity = this.activity;
                String packageName = this.packageName;
                UpdateHelper.openMarket(activity, packageName);
                activity.finish();
                return;
            }
            default:
                MarketOpener.open(activity, packageName);
                return;
        }
    }
}
