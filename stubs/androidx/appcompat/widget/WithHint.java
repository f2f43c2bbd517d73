// Stand-in for AppCompat's WithHint.
package androidx.appcompat.widget;

/**
 * A view that provides a hint to the editors inside it.
 */
public interface WithHint {
    CharSequence getHint();
}
