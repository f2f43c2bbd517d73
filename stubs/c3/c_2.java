// Stand-in for the Kotlin runtime's ContinuationImpl under its short name.
package c3;

/**
 * A continuation with its context and its intercepted form, cached once made.
 */
public class c_2 implements a3.a_2 {
    /** The intercepted continuation, or null before the first interception. */
    public a3.a_2 b;
    public a3.a_2.Context c;

    public c_2(a3.a_2.Context context) {
        this.c = context;
    }
}
