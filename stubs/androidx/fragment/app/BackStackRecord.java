// Stand-in for the AndroidX Fragment library (not served here): a fragment transaction that runs
// its operations at once on commit.
package androidx.fragment.app;

import java.util.ArrayList;

/**
 * Queued fragment operations of one FragmentManager.
 */
public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Op> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Queues fragment for the container containerId; op 1 adds, 2 replaces. No caller looks
     * fragments up by tag, so tag is not kept.
     */
    public void d(int containerId, Fragment fragment, String tag, int op) {
        ops.add(new Op(containerId, fragment, op == 2));
    }

    /**
     * Commits: runs the queued operations in order.
     */
    public void g() {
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
