/*
 * Unit tests for JsonPrimitive equality, hashing and conversions, and for NullSafeTypeAdapter. The
 * adapter wraps a delegate TypeAdapter and is driven with Gson's streaming JsonReader and
 * JsonWriter. The delegate marks everything it handles, so the output shows which values reached
 * it and which the wrapper handled itself.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class JsonPrimitiveTest {
    /** Numbers of different kinds compare and hash by value. */
    @Test
    public void numbersEqualAcrossKinds() {
        JsonPrimitive five = new JsonPrimitive(5);
        // 5 as int and 5 as long must be equal and hash the same, or they could not share a hash
        // map slot.
        assertEquals(five, new JsonPrimitive(5L));
        assertEquals(five.hashCode(), new JsonPrimitive(5L).hashCode());
        assertEquals(five, new JsonPrimitive(5.0));
        assertNotEquals(five, new JsonPrimitive(6L));
        // A float NaN widened to double is still NaN. These count as equal, unlike with ==.
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
        assertEquals(new JsonPrimitive(Double.NaN).hashCode(), new JsonPrimitive(Double.NaN).hashCode());
        // 0.1f widened to double is 0.10000000149011612, so it does not equal the double 0.1.
        assertNotEquals(new JsonPrimitive(0.1), new JsonPrimitive(0.1f));
        // The hash of 1L is 1, the same value Long.hashCode(1L) gives.
        assertEquals(1, new JsonPrimitive(1L).hashCode());
    }

    @Test
    public void textNumbersAndConversions() {
        JsonPrimitive text = new JsonPrimitive("12");
        assertEquals(12, text.getAsNumber().intValue());
        assertEquals(1.5, new JsonPrimitive("1.5").getAsNumber().doubleValue(), 0);
        assertEquals(text.getAsNumber(), new JsonPrimitive("12").getAsNumber());
        // A string "12" and the number 12 differ even though getAsNumber gives 12 for both.
        assertNotEquals(text, new JsonPrimitive(12));
        assertEquals("7", new JsonPrimitive(7L).getAsString());
        // "TRUE" reads as true regardless of case, but the number 1 is not taken as true.
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        assertFalse(new JsonPrimitive(1).getAsBoolean());
    }

    @Test
    public void nullSafeAdapterHandlesNullAndDelegatesValues() throws Exception {
        // The delegate adds "read:" on input and "w" on output. A bare null therefore proves the
        // wrapper answered without calling it.
        NullSafeTypeAdapter adapter = new NullSafeTypeAdapter(new TypeAdapter<Object>() {
            @Override
            public Object read(JsonReader reader) throws IOException {
                return "read:" + reader.nextString();
            }

            @Override
            public void write(JsonWriter writer, Object value) throws IOException {
                writer.value("w" + value);
            }
        });
        JsonReader nullReader = new JsonReader(new StringReader("[null,\"x\"]"));
        // The reader must be inside the array before each element can be read with its own call.
        nullReader.beginArray();
        // The JSON null is consumed here, which leaves the reader at "x" for the next call.
        assertNull(adapter.read(nullReader));
        assertEquals("read:x", adapter.read(nullReader));

        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginArray();
        adapter.write(writer, null);
        adapter.write(writer, 1);
        writer.endArray();
        // JsonWriter buffers its output, so out holds the text only after flush.
        writer.flush();
        assertEquals("[null,\"w1\"]", out.toString());
    }
}
