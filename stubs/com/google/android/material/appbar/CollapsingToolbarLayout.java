// Stand-in for material's CollapsingToolbarLayout (the real AAR cannot be used here): a FrameLayout that never
// collapses; setTitle shows the title on its child Toolbar, or draws it at its bottom left when it has none.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.Toolbar;

public class CollapsingToolbarLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence title;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitle(CharSequence title) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Toolbar) {
                ((Toolbar) getChildAt(i)).setTitle(title);
                return;
            }
        }
        this.title = title;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (title != null) {
            float dp = getResources().getDisplayMetrics().density;
            paint.setColor(Color.WHITE);
            paint.setTextSize(20 * dp);
            paint.setShadowLayer(2 * dp, 0, 0, Color.BLACK);
            // The title is drawn at a fixed spot 16 dp in from the left and bottom (32 px at
            // density 2), where the real layout moves its title as it collapses.
            canvas.drawText(title.toString(), 16 * dp, getHeight() - 16 * dp, paint);
        }
    }
}
