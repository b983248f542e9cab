// Stand-in for androidx.transition's TransitionSet (the real AAR cannot be used here): the framework
// android.transition.TransitionSet, whose addTransition returns this type for chaining.
package androidx.transition;

import android.transition.Transition;

public class TransitionSet extends android.transition.TransitionSet {

    @Override
    public TransitionSet addTransition(Transition transition) {
        super.addTransition(transition);
        return this;
    }
}
