package update;

import app.ui.SplashTask;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;

/**
 * The splash screen's callback for the remote config: ConfigResponseHandler fills the screen's
 * lists and flags through it.
 */
public class SplashUpdateCallback extends SplashTask implements UpdateHelper.UpdateCallback {
    public final SplashActivity splashActivity;

    public SplashUpdateCallback(SplashActivity splashActivity) {
        super(splashActivity);
        this.splashActivity = splashActivity;
    }
}
