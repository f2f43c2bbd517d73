// Stand-in for the animation library's animatable float value under its short name: its keyframes.
package i1;

import java.util.List;

/**
 * The keyframes of an animated float value.
 */
public class b_2 {
    public final List a;

    public b_2(List keyframes) {
        this.a = keyframes;
    }
}
