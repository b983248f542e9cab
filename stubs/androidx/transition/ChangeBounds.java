// Stand-in for androidx.transition's ChangeBounds (the real AAR cannot be used here): the framework android.transition.ChangeBounds.
package androidx.transition;

public class ChangeBounds extends android.transition.ChangeBounds {
}
