package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import update.UpdateClickListener;

/**
 * OK of the redirect dialog: remembers a ticked don't-ask box as NeverAsk in "Colory", closes the
 * dialog and opens the link through the update click listener.
 */
public final class RedirectConfirmListener implements View.OnClickListener {
    public final CheckBox checkBox;
    public final Activity activity;
    public final Dialog dialog;
    public final UpdateClickListener openListener;

    public RedirectConfirmListener(CheckBox checkBox, Activity activity, Dialog dialog, UpdateClickListener openListener) {
        this.checkBox = checkBox;
        this.activity = activity;
        this.dialog = dialog;
        this.openListener = openListener;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            activity.getSharedPreferences("Colory", Context.MODE_PRIVATE).edit().putBoolean("NeverAsk", true).apply();
        }
        dialog.dismiss();
        openListener.onClick(dialog, 0);
    }
}
