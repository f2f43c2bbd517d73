// Stand-in for the animation library's integer value parser under its short name.
package m1;

import java.io.IOException;

/**
 * Reads a number (or the first number of an array) times the scale, rounded to an Integer.
 */
public final class t_2 implements e0_2 {
    public static final t_2 a = new t_2();

    @Override
    public Object c(n1.b_2 reader, float scale) throws IOException {
        return Math.round((Float) l_2.a.c(reader, scale));
    }
}
