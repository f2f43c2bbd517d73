// Stand-in for the AndroidX AppCompat library (not served here): the base activity of the app's
// screens.
package appcompat;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * A FragmentActivity; o() is its fragment manager.
 */
public class AppCompatActivity extends FragmentActivity {
    public FragmentManager o() {
        return getSupportFragmentManager();
    }
}
