// Stand-in for the AndroidX Fragment library (not served here): a fragment transaction that runs
// its operations at once on commit.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Queued fragment operations of one FragmentManager.
 */
public class FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Queues fragment to be added into the container containerId.
     */
    public FragmentTransaction add(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, false));
        return this;
    }

    /**
     * Queues fragment to replace the fragments in the container containerId.
     */
    public FragmentTransaction replace(int containerId, Fragment fragment) {
        ops.add(new Op(containerId, fragment, true));
        return this;
    }

    /**
     * Runs the queued operations in order.
     */
    public void commit() {
        for (Op op : ops) {
            manager.add(op.containerId, op.fragment, op.replace);
        }
        ops.clear();
    }

    static final class Op {
        final int containerId;
        final Fragment fragment;
        final boolean replace;

        Op(int containerId, Fragment fragment, boolean replace) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.replace = replace;
        }
    }
}
