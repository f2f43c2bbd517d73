// Stand-in for Gson's internal ObjectConstructor under its short name.
package v1;

/**
 * Makes a new object.
 */
public interface m_2 {
    Object e();
}
