// Stand-in for the AndroidX Fragment library (not served here): a fragment that FragmentManager
// attaches to its host activity, creates and asks for its view, all at once.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A part of a screen with its own view, hosted by a FragmentActivity.
 */
public class Fragment {
    private Bundle mArguments;
    FragmentActivity host;
    View view;

    /**
     * Creates the fragment class named className through its public no-argument constructor and
     * gives it args.
     */
    public static Fragment instantiate(Context context, String className, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(className).getConstructor().newInstance();
            fragment.setArguments(args);
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to instantiate fragment " + className, e);
        }
    }

    public void onAttach(Context context) {}

    public void onCreate(Bundle savedInstanceState) {}

    /**
     * Returns the fragment's view; the default has none.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public View getView() {
        return view;
    }

    /**
     * Hands the intent to the host activity.
     */
    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
