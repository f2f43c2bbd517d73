// Stand-in for Lottie's LottieComposition (no renderer is rebuilt): its frame range.
package com.airbnb.lottie;

/**
 * The frame range of an animation.
 */
public class LottieComposition {
    private final float startFrame;
    private final float endFrame;

    public LottieComposition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getStartFrame() {
        return startFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
