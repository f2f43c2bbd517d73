// Stand-in for the AndroidX AppCompat library (not served here): an alert dialog showing the title
// and custom view its AlertController holds.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

/**
 * A Dialog laid out by its AlertController.
 */
public class AlertDialog extends Dialog {
    /** The controller holding what the dialog shows. */
    public final AlertController mAlert;

    public AlertDialog(Context context, int theme) {
        super(context, resolveDialogTheme(context, theme));
        this.mAlert = new AlertController(this);
    }

    /**
     * Returns res when it is a resource id, else the context theme's alert dialog theme (or the
     * platform's light alert theme when the theme names none).
     */
    public static int resolveDialogTheme(Context context, int res) {
        if (((res >>> 24) & 0xff) >= 1) {
            return res;
        }
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true)
                && value.resourceId != 0) {
            return value.resourceId;
        }
        return android.R.style.Theme_Material_Light_Dialog_Alert;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.install();
    }
}
