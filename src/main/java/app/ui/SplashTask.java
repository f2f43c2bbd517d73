package app.ui;

import com.cysavik.live.tv.tool.stack.filter.SplashActivity;

/**
 * A step of the splash screen; SplashCallback goes on through its outer activity.
 */
public class SplashTask {
    public final SplashActivity outer;

    public SplashTask(SplashActivity outer) {
        this.outer = outer;
    }
}
