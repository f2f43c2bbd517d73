// Stand-in for the animation library's JSON reader under its short names; hands on to
// com.google.gson.stream.JsonReader.
package n1;

import java.io.IOException;
import java.io.Reader;

/**
 * JSON reader for animation values.
 */
public class b_2 {
    private final com.google.gson.stream.JsonReader reader;

    public b_2(Reader in) {
        this.reader = new com.google.gson.stream.JsonReader(in);
    }

    /** The next token as Gson's JsonToken order + 1: 1 is BEGIN_ARRAY, 3 BEGIN_OBJECT, 7 NUMBER. */
    public int J() throws IOException {
        return reader.peek().ordinal() + 1;
    }

    /** Begins an array. */
    public void a() throws IOException {
        reader.beginArray();
    }

    /** Ends an array. */
    public void n() throws IOException {
        reader.endArray();
    }

    /** The next number. */
    public double F() throws IOException {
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
