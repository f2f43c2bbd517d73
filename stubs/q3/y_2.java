// Stand-in for Retrofit under its short name: hands on to the served retrofit2.Retrofit. Service
// methods return q3.b_2 calls, whose callbacks run on the main thread as on a device.
package q3;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class y_2 {
    public final Retrofit retrofit;

    public y_2(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Creates the implementation of a service interface. */
    public <T> T b(Class<T> service) {
        return retrofit.create(service);
    }

    // The nested builder b_2 hides the call class q3.b_2 here, so the call class is named in full.

    /** Turns each retrofit2.Call into a q3.b_2 answering on the callback executor. */
    static final class CallFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) != q3.b_2.class) {
                return null;
            }
            final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, q3.b_2<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public q3.b_2<Object> adapt(Call<Object> call) {
                    return new q3.b_2<>(call, retrofit.callbackExecutor());
                }
            };
        }
    }

    public static class b_2 {
        /** Converter factories, tried in order. */
        public final List<Converter.Factory> d = new ArrayList<>();
        /** The HTTP client; null means a default one. */
        public e3.x_2 b;
        public String baseUrl;

        public b_2 a(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public y_2 b() {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(new CallFactory())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post);
            if (b != null) {
                builder.client(b.client);
            }
            for (Converter.Factory factory : d) {
                builder.addConverterFactory(factory);
            }
            return new y_2(builder.build());
        }
    }
}
