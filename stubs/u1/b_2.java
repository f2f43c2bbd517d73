// Stand-in for Gson's serialized-name annotation under the short name the models use:
// marks the JSON key of a field; t1.h_2 reads it when it names fields for the served Gson.
package u1;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface b_2 {
    /** The JSON key of the field. */
    String value();
}
