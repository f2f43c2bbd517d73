package api;

import retrofit2.Retrofit;

/**
 * The config server client, built once by RemoteConfigTask.
 */
public class ApiClient2 {
    public static Retrofit retrofit;
}
