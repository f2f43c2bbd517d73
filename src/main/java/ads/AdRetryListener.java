package ads;

/**
 * Reports the outcome of an ad load that may be retried.
 */
public interface AdRetryListener {
    void onAdLoaded();

    void onLoadFailed();
}
