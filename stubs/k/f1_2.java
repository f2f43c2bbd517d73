// Stand-in for AppCompat's WithHint under its short name.
package k;

/**
 * A view that provides a hint to the editors inside it.
 */
public interface f1_2 {
    CharSequence a();
}
