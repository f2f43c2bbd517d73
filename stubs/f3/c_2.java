// Stand-in for OkHttp's internal utilities under their short name: only the shared empty byte array.
package f3;

public class c_2 {
    public static final byte[] a = new byte[0];
}
