// Stand-in for Gson's JsonSerializationContext: only the type is used (by JsonSerializer).
package json;

/**
 * Context handed to a JsonSerializer.
 */
public interface JsonSerializationContext {
}
