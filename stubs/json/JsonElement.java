// Stand-in for Gson's JsonElement (the base of the JSON tree types): only the type is used.
package json;

/**
 * Base of the JSON tree values, such as JsonPrimitive.
 */
public abstract class JsonElement {
}
