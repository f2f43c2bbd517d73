// Stand-in for the AndroidX Data Binding library (not served here): finds the binding of an
// inflated layout.
package androidx.databinding;

import android.view.View;

/**
 * Entry point to the bindings.
 */
public class DataBindingUtil {
    /** The app's mapper. */
    public static final a_2 a = new DataBinderMapperImpl();

    /**
     * Returns the binding of root, inflated from layoutId, or null when no mapper knows the layout.
     */
    public static ViewDataBinding a(DataBindingComponent component, View root, int layoutId) {
        return a.getDataBinder(component, root, layoutId);
    }
}
