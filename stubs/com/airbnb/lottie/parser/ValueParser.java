// Stand-in for Lottie's ValueParser (not generic here: values come back as Object).
package com.airbnb.lottie.parser;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Reads one value from the reader; lengths are multiplied by scale.
 */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
