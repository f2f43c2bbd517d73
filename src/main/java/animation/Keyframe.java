/*
 * Holds one animation keyframe: its start and end values, its frame range within a composition,
 * and either one interpolator or separate x and y interpolators. getStartProgress and
 * getEndProgress turn the frame range into positions on the composition's 0..1 progress scale,
 * computing each value once and caching it in a public field. containsProgress uses both bounds to
 * test a half-open range. A keyframe built from a single value has no composition and spans the
 * whole 0..1 range.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

/**
 * A keyframe spans a frame range of its composition, with its progress in 0..1 cached on first
 * use.
 */
public class Keyframe<T> {
    /**
     * These float, int and point slots start at fixed marker values and are public and mutable, so
     * callers can fill them in.
     */
    public float endValueFloat = -3987645.8f;
    public float startValueFloat = -3987645.8f;
    public int startValueInt= 784923401;
    public int endValueInt= 784923401;
    @Nullable
    public PointF endPoint = null;
    @Nullable
    public final Interpolator interpolator;
    @Nullable
    public final Interpolator xInterpolator;
    @Nullable
    public final Interpolator yInterpolator;
    @Nullable
    public PointF startPoint = null;
    public final LottieComposition composition;
    /**
     * Float.MIN_VALUE marks "not yet computed"; it is the smallest positive float, so a real
     * result equal to it would only be recomputed on each call.
     */
    public float endProgress = Float.MIN_VALUE;
    @Nullable
    public T endValue;
    @Nullable
    public Float endFrame;

    /**
     * Uses the same Float.MIN_VALUE marker as endProgress; getStartProgress fills it on first use.
     */
    public float startProgress = Float.MIN_VALUE;
    public final float startFrame;
    public final T startValue;

    /**
     * Example: with composition.getStartFrame() = 10, getDurationFrames() = 100 and startFrame = 35,
     * the result is (35 - 10) / 100 = 0.25. Without a composition the keyframe starts at 0.
     */
    public float getStartProgress() {
        // A keyframe with no composition begins at progress 0, whatever startFrame holds.
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.getStartFrame()) / composition.getDurationFrames();
        }
        return startProgress;
    }
    /**
     * Single-interpolator form: both axes share one interpolator, so the x and y slots stay null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        xInterpolator = null;
        yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: x and y get their own interpolators and the shared one stays null.
     */
    public Keyframe(LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                    @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, T startValue, @Nullable T endValue,
                    @Nullable Interpolator interpolator, @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                    float startFrame, @Nullable Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe: the same value at both ends, no composition and no interpolators, so its
     * progress range is 0 to 1.
     */
    public Keyframe(T value) {
        composition = null;
        this.startValue = value;
        this.endValue = value;
        interpolator = null;
        xInterpolator = null;
        yInterpolator = null;
        startFrame = Float.MIN_VALUE;
        endFrame = Float.MAX_VALUE;
    }

    /**
     * Whether the progress is >= startProgress and < endProgress
     */
    public boolean containsProgress(@FloatRange(from = 0f, to = 1f) float progress) {
        // The upper bound is exclusive, so a keyframe ending at progress 1 never contains progress
        // 1 itself.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    public float getEndProgress() {
        // Without a composition the keyframe runs to the end of the progress range.
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            // A null endFrame means the keyframe lasts until the composition ends.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Example: start frame 10, duration 100, startFrame 35 and endFrame 60 give
                // startProgress 0.25 plus delta (60 - 35) / 100 = 0.25, so endProgress = 0.5.
                float progressDelta = (endFrame - startFrame) / composition.getDurationFrames();
                endProgress = startProgress + progressDelta;
            }
        }
        return endProgress;
    }

    // Whether none of the interpolators is set.
    public boolean hasNoInterpolators() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
