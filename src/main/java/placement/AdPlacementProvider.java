package placement;

import android.content.Context;

/**
 * Turns an ad key into the ad unit id (or app key) to load. The keys are the ids themselves, so
 * the lookup hands the key back, with "" for null.
 */
public class AdPlacementProvider {
    private static AdPlacementProvider instance;

    public static AdPlacementProvider getInstance() {
        if (instance == null) {
            instance = new AdPlacementProvider();
        }
        return instance;
    }

    /**
     * Nothing to prepare: keys are looked up as given.
     */
    public void initialize(Context context) {
    }

    public String getPlacementId(Context context, String key, boolean unused) {
        return key == null ? "" : key;
    }

    public String getString(Context context, String key, boolean unused) {
        return getPlacementId(context, key, unused);
    }

    public String loadAd(Context context, String key, boolean unused) {
        return getPlacementId(context, key, unused);
    }
}
