// Stand-in for several of Lottie's animatable values merged into one class (no single Lottie
// counterpart): their keyframes and which kind of value they hold.
package com.airbnb.lottie.model.animatable;

import java.util.List;

/**
 * The keyframes of an animated value and its kind.
 */
public class MergedAnimatableValue {
    public final List keyframes;
    public final int kind;

    public MergedAnimatableValue(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }
}
