package json;

import stream.JsonReader;
import stream.JsonWriter;

/**
 * Reads and writes values of type T. Subclasses supply both directions.
 */
public abstract class TypeAdapter<T> {
    public abstract T read(JsonReader reader);

    public abstract void write(JsonWriter writer, T value);
}
