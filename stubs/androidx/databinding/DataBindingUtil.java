// Stand-in for the AndroidX Data Binding library (not served here): finds the binding of an
// inflated layout.
package androidx.databinding;

import android.view.View;

/**
 * Entry point to the bindings.
 */
public class DataBindingUtil {
    /** The app's mapper. */
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    /**
     * Returns the binding of root, inflated from layoutId, or null when no mapper knows the layout.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(DataBindingComponent component, View root, int layoutId) {
        return (T) sMapper.getDataBinder(component, root, layoutId);
    }
}
