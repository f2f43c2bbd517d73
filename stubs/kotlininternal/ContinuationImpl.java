// Stand-in for the Kotlin runtime's ContinuationImpl (internal in kotlin-stdlib, so Kotlin code
// cannot name it).
package kotlininternal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A continuation with its context and its intercepted form, cached once made.
 */
public class ContinuationImpl implements Continuation<Object> {
    /** The intercepted continuation, or null before the first interception. */
    public Continuation<Object> intercepted;
    public CoroutineContext context;

    public ContinuationImpl(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** Nothing in this app resumes a continuation. */
    @Override
    public void resumeWith(Object result) {
        throw new UnsupportedOperationException();
    }
}
