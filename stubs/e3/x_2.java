// Stand-in for OkHttp's client under its short name: hands on to the served okhttp3.OkHttpClient.
package e3;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class x_2 {
    public final OkHttpClient client;

    public x_2(b_2 builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.y, TimeUnit.MILLISECONDS)
                .readTimeout(builder.y, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.w)
                .build();
    }

    public static class b_2 {
        /** Connect and read timeout in milliseconds. */
        public int y = 10000;
        /** Retry on connection failure. */
        public boolean w = true;

        public b_2() {
        }

        /** Starts from the settings of an existing client. */
        public b_2(x_2 client) {
            this.y = client.client.readTimeoutMillis();
            this.w = client.client.retryOnConnectionFailure();
        }
    }
}
