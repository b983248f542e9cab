// Stand-in for androidx.transition's TransitionManager (the real AAR cannot be used here): hands the transition to
// the framework android.transition.TransitionManager.
package androidx.transition;

import android.transition.Transition;
import android.view.ViewGroup;

public class TransitionManager {

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
