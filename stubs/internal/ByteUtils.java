// Stand-in for OkHttp's internal Util (assertionError) under the name the code calls.
package internal;

/**
 * Helpers for unexpected failures.
 */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** An AssertionError with the message and the exception as its cause. */
    public static AssertionError wrapException(String message, Exception e) {
        return new AssertionError(message, e);
    }
}
