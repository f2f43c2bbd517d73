package app.ui;

import adapter.ChannelAdapter;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;

import update.UpdateDialogCallback;

/**
 * Serves both adapter and update callbacks. For kind 1, target is a SplashActivity; for any other
 * kind, a SplashTask whose outer activity is used.
 */
public final class SplashCallback implements ChannelAdapter.Callback, UpdateDialogCallback {
    public final int kind;
    public final Object target;

    public SplashCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void run() {
        switch (this.kind) {
            case 1:
                SplashActivity splashActivity = (SplashActivity) this.target;
                // Both branches set canProceed before calling proceed().
                splashActivity.canProceed = true;
                splashActivity.proceed();
                return;
            default:
                SplashActivity splashActivity2 = ((SplashTask) this.target).outer;
                splashActivity2.canProceed = true;
                splashActivity2.proceed();
                return;
        }
    }
}
