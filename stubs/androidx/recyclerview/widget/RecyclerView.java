// Stand-in for androidx.recyclerview's RecyclerView (the real AAR cannot be used here): a ViewGroup that
// creates and binds one row (ViewHolder) per adapter item as its children, lays them out as a list or a grid
// after its LayoutManager, scrolls them (scrollBy, touch drags) and re-binds on every adapter notification.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private LayoutManager layout;
    private Adapter adapter;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final Rect insets = new Rect();
    private final Rect offset = new Rect();
    // content: length of all rows along the scrolling axis; widest: widest row of the last measure pass
    private int content, widest;
    private float lastX, lastY;
    private boolean dragging;

    public RecyclerView(Context context) { this(context, null); }

    public RecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        if (layout != null) layout.recyclerView = null;
        layout = layoutManager;
        if (layout != null) layout.recyclerView = this;
        scrollTo(0, 0);
        rebuild();
    }

    public LayoutManager getLayoutManager() { return layout; }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) adapter.observers.remove(this);
        adapter = newAdapter;
        if (adapter != null) adapter.observers.add(this);
        holders.clear();
        removeAllViews();
        rebuild();
    }

    public Adapter getAdapter() { return adapter; }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) { scrollListeners.add(listener); }

    // Only a performance hint for the real widget; every row is always measured here.
    public void setHasFixedSize(boolean hasFixedSize) { }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Returns the row for any position in range, even one scrolled out of view, while the
        // library gives null for a position that has no laid-out view.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    /** Re-binds every row, creating a row where there is none yet or its view type changed. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        // Every item gets its own view, and all of them are bound again on each notification,
        // whereas the library creates and binds only the rows near the visible area and recycles
        // them.
        int count = adapter == null || layout == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewAt(holders.size());
        }
        for (int i = 0; i < count; i++) {
            int type = adapter.getItemViewType(i);
            ViewHolder holder = i < holders.size() ? holders.get(i) : null;
            if (holder == null || holder.viewType != type) {
                if (holder != null) removeViewAt(i);
                holder = adapter.onCreateViewHolder(this, type);
                holder.viewType = type;
                if (i < holders.size()) holders.set(i, holder);
                else holders.add(holder);
                addView(holder.itemView, i);
            }
            adapter.onBindViewHolder(holder, i);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        boolean vert = layout.vertical();
        int crossSpec = vert ? widthSpec : heightSpec, mainSpec = vert ? heightSpec : widthSpec;
        int crossPad = vert ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int cross = MeasureSpec.getSize(crossSpec);
        if (MeasureSpec.getMode(crossSpec) != MeasureSpec.EXACTLY) {
            // wrap_content across the scrolling axis: size to the widest row, then measure the rows again to fit it
            rows(MeasureSpec.getMode(crossSpec), Math.max(0, cross - crossPad), mainSpec, mainPad, false);
            cross = resolveSize(widest + crossPad, crossSpec);
        }
        int length = rows(MeasureSpec.EXACTLY, Math.max(0, cross - crossPad), mainSpec, mainPad, false);
        int main = resolveSize(length + mainPad, mainSpec);
        if (vert) setMeasuredDimension(cross, main);
        else setMeasuredDimension(main, cross);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        boolean vert = layout.vertical();
        int avail = vert ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom();
        // Scroll listeners are not told about a layout here, while the library reports
        // onScrolled(0, 0) when a layout changes the visible range.
        content = rows(MeasureSpec.EXACTLY, Math.max(0, avail), 0, 0, true);
        int at = Math.min(vert ? getScrollY() : getScrollX(), maxScroll());
        scrollTo(vert ? 0 : at, vert ? at : 0);
    }

    /**
     * Walks the children in rows of the layout manager's span count (1 for a list), either measuring them
     * (cells of avail * spanSize / spanCount across the scrolling axis) or placing them; returns the length
     * of all rows along the scrolling axis.
     */
    private int rows(int crossMode, int avail, int mainSpec, int mainPad, boolean place) {
        boolean vert = layout.vertical();
        int spans = layout.spanCount(), span = 0, start = 0, rowMain = 0, rowCross = 0;
        widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A span size outside 1..spanCount is clamped into that range here, where the
            // library's GridLayoutManager throws IllegalArgumentException for a size above the
            // span count.
            int size = Math.max(1, Math.min(spans, layout.spanSize(i)));
            if (span + size > spans) {
                start += rowMain;
                span = rowMain = rowCross = 0;
            }
            int cellStart = avail * span / spans, cell = avail * (span + size) / spans - cellStart;
            itemInsets(child);
            int insetCross = vert ? insets.left + insets.right : insets.top + insets.bottom;
            int insetMain = vert ? insets.top + insets.bottom : insets.left + insets.right;
            if (!place) {
                LayoutParams lp = child.getLayoutParams();
                int crossDim = vert ? lp.width : lp.height, mainDim = vert ? lp.height : lp.width;
                int cs = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(cell, crossMode), insetCross, crossDim);
                int ms = mainDim >= 0 ? MeasureSpec.makeMeasureSpec(mainDim, MeasureSpec.EXACTLY)
                        : mainDim == LayoutParams.MATCH_PARENT && MeasureSpec.getMode(mainSpec) != MeasureSpec.UNSPECIFIED
                        ? MeasureSpec.makeMeasureSpec(Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad - insetMain), MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                if (vert) child.measure(cs, ms);
                else child.measure(ms, cs);
            }
            if (place) {
                int x = getPaddingLeft() + insets.left + (vert ? cellStart : start);
                int y = getPaddingTop() + insets.top + (vert ? start : cellStart);
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            rowMain = Math.max(rowMain, (vert ? child.getMeasuredHeight() : child.getMeasuredWidth()) + insetMain);
            rowCross += (vert ? child.getMeasuredWidth() : child.getMeasuredHeight()) + insetCross;
            widest = Math.max(widest, rowCross);
            span += size;
        }
        return start + rowMain;
    }

    /** Margins of the row plus the offsets its item decorations ask for, into insets. */
    private void itemInsets(View child) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        lp.resolveLayoutDirection(getLayoutDirection());
        insets.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
        for (ItemDecoration decoration : decorations) {
            offset.setEmpty();
            decoration.getItemOffsets(offset, child, this);
            insets.left += offset.left;
            insets.top += offset.top;
            insets.right += offset.right;
            insets.bottom += offset.bottom;
        }
    }

    private int maxScroll() {
        int size = layout.vertical() ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, content - size);
    }

    /** Scrolls along the layout's orientation, clamped to the content, and reports the move to the listeners. */
    @Override
    public void scrollBy(int x, int y) {
        if (layout == null) return;
        boolean vert = layout.vertical();
        int from = vert ? getScrollY() : getScrollX();
        int to = Math.max(0, Math.min(maxScroll(), from + (vert ? y : x)));
        if (to == from) return;
        // Moves the whole view with View.scrollTo, so getScrollX and getScrollY change, while the
        // library keeps them at 0, moves its children instead and ignores scrollTo.
        scrollTo(vert ? 0 : to, vert ? to : 0);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, vert ? 0 : to - from, vert ? to - from : 0);
        }
    }

    /** Last row at least partly inside the visible window; -1 when none. */
    int lastVisibleItem() {
        if (layout == null) return -1;
        boolean vert = layout.vertical();
        int from = vert ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int to = vert ? getScrollY() + getHeight() - getPaddingBottom() : getScrollX() + getWidth() - getPaddingRight();
        int found = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((vert ? child.getBottom() : child.getRight()) > from && (vert ? child.getTop() : child.getLeft()) < to) found = i;
        }
        return found;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) { return drag(event); }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return true;
    }

    /** Scrolls with a finger moved along the layout's orientation beyond the touch slop. */
    private boolean drag(MotionEvent event) {
        if (layout == null) return false;
        boolean vert = layout.vertical();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            dragging = false;
        } else if (action == MotionEvent.ACTION_MOVE) {
            int d = Math.round(vert ? lastY - event.getY() : lastX - event.getX());
            if (!dragging && Math.abs(d) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) return false;
            if (!dragging) {
                dragging = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                scrollState(1);
            }
            scrollBy(vert ? 0 : d, vert ? d : 0);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Lifting the finger stops at once and reports state 0, while the library can fling
            // and first report the settling state.
            if (dragging) scrollState(0);
            dragging = false;
            return false;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragging;
    }

    private void scrollState(int state) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrollStateChanged(this, state);
    }

    // Rows keep their layout margins.
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) { return new MarginLayoutParams(getContext(), attrs); }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) { return new MarginLayoutParams(p); }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) { return p instanceof MarginLayoutParams; }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) { return 0; }

        // A notification re-binds all rows of the lists showing this adapter.
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(observers)) recyclerView.rebuild();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) { this.itemView = itemView; }
    }

    /** Tells the RecyclerView the scrolling axis and, for a grid, the spans of each row. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract boolean vertical();

        int spanCount() { return 1; }

        int spanSize(int position) { return 1; }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) { outRect.setEmpty(); }

        public void onDraw(Canvas canvas, RecyclerView parent) { }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) { }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) { }
    }
}
