// Stand-in for Gson's TypeToken: only the type is used (by TypeAdapterFactory).
package reflect;

/**
 * A type of T handed to a TypeAdapterFactory.
 */
public class TypeToken<T> {
}
