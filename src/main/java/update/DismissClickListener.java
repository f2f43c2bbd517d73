/*
 * Handles the update dialog's negative button: action 0 runs the target as a SplashCallback, and
 * any other action finishes the target as an Activity. The target's type must match the action, or
 * the cast throws.
 */
package update;

import android.app.Activity;
import android.content.DialogInterface;

import app.ui.SplashCallback;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public final Object target;

    public DismissClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                UpdateDialogCallback cb = (UpdateDialogCallback) this.target;
                if (cb != null) {
                    ((SplashCallback) cb).run();
                }
                return;
            }
            default:
                ((Activity) this.target).finish();
                return;
        }
    }
}
