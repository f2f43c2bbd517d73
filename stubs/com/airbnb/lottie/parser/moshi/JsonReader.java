// Stand-in for Lottie's JSON reader (com.airbnb.lottie.parser.moshi.JsonReader); hands on to
// com.google.gson.stream.JsonReader.
package com.airbnb.lottie.parser.moshi;

import java.io.IOException;
import java.io.Reader;

/**
 * JSON reader for animation values.
 */
public class JsonReader {
    /** The kinds of token, in the same order as Gson's JsonToken. */
    public enum Token {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    private final com.google.gson.stream.JsonReader reader;

    /**
     * Built straight from a java.io.Reader and handed on to Gson's reader, whereas Lottie's own
     * JsonReader is abstract and is made with JsonReader.of from an Okio source.
     */
    public JsonReader(Reader in) {
        this.reader = new com.google.gson.stream.JsonReader(in);
    }

    public Token peek() throws IOException {
        return Token.valueOf(reader.peek().name());
    }

    public void beginArray() throws IOException {
        reader.beginArray();
    }

    public void endArray() throws IOException {
        reader.endArray();
    }

    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    public void beginObject() throws IOException {
        reader.beginObject();
    }

    public void endObject() throws IOException {
        reader.endObject();
    }

    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    public String nextName() throws IOException {
        return reader.nextName();
    }

    public void skipValue() throws IOException {
        reader.skipValue();
    }
}
