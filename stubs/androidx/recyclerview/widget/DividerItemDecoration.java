// Stand-in for androidx.recyclerview's DividerItemDecoration (the real AAR cannot be used here): leaves room
// after every row of the stand-in RecyclerView and draws the given drawable there.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private Drawable divider;

    /**
     * The context is ignored, so no divider is drawn until setDrawable is called, while the
     * library uses the theme's listDivider drawable by default.
     */
    public DividerItemDecoration(Context context, int orientation) { this.orientation = orientation; }

    public void setDrawable(Drawable drawable) { divider = drawable; }

    private int size() {
        if (divider == null) return 0;
        return Math.max(0, orientation == VERTICAL ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        if (orientation == VERTICAL) outRect.set(0, 0, 0, size());
        else outRect.set(0, 0, size(), 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent) {
        if (size() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL) {
                divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size());
            } else {
                divider.setBounds(child.getRight(), parent.getPaddingTop(),
                        child.getRight() + size(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
