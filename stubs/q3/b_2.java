// Stand-in for Retrofit's Call under its short name: wraps a served retrofit2.Call and enqueues it,
// answering on the Retrofit's callback executor.
package q3;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class b_2<T> {
    public final Call<T> call;
    public final Executor callbackExecutor;

    public b_2(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    /** Enqueues the call; the callback runs on the callback executor. */
    public void x(final d<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callbackExecutor.execute(() -> callback.a(b_2.this, new x_2<>(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callbackExecutor.execute(() -> callback.b(b_2.this, t));
            }
        });
    }
}
