// Stand-in for AndroidX core's ObjectsCompat.
package androidx.core.util;

import java.util.Objects;

public final class ObjectsCompat {
    private ObjectsCompat() {
    }

    /** Equals that accepts nulls. */
    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
