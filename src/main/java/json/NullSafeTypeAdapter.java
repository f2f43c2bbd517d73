/*
 * Wraps another TypeAdapter so that a JSON null reads as Java null and a null object writes a JSON
 * null, which means the delegate only ever sees non-null values.
 */
package json;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override // json.TypeAdapter
    public Object read(JsonReader reader) throws IOException {
        if (reader.peek() != JsonToken.NULL) {
            return this.delegate.read(reader);
        }
        // nextNull consumes the null token, so the reader moves past it before null is returned.
        reader.nextNull();
        return null;
    }

    @Override // json.TypeAdapter
    public void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, object);
        }
    }
}
