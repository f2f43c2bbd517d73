// Stand-in for the AndroidX AppCompat library (not served here): the part of an alert dialog that
// holds its title and custom view.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

/**
 * Title and custom view of one dialog, put into it when it is created.
 */
public class AlertController {
    final Dialog dialog;
    CharSequence title;
    View view;

    public AlertController(Dialog dialog) {
        this.dialog = dialog;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * Puts the title (no title bar without one) and the custom view into the dialog.
     */
    public void install() {
        if (title == null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            dialog.setTitle(title);
        }
        if (view != null) {
            dialog.setContentView(view);
        }
    }

    /**
     * What a builder collects before the dialog exists.
     */
    public static class AlertParams {
        public CharSequence mTitle;
        public View mView;
        public boolean mCancelable = true;
        public DialogInterface.OnKeyListener mOnKeyListener;

        /** A title and a custom view need nothing from context. */
        public AlertParams(Context context) {}

        /**
         * Applies the title and custom view to controller.
         */
        public void apply(AlertController controller) {
            if (mTitle != null) {
                controller.setTitle(mTitle);
            }
            if (mView != null) {
                controller.setView(mView);
            }
        }
    }
}
