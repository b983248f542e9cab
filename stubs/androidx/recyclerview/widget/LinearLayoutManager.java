// Stand-in for androidx.recyclerview's LinearLayoutManager (the real AAR cannot be used here): makes the
// stand-in RecyclerView a vertical or horizontal list and answers item count and the last visible position from its layout.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;

    public LinearLayoutManager(Context context) { this(context, VERTICAL, false); }

    // reverseLayout is not supported (every caller passes false).
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Any value other than VERTICAL lays out horizontally here, while the library rejects an
        // unknown orientation with IllegalArgumentException.
        this.orientation = orientation;
    }

    public int getItemCount() {
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public int findLastVisibleItemPosition() { return recyclerView == null ? -1 : recyclerView.lastVisibleItem(); }

    @Override
    boolean vertical() { return orientation == VERTICAL; }
}
