package json;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Handles JSON null itself and passes only non-null values to the delegate, in both directions.
 */
public class NullSafeTypeAdapter extends TypeAdapter<Object> {
    public final TypeAdapter delegate;

    public NullSafeTypeAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override // json.TypeAdapter
    public Object read(JsonReader reader) {
        // token 9 marks a JSON null
        if (reader.b0() != 9) {
            return this.delegate.read(reader);
        }
        // The null token is consumed so the reader moves past it before returning.
        reader.X();
        return null;
    }

    @Override // json.TypeAdapter
    public void write(JsonWriter writer, Object object) {
        if (object == null) {
            writer.G();
        } else {
            this.delegate.write(writer, object);
        }
    }
}
