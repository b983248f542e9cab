// Stand-in for material's AppBarLayout (the real AAR cannot be used here): a vertical LinearLayout. Nothing ever
// collapses it, so it is always expanded; setExpanded only makes sure it is shown.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setExpanded(boolean expanded) {
        // A false argument is ignored here, where the real AppBarLayout collapses the bar.
        if (expanded) {
            setVisibility(VISIBLE);
        }
    }
}
