// Stand-in for AndroidX core's ViewPropertyAnimatorListener under its short name.
package h0;

import android.view.View;

public interface e0_2 {
    void a(View view);

    void d(View view);
}
