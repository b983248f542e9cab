// Stand-in for androidx.fragment's Fragment (the real AAR cannot be used here): the framework Fragment, plus the
// getLifecycleActivity() that the app's fragments call (their host Activity).
package androidx.fragment.app;

import android.app.Activity;

public class Fragment extends android.app.Fragment {

    public final Activity getLifecycleActivity() {
        return getActivity();
    }
}
