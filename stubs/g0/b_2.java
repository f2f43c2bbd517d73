// Stand-in for AndroidX core's ObjectsCompat under its short name.
package g0;

import java.util.Objects;

public final class b_2 {
    private b_2() {
    }

    /** Equals that accepts nulls. */
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
