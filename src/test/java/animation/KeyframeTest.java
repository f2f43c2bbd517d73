/*
 * Checks how Keyframe turns start and end frames into progress over a composition running from
 * frame 10 to 110. It also checks that a keyframe built from a single value spans the whole range.
 */
package animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.airbnb.lottie.LottieComposition;

public class KeyframeTest {
    /**
     * The composition spans 100 frames, so frame 35 maps to (35 - 10) / 100 = 0.25 and frame 55
     * maps to 0.45.
     */
    private final LottieComposition composition = new LottieComposition(10f, 110f);

    /** Frames map to progress over the composition; the range is half-open. */
    @Test
    public void progressAgainstComposition() {
        Keyframe<String> keyframe = new Keyframe<>(composition, "a", "b", null, 35f, 55f);
        assertEquals(0.25f, keyframe.getStartProgress(), 1e-6f);
        assertEquals(0.45f, keyframe.getEndProgress(), 1e-6f);
        assertTrue(keyframe.containsProgress(0.25f));
        assertTrue(keyframe.containsProgress(0.44f));
        assertFalse(keyframe.containsProgress(0.45f));
        assertFalse(keyframe.containsProgress(0.2f));

        // A null end frame gives end progress 1. The seven-argument form, with an extra null
        // before the frames, still maps frame 55 to 0.45.
        assertEquals(1f, new Keyframe<>(composition, "a", "b", null, 35f, null).getEndProgress(), 0);
        assertEquals(0.45f, new Keyframe<>(composition, "a", "b", null, null, 35f, 55f).getEndProgress(), 1e-6f);
    }

    @Test
    public void staticKeyframeSpansWholeRange() {
        Keyframe<String> keyframe = new Keyframe<>("v");
        assertEquals(0f, keyframe.getStartProgress(), 0);
        assertEquals(1f, keyframe.getEndProgress(), 0);
        assertTrue(keyframe.containsProgress(0f));
        // Progress 1 is outside even the full-range keyframe, because the upper bound is excluded.
        assertFalse(keyframe.containsProgress(1f));
        assertEquals(keyframe.startValue, keyframe.endValue);
    }
}
