package ads;

/**
 * Default ad unit ids and app keys, "" until AdManager.initAds fills them from saved settings.
 */
public class AdUnitKeys {
    public static String amBanner = "";
    public static String amInterstitial = "";
    public static String amHomeInterstitial = "";
    public static String amNative = "";
    public static String amVideo = "";
    public static String alBanner = "";
    public static String alRewarded = "";
    public static String alInterstitial = "";
    public static String alNative = "";
    public static String ironSourceId = "";
    public static String mpBanner = "";
    public static String mpRewarded = "";
    public static String mpNative = "";
}
