// Stand-in for androidx.constraintlayout's Barrier (the real AAR cannot be used here): an empty view that takes no
// space, since the stand-in ConstraintLayout solves no constraints.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Barrier extends View {

    public Barrier(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
}
