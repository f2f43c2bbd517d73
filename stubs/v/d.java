// Stand-in for the animation library's float parser under its short name: the float value parser.
package v;

/**
 * Holds the float value parser.
 */
public final class d {
    public static final m1.e0_2 G = m1.l_2.a;

    private d() {
    }
}
