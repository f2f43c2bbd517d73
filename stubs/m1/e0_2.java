// Stand-in for the animation library's value parser interface under its short name.
package m1;

import java.io.IOException;

/**
 * Reads one value from the reader; lengths are multiplied by scale.
 */
public interface e0_2 {
    Object c(n1.b_2 reader, float scale) throws IOException;
}
