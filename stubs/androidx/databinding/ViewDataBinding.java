// Stand-in for the AndroidX Data Binding library (not served here): the base of generated
// bindings.
package androidx.databinding;

import android.view.View;

/**
 * A binding of one inflated layout.
 */
public abstract class ViewDataBinding {
    /** The root view of the layout. */
    public final View g0;

    protected ViewDataBinding(DataBindingComponent component, View root, int localFieldCount) {
        this.g0 = root;
    }
}
