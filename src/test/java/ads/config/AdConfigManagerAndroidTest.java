/*
 * Robolectric tests of static helpers in AdConfigManager. They cover colour parsing and blending
 * in linear light, keyframe parsing against a composition spanning frames 0 to 100, a permission
 * check that also consults app ops, and the hint lookup for an input connection. Each parser is
 * fed a JsonReader over a literal string. The xhdpi qualifier fixes the density that the scaled
 * parsers multiply by.
 */
package ads.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Process;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import java.io.StringReader;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import androidx.appcompat.widget.WithHint;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.MergedAnimatableValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

import animation.Keyframe;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdConfigManagerAndroidTest {
    /**
     * Keyframe times are divided by this 100-frame span, so frame 60 becomes progress 0.6.
     */
    private final LottieComposition composition = new LottieComposition(0f, 100f);

    private static JsonReader json(String text) {
        return new JsonReader(new StringReader(text));
    }

    /** Colours from 0..1 and 0..255 components, and the blend in linear light. */
    @Test
    public void coloursParseAndBlend() throws Exception {
        // When every component is at most 1, they are read as 0..1 fractions. Here 0.5 times 255
        // is 127.5, which becomes 127, and a missing alpha is 255.
        assertEquals(Color.argb(255, 255, 127, 0), AdConfigManager.parserInstance.parse(json("[1, 0.5, 0]"), 1f));
        // A component above 1 switches to the 0..255 scale, and the fourth value is alpha.
        assertEquals(Color.argb(128, 255, 0, 0), AdConfigManager.parserInstance.parse(json("[255, 0, 0, 128]"), 1f));
        // All four values are within 1, so an alpha of 1 means 255.
        assertEquals(Color.argb(255, 0, 0, 255), AdConfigManager.parserInstance.parse(json("[0, 0, 1, 1]"), 1f));

        // Halfway from 0x7F black to opaque white. Alpha blends straight: (127+255)/2 is 191, or
        // 0xBF. RGB blends in linear light, where 0.5 maps back to about 0.735 in sRGB, which is
        // 0xBC rather than 0x7F.
        assertEquals(0xBFBCBCBC, AdConfigManager.evaluateArgb(0.5f, 0x7F000000, 0xFFFFFFFF));
        // Below the sRGB threshold of about 0.04 the curve is linear: the value divided by 12.92.
        assertEquals(0.04f / 12.92f, AdConfigManager.srgbToLinear(0.04f), 1e-7f);
        // Above the threshold: ((0.5 + 0.055) / 1.055) raised to 2.4 is about 0.214.
        assertEquals(0.2140f, AdConfigManager.srgbToLinear(0.5f), 1e-4f);
        assertEquals(0.5f, AdConfigManager.linearToSrgb(AdConfigManager.srgbToLinear(0.5f)), 1e-4f);
        // Small linear values convert back by multiplying by 12.92.
        assertEquals(0.002f * 12.92f, AdConfigManager.linearToSrgb(0.002f), 1e-6f);
    }

    @Test
    public void parseHelpersGiveTheirKeyframes() throws Exception {
        // The first keyframe runs from red at frame 10 to the next keyframe's start value, blue.
        MergedAnimatableValue colour = AdConfigManager.parseColorValue(
                json("[{\"t\": 10, \"s\": [1, 0, 0]}, {\"t\": 60, \"s\": [0, 0, 1]}]"), composition);
        // kind 0 marks a colour value. The unscaled and scaled float parsers below report 2 and 3.
        assertEquals(0, colour.kind);
        List<Keyframe<?>> frames = colour.keyframes;
        assertEquals(2, frames.size());
        assertEquals(Color.RED, frames.get(0).startValue);
        assertEquals(Color.BLUE, frames.get(0).endValue);
        // End progress is the next keyframe's time over the span: 60 / 100.
        assertEquals(0.6f, frames.get(0).getEndProgress(), 1e-6f);

        // A bare number becomes one static keyframe. The scaled wrapper multiplies it by density
        // 2, so 3 becomes 6.
        Keyframe<?> scaled = (Keyframe<?>) AdConfigManager.createScaledRenderWrapper(json("3"), composition).keyframes.get(0);
        assertEquals(6f, scaled.startValue);
        // Passing false leaves the value unscaled.
        assertEquals(3f, ((Keyframe<?>) AdConfigManager.createRenderWrapper(json("3"), composition, false).keyframes.get(0)).startValue);
        MergedAnimatableValue unscaled = AdConfigManager.parseUnscaledValue(json("[5]"), composition);
        assertEquals(2, unscaled.kind);
        assertEquals(5f, ((Keyframe<?>) unscaled.keyframes.get(0)).startValue);
        MergedAnimatableValue scaledValue = AdConfigManager.parseScaledValue(json("[{\"t\": 0, \"s\": [2]}]"), composition);
        assertEquals(3, scaledValue.kind);
        // [2] scaled by 2 gives 4, and the assert expects an integer.
        assertEquals(4, ((Keyframe<?>) scaledValue.keyframes.get(0)).startValue);
        // With the colour parser, [0, 1, 0] lies within 0..1 and gives opaque green.
        assertEquals(Color.argb(255, 0, 255, 0), ((Keyframe<?>) AdConfigManager.createRenderList(
                json("[0, 1, 0]"), composition, AdConfigManager.parserInstance).get(0)).startValue);
    }

    /** A granted permission still fails when its app op is not allowed. */
    @Test
    public void hasPermissionChecksPermissionThenAppOp() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET);
        assertEquals(0, AdConfigManager.hasPermission(app, Manifest.permission.CAMERA));
        // A granted permission with its app op allowed gives 0.
        assertEquals(0, AdConfigManager.hasPermission(app, Manifest.permission.INTERNET));

        AppOpsManager appOps = app.getSystemService(AppOpsManager.class);
        // Setting the camera op to ignored for this app makes the check return -2, although the
        // permission is still granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_CAMERA, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_IGNORED);
        assertEquals(-2, AdConfigManager.hasPermission(app, Manifest.permission.CAMERA));

        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // The op is still ignored, yet the denied permission gives -1, so the permission is
        // checked first.
        assertEquals(-1, AdConfigManager.hasPermission(app, Manifest.permission.CAMERA));
    }

    @Test
    public void fillHintTextTakesNearestHintParent() {
        Context context = RuntimeEnvironment.getApplication();
        HintLayout outer = new HintLayout(context, "outer");
        HintLayout inner = new HintLayout(context, "inner");
        FrameLayout plain = new FrameLayout(context);
        View view = new View(context);
        // The nesting is outer, inner, plain, view, so the nearest WithHint ancestor is inner, two
        // levels up.
        outer.addView(inner);
        inner.addView(plain);
        plain.addView(view);
        BaseInputConnection connection = new BaseInputConnection(view, false);

        EditorInfo info = new EditorInfo();
        // The same connection is returned, and the empty hintText is filled from inner.
        assertSame(connection, AdConfigManager.fillHintText(connection, info, view));
        assertEquals("inner", info.hintText);
        info.hintText = "own";
        AdConfigManager.fillHintText(connection, info, view);
        // A hint that is already set is kept.
        assertEquals("own", info.hintText);
        EditorInfo none = new EditorInfo();
        // A null connection returns null and leaves the hint unset.
        assertNull(AdConfigManager.fillHintText(null, none, view));
        assertNull(none.hintText);
    }

    /**
     * A FrameLayout that reports a fixed hint through WithHint.
     */
    private static class HintLayout extends FrameLayout implements WithHint {
        private final String hint;

        HintLayout(Context context, String hint) {
            super(context);
            this.hint = hint;
        }

        @Override
        public CharSequence getHint() {
            return hint;
        }
    }
}
