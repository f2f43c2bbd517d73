// Stand-in for the AndroidX Data Binding library (not served here): the component handed to
// bindings (the app declares no binding adapters, so it has no members).
package androidx.databinding;

/**
 * Binding adapters available to bindings.
 */
public interface DataBindingComponent {
}
