/*
 * Video lifecycle callback whose end handler only calls the base implementation.
 */
package app.nativeads;

import com.google.android.gms.ads.VideoController;

public class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
