// Stand-in for the AndroidX Data Binding library (not served here): the base of generated
// bindings.
package androidx.databinding;

import android.view.View;

/**
 * A binding of one inflated layout.
 */
public abstract class ViewDataBinding {
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent component, View root, int localFieldCount) {
        this.mRoot = root;
    }

    /** The root view of the layout. */
    public View getRoot() {
        return mRoot;
    }
}
