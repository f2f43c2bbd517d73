/*
 * Turns both ad-end callbacks, dismissed and closed, into the same single action: showing the held
 * RedirectDialog, or doing nothing when it is null.
 */
package ads;

import app.ui.RedirectDialog;

public class AdCloseForwarder implements AdClosedListener {

    public final RedirectDialog closeCallback;

    public AdCloseForwarder(RedirectDialog closeCallback) {
        this.closeCallback = closeCallback;
    }

    @Override
    public void onAdDismissed() {
        if (this.closeCallback != null) {
            this.closeCallback.show();
        }
    }

    @Override
    public void onAdClosed() {
        if (this.closeCallback != null) {
            this.closeCallback.show();
        }
    }
}
