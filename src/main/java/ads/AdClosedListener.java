/*
 * Receives interstitial outcomes: onAdClosed after closing, and onAdDismissed when showing fails.
 */
package ads;

public interface AdClosedListener {
    void onAdClosed();

    void onAdDismissed();
}
