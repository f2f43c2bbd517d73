// Stand-in for Lottie's FloatParser.
package com.airbnb.lottie.parser;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Reads a number (or the first number of an array) times the scale, as a Float.
 */
public final class FloatParser implements ValueParser {
    public static final FloatParser INSTANCE = new FloatParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble() * scale;
        }
        reader.beginArray();
        float value = (float) reader.nextDouble() * scale;
        while (reader.peek() == JsonReader.Token.NUMBER) {
            reader.nextDouble();
        }
        reader.endArray();
        return value;
    }
}
