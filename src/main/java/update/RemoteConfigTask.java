package update;

import android.content.Context;

import api.AdsApi;
import api.ApiClient2;
import com.google.gson.Gson;

import q3.y_2;

public final class RemoteConfigTask implements Runnable {
    public final UpdateHelper helper;
    public final Context context;
    public final String path;
    public final int requestType;

    public RemoteConfigTask(UpdateHelper helper, Context context, String path, int requestType) {
        this.helper = helper;
        this.context = context;
        this.path = path;
        this.requestType = requestType;
    }

    @Override
    public final void run() {
        UpdateHelper helper = this.helper;
        Context context = this.context;
        String path = this.path;
        int requestType = this.requestType;
        ConfigResponseHandler callback = new ConfigResponseHandler(helper, context, requestType);
        // The client is built once and shared through ApiClient2.retrofit. Later tasks reuse it,
        // so the base URL and converter set here apply only on the first build.
        if (ApiClient2.retrofit == null) {
            y_2.b_2 builder = new y_2.b_2();
            builder.a("https://raw.githubusercontent.com");
            Gson gson = new Gson();
            r3.a_2 factory = new r3.a_2(gson);
            builder.d.add(factory);
            ApiClient2.retrofit = builder.b();
        }
        // Results arrive at ConfigResponseHandler, which carries this task's helper, context and
        // requestType.
        ApiClient2.retrofit.b(AdsApi.class).fetchConfig(path).x(callback);
    }
}
