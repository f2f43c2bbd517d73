// Stand-in for Lottie's AnimatableFloatValue: its keyframes.
package com.airbnb.lottie.model.animatable;

import java.util.List;

/**
 * The keyframes of an animated float value.
 */
public class AnimatableFloatValue {
    public final List keyframes;

    public AnimatableFloatValue(List keyframes) {
        this.keyframes = keyframes;
    }
}
