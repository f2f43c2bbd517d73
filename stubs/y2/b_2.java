// Stand-in for the Kotlin runtime's Result.Failure under its short name.
package y2;

/**
 * A failed result.
 */
public final class b_2 {
    public final Throwable a;

    public b_2(Throwable exception) {
        this.a = exception;
    }
}
