package json;

import reflect.TypeToken;

/**
 * Builds a TypeAdapter for the requested type, given the Gson instance.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(t1.h_2 gson, TypeToken<T> type);
}
