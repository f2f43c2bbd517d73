// Stand-in for Lottie's KeyframesParser (plain: start frame "t" and value "s" of each keyframe;
// other keyframe fields are skipped).
package com.airbnb.lottie.parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import animation.Keyframe;

/**
 * Reads the keyframes of an animated value.
 */
public final class KeyframesParser {
    private KeyframesParser() {
    }

    /**
     * A plain value gives one static keyframe; an array of keyframe objects gives one keyframe per
     * object, running to the next one's start frame. The multiDimensional flag is not used here.
     */
    public static List parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser valueParser, boolean multiDimensional) throws IOException {
        List<Keyframe<Object>> keyframes = new ArrayList<>();
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
            return keyframes;
        }
        reader.beginArray();
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
            // An array of numbers is one static value; the parser reads it from inside the array.
            keyframes.add(new Keyframe<>(valueParser.parse(reader, scale)));
        } else {
            while (reader.hasNext()) {
                keyframes.add(keyframe(reader, composition, scale, valueParser));
            }
            for (int i = 0; i + 1 < keyframes.size(); i++) {
                Keyframe<Object> next = keyframes.get(i + 1);
                keyframes.get(i).endFrame = next.startFrame;
                keyframes.get(i).endValue = next.startValue;
            }
        }
        reader.endArray();
        return keyframes;
    }

    private static Keyframe<Object> keyframe(JsonReader reader, LottieComposition composition, float scale,
            ValueParser valueParser) throws IOException {
        float startFrame = 0f;
        Object value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("t")) {
                startFrame = (float) reader.nextDouble();
            } else if (name.equals("s")) {
                value = valueParser.parse(reader, scale);
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        return new Keyframe<>(composition, value, value, null, startFrame, null);
    }
}
