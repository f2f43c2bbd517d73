// Stand-in for the animation library's keyframes parser under its short name (plain: start frame
// "t" and value "s" of each keyframe; other keyframe fields are skipped).
package m1;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ads.config.g_2;
import animation.Keyframe;

/**
 * Reads the keyframes of an animated value.
 */
public final class o {
    private o() {
    }

    /**
     * A plain value gives one static keyframe; an array of keyframe objects gives one keyframe per
     * object, running to the next one's start frame. The flag (multi-dimensional values) is not
     * used here.
     */
    public static List a(n1.b_2 reader, g_2 composition, float scale, e0_2 parser, boolean flag)
            throws IOException {
        List<Keyframe<Object>> keyframes = new ArrayList<>();
        if (reader.J() != 1) {
            keyframes.add(new Keyframe<>(parser.c(reader, scale)));
            return keyframes;
        }
        reader.a();
        if (reader.J() != 3) {
            // An array of numbers is one static value; the parser reads it from inside the array.
            keyframes.add(new Keyframe<>(parser.c(reader, scale)));
        } else {
            while (reader.hasNext()) {
                keyframes.add(keyframe(reader, composition, scale, parser));
            }
            for (int i = 0; i + 1 < keyframes.size(); i++) {
                Keyframe<Object> next = keyframes.get(i + 1);
                keyframes.get(i).endFrame = next.startFrame;
                keyframes.get(i).endValue = next.startValue;
            }
        }
        reader.n();
        return keyframes;
    }

    private static Keyframe<Object> keyframe(n1.b_2 reader, g_2 composition, float scale, e0_2 parser)
            throws IOException {
        float startFrame = 0f;
        Object value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("t")) {
                startFrame = (float) reader.F();
            } else if (name.equals("s")) {
                value = parser.c(reader, scale);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Keyframe<>(composition, value, value, null, startFrame, null);
    }
}
