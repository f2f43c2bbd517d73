// Stand-in for the app's Gson object under its short name: the one Gson of the app. It hands on
// to the served com.google.gson.Gson, naming each field by its @u1.b_2 key where it has one.
package t1;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import u1.b_2;

public class h_2 {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(h_2::nameOf).create();

    /** The @u1.b_2 key of the field, else the field's own name. */
    private static String nameOf(Field field) {
        b_2 name = field.getAnnotation(b_2.class);
        return name != null ? name.value() : field.getName();
    }

    /** Writes the object as JSON text. */
    public String f(Object src) {
        return gson.toJson(src);
    }
}
