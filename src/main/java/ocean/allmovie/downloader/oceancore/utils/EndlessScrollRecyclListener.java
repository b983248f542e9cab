/*
 * Tracks the adapter's item count across scroll callbacks to decide when to call onLoadMore. A
 * request goes out when the last visible row is within five rows of the end. The page number
 * advances only once the count has grown. The layout manager must be a LinearLayoutManager or a
 * subclass, or the cast throws.
 */
package ocean.allmovie.downloader.oceancore.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when a list is scrolled to within a few rows of its end. Page 1 is
 * already loaded, so the first request is page 2; a page counts as loaded once the item count
 * grows, and the count shrinking starts over at page 1.
 */
public abstract class EndlessScrollRecyclListener extends RecyclerView.OnScrollListener {
    private static final int VISIBLE_THRESHOLD = 5;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = false;

    public EndlessScrollRecyclListener() {
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
        int total = layoutManager.getItemCount();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (total < previousTotal) {
            currentPage = 1;
            loading = false;
            previousTotal = total;
        }
        if (loading && total > previousTotal) {
            loading = false;
            currentPage++;
            previousTotal = total;
        }
        // With 20 items, seeing row 15 gives 15 + 5 >= 20 and calls onLoadMore(2, 20). Once the
        // count reaches 40, currentPage becomes 2, and seeing row 35 asks for page 3.
        if (!loading && total > 0 && lastVisible + VISIBLE_THRESHOLD >= total) {
            loading = true;
            previousTotal = total;
            onLoadMore(currentPage + 1, total, view);
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
