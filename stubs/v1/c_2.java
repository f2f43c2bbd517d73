// Stand-in for Gson's internal ConstructorConstructor under its short name: only the type is used.
package v1;

/**
 * Source of object constructors.
 */
public class c_2 {
}
