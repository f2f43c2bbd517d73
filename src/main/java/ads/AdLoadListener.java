package ads;

/**
 * Reports whether a banner load succeeded or failed to the caller.
 */
public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailed();
}
