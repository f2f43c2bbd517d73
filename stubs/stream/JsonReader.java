// Stand-in for Gson's stream JsonReader under its short member names; hands on to
// com.google.gson.stream.JsonReader.
package stream;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * JSON token reader over Gson's reader, which is kept in {@link #a}.
 */
public class JsonReader {
    public final com.google.gson.stream.JsonReader a;

    public JsonReader(Reader in) {
        this.a = new com.google.gson.stream.JsonReader(in);
    }

    /**
     * The next token as Gson's JsonToken order + 1, so 9 is a JSON null.
     */
    public int b0() {
        try {
            JsonToken token = a.peek();
            return token.ordinal() + 1;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Consumes a JSON null.
     */
    public void X() {
        try {
            a.nextNull();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
