// Stand-in for Gson's internal LazilyParsedNumber; hands on to
// com.google.gson.internal.LazilyParsedNumber.
package internal;

/**
 * A number kept as its text and parsed only when a value is asked for.
 */
public final class LazilyParsedNumber extends Number {
    private final com.google.gson.internal.LazilyParsedNumber number;

    public LazilyParsedNumber(String value) {
        this.number = new com.google.gson.internal.LazilyParsedNumber(value);
    }

    @Override
    public int intValue() {
        return number.intValue();
    }

    @Override
    public long longValue() {
        return number.longValue();
    }

    @Override
    public float floatValue() {
        return number.floatValue();
    }

    @Override
    public double doubleValue() {
        return number.doubleValue();
    }

    @Override
    public String toString() {
        return number.toString();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof LazilyParsedNumber && number.equals(((LazilyParsedNumber) obj).number);
    }

    @Override
    public int hashCode() {
        return number.hashCode();
    }
}
