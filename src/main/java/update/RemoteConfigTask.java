/*
 * Runnable that fetches the remote config on the shared Retrofit client in ApiClient2.retrofit.
 * The client is created only when that field is still null, with a fixed base URL, a Gson
 * converter and callbacks posted to the main looper. Each run then enqueues fetchConfig(path) with
 * a new ConfigResponseHandler, so the call runs asynchronously and the task returns at once.
 */
package update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import api.AdsApi;
import api.ApiClient2;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RemoteConfigTask implements Runnable {
    public final UpdateHelper helper;
    public final Context context;
    public final String path;
    public final int versionCode;

    public RemoteConfigTask(UpdateHelper helper, Context context, String path, int versionCode) {
        this.helper = helper;
        this.context = context;
        this.path = path;
        this.versionCode = versionCode;
    }

    @Override
    public final void run() {
        ConfigResponseHandler callback = new ConfigResponseHandler(helper, context, versionCode);
        // An existing client is reused as is, so its base URL and executor come from whoever built
        // it.
        if (ApiClient2.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl("https://raw.githubusercontent.com");
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            // Answers on the main thread, as Retrofit does by default only on a device.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            ApiClient2.retrofit = builder.build();
        }
        // Results arrive at ConfigResponseHandler, which carries this task's helper, context and
        // versionCode.
        ApiClient2.retrofit.create(AdsApi.class).fetchConfig(path).enqueue(callback);
    }
}
