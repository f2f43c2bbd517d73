// Stand-in for the animation library's animatable value under its short name: its keyframes.
package i1;

import java.util.List;

/**
 * The keyframes of an animated value and its kind.
 */
public class a_2 {
    public final List a;
    public final int b;

    public a_2(List keyframes, int kind) {
        this.a = keyframes;
        this.b = kind;
    }
}
