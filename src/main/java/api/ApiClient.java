package api;

import q3.y_2;

/**
 * The ads server client, built on first use from baseUrl (set by the splash screen from the
 * "ads_base_url" setting).
 */
public class ApiClient {
    public static y_2 retrofit;
    public static String baseUrl;
}
