// Stand-in for Lottie's IntegerParser.
package com.airbnb.lottie.parser;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Reads a number (or the first number of an array) times the scale, rounded to an Integer.
 */
public final class IntegerParser implements ValueParser {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return Math.round((Float) FloatParser.INSTANCE.parse(reader, scale));
    }
}
