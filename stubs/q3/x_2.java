// Stand-in for Retrofit's Response under its short name: wraps a served retrofit2.Response.
package q3;

import retrofit2.Response;

public class x_2<T> {
    public final Response<T> response;
    /** The converted body, null when the response was not successful. */
    public final T b;

    public x_2(Response<T> response) {
        this.response = response;
        this.b = response.body();
    }

    /** True for a 2xx status. */
    public boolean b() {
        return response.isSuccessful();
    }
}
