// Stand-in for androidx.transition's Explode (the real AAR cannot be used here): the framework android.transition.Explode.
package androidx.transition;

public class Explode extends android.transition.Explode {
}
