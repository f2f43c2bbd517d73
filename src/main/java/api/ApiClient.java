package api;

import retrofit2.Retrofit;

/**
 * The ads server client, built on first use from baseUrl (set by the splash screen from the
 * "ads_base_url" setting).
 */
public class ApiClient {
    public static Retrofit retrofit;
    public static String baseUrl;
}
