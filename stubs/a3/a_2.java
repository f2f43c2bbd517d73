// Stand-in for the Kotlin runtime's Continuation (and its CoroutineContext) under short names.
package a3;

/**
 * A continuation.
 */
public interface a_2 {
    /**
     * The context of a continuation: its elements by key.
     */
    interface Context {
        /** The element under the key, or null. */
        <E> E b(Object key);
    }
}
