// Stand-in for the AndroidX AppCompat library (not served here): the base activity of the app's
// screens.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * A FragmentActivity; its fragment manager is getSupportFragmentManager().
 */
public class AppCompatActivity extends FragmentActivity {
}
