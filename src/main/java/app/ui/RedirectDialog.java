/*
 * Opens a channel's link, first asking the user unless the NeverAsk flag in the Colory preferences
 * is set. The dialog is put together by hand from AlertController.AlertParams, much as
 * AlertDialog.Builder.create would do it, with a custom layout that holds the message, a
 * do-not-ask checkbox and two buttons. Cancel dismisses the dialog through ClickHandler kind 1. OK
 * hands the checkbox, the dialog and an UpdateClickListener for the url to
 * RedirectConfirmListener.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import update.UpdateClickListener;

import util.MarketOpener;
import util.RedirectConfirmListener;
import util.StringUtils;

import worldcup.live.tv.R;

public final class RedirectDialog {
    public final ChannelFragment fragment;
    public final String url;

    public RedirectDialog(ChannelFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    public void show() {
        AppCompatActivity baseActivity = this.fragment.activity;
        SharedPreferences sharedPreferences = baseActivity.getSharedPreferences("Colory", Context.MODE_PRIVATE);
        // The flag defaults to false, so the dialog appears until something stores NeverAsk as
        // true; after that MarketOpener opens the url without asking.
        if (sharedPreferences.getBoolean("NeverAsk", false)) {
            MarketOpener.open(baseActivity, url);
        } else {
            String string = baseActivity.getString(R.string.web_browser_redirect);
            baseActivity.getString(R.string.positive_dialog_button);
            UpdateClickListener updateClickListener = new UpdateClickListener(baseActivity, url, 1);
            // Passing 0 resolves the theme from the activity's alertDialogTheme attribute; the
            // second call receives that id and gives the same theme, so the wrapper and the dialog
            // share it.
            int res = AlertDialog.resolveDialogTheme(baseActivity, 0);
            ContextThemeWrapper wrapper = new ContextThemeWrapper(baseActivity, AlertDialog.resolveDialogTheme(baseActivity, res));
            AlertController.AlertParams params = new AlertController.AlertParams(wrapper);
            if (!StringUtils.isEmpty("")) {
                params.mTitle = "";
            }
            // Inflated with a null parent, so the layout params of the XML root are not applied.
            View inflate = baseActivity.getLayoutInflater().inflate(R.layout.layout_redirect_browser, null);
            ((TextView) inflate.findViewById(R.id.txt_redirect_message)).setText(string);
            CheckBox checkBox = inflate.findViewById(R.id.ckb_redirect_dont_ask);
            params.mView = inflate;
            params.mCancelable = true;
            AlertDialog dialog = new AlertDialog(wrapper, res);
            // Copies the custom view and the cancelable flag into the dialog's controller; this
            // must happen before show so that the view is installed.
            params.apply(dialog.mAlert);
            // params.mCancelable is set to true above, so back press and a touch outside both cancel
            // the dialog.
            dialog.setCancelable(params.mCancelable);
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);

            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            dialog.show();

            // The listeners go on the same inflated view that was set as mView, so they work even
            // though they are attached after show.
            inflate.findViewById(R.id.txt_redirect_cancel).setOnClickListener(new ClickHandler(dialog, 1));

            inflate.findViewById(R.id.txt_redirect_ok).setOnClickListener(new RedirectConfirmListener(checkBox, baseActivity, dialog, updateClickListener));
        }
    }
}
