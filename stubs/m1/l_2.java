// Stand-in for the animation library's float value parser under its short name.
package m1;

import java.io.IOException;

/**
 * Reads a number (or the first number of an array) times the scale, as a Float.
 */
public final class l_2 implements e0_2 {
    public static final l_2 a = new l_2();

    @Override
    public Object c(n1.b_2 reader, float scale) throws IOException {
        if (reader.J() != 1) {
            return (float) reader.F() * scale;
        }
        reader.a();
        float value = (float) reader.F() * scale;
        while (reader.J() == 7) {
            reader.F();
        }
        reader.n();
        return value;
    }
}
