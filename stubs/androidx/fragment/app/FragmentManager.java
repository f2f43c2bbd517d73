// Stand-in for the AndroidX Fragment library (not served here): runs fragment steps at once
// (attach, create, create view, add the view) instead of on the next frame.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Adds the fragments of one host activity and keeps those added.
 */
public class FragmentManager {
    final FragmentActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();

    public FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    /**
     * Starts a transaction of this manager's fragments.
     */
    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Attaches fragment to the host, creates it, makes its view and adds that view to container.
     */
    public void add(Fragment fragment, ViewGroup container) {
        fragment.host = host;
        added.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.view = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.view != null) {
            container.addView(fragment.view);
        }
    }

    /**
     * Adds fragment into the host's view with id containerId; with replace, the fragments already
     * in that view are taken out first.
     */
    void add(int containerId, Fragment fragment, boolean replace) {
        ViewGroup container = host.findViewById(containerId);
        if (container == null) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId)
                    + " for fragment " + fragment);
        }
        if (replace) {
            for (Fragment old : new ArrayList<>(added)) {
                View view = old.view;
                if (view != null && view.getParent() == container) {
                    container.removeView(view);
                    added.remove(old);
                }
            }
        }
        add(fragment, container);
    }
}
