// Stand-in for the AndroidX Lifecycle process library (not served here): the lifecycle of the
// whole app process. Lifecycle itself comes from the served lifecycle-common jar.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * The process's lifecycle owner; its lifecycle keeps the observers added to it.
 */
public class ProcessLifecycleOwner implements LifecycleOwner {
    static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    final Lifecycle lifecycle = new Lifecycle() {
        final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
