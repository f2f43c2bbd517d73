package api;

import q3.y_2;

/**
 * The config server client, built once by RemoteConfigTask.
 */
public class ApiClient2 {
    public static y_2 retrofit;
}
