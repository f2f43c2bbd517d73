// Stand-in for the AndroidX AppCompat library (not served here): an alert dialog showing the title
// and custom view its AlertController holds.
package appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AlertController;

/**
 * A Dialog laid out by its AlertController.
 */
public class AlertDialog extends Dialog {
    /** The controller holding what the dialog shows. */
    public final AlertController c;

    public AlertDialog(Context context, int theme) {
        super(context, c(context, theme));
        this.c = new AlertController(this);
    }

    /**
     * Returns res when it is a resource id, else the context theme's alert dialog theme (or the
     * platform's light alert theme when the theme names none).
     */
    public static int c(Context context, int res) {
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
        c.install();
    }
}
