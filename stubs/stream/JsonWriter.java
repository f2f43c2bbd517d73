// Stand-in for Gson's stream JsonWriter under its short member names; hands on to
// com.google.gson.stream.JsonWriter.
package stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * JSON writer over Gson's writer, which is kept in {@link #a}.
 */
public class JsonWriter {
    public final com.google.gson.stream.JsonWriter a;

    public JsonWriter(Writer out) {
        this.a = new com.google.gson.stream.JsonWriter(out);
    }

    /**
     * Writes a JSON null.
     */
    public void G() {
        try {
            a.nullValue();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
