// Stand-in for the Kotlin runtime's Result.Failure (internal in kotlin-stdlib, so Kotlin code
// cannot name it).
package kotlininternal;

/**
 * A failed result.
 */
public final class ResultFailure {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }
}
