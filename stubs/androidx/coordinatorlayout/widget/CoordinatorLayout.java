// Stand-in for androidx.coordinatorlayout's CoordinatorLayout (the real AAR cannot be used here): no behaviours, it
// stacks its children vertically like a LinearLayout.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
