// Stand-in for androidx.recyclerview's GridLayoutManager (the real AAR cannot be used here): makes the
// stand-in RecyclerView a vertical grid in rows of spanCount cells, each row item taking its SpanSizeLookup size.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // A span count below 1 becomes 1 here, where the library throws IllegalArgumentException.
        this.spanCount = Math.max(1, spanCount);
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        this.spanSizeLookup = spanSizeLookup;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    @Override
    int spanCount() { return spanCount; }

    @Override
    int spanSize(int position) { return spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position); }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
