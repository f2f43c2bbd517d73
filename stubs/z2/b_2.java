// Stand-in for the Kotlin runtime's EmptyList under its short name.
package z2;

import java.util.Collections;
import java.util.List;

/**
 * Holds the shared empty list.
 */
public final class b_2 {
    public static final List<Object> a = Collections.emptyList();

    private b_2() {
    }
}
