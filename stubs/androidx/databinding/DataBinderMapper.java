// Stand-in for the AndroidX Data Binding library (not served here): maps a layout to its binding.
package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Makes the binding of a layout it knows, else null.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding of a layout made of several root views, else null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id of a binding tag, else 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding id, else null. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of the libraries this one's layouts come with. */
    public abstract List<DataBinderMapper> collectDependencies();
}
