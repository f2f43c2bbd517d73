// Stand-in for the AndroidX Fragment library (not served here): the activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * An activity with a FragmentManager for its fragments.
 */
public class FragmentActivity extends Activity {
    final FragmentManager fragments = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }
}
