// Stand-in for the Kotlin runtime's ContinuationInterceptor under its short name.
package a3;

/**
 * A context element that wraps continuations. As a context it holds only itself, under key a_2.a.
 */
public abstract class b_2 implements a_2.Context {
    /** The key of the interceptor. */
    public static final class a_2 {
        public static final a_2 a = new a_2();

        private a_2() {
        }
    }

    /** Wraps the continuation. */
    public abstract a3.a_2 c(a3.a_2 continuation);

    @SuppressWarnings("unchecked")
    @Override
    public <E> E b(Object key) {
        return key == a_2.a ? (E) this : null;
    }
}
