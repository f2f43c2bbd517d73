// Stand-in for the AndroidX Collection library (not served here): a map from int keys to values.
package q;

import android.util.SparseArray;

/**
 * Values under int keys, kept in a platform SparseArray.
 */
public class h_2<E> {
    final SparseArray<E> entries = new SparseArray<>();

    public void put(int key, E value) {
        entries.put(key, value);
    }

    /**
     * Returns the value under key, or valueIfAbsent when there is none.
     */
    public E f(int key, E valueIfAbsent) {
        return entries.get(key, valueIfAbsent);
    }
}
