// Stand-in for Retrofit's Callback under its short name: what an enqueued q3.b_2 call answers.
package q3;

public interface d<T> {
    /** A response arrived (successful or not). */
    void a(b_2<T> call, x_2<T> response);

    /** The request failed (no response: network error, or a body that did not convert). */
    void b(b_2<T> call, Throwable t);
}
