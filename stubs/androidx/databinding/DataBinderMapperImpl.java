// Stand-in for the AndroidX Data Binding compiler's output (not served here): the app's merged
// mapper, as the compiler generates it.
package androidx.databinding;

/**
 * Merges the app's mapper (and, through it, the libraries' mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.cysavik.live.tv.DataBinderMapperImpl());
    }
}
