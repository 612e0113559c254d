/*
 * Paging scroll listener for a RecyclerView. On each scroll it compares the adapter's item count
 * with the last count it saw, to tell when a requested page has arrived or the list has shrunk.
 * Once the last visible item comes within a threshold of the end, it calls onLoadMore with the
 * next page number. The loading flag holds back another request until the count grows again, and
 * resetState zeroes the counters so the next growth starts from page 1.
 */
package com.torlelin.listener;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled to within a few items of its end.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final RecyclerView.LayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    private int threshold() {
        if (layoutManager instanceof GridLayoutManager) {
            // A grid's threshold is counted in rows: with 3 spans, more is requested within 15
            // items of the end.
            return VISIBLE_THRESHOLD * ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return VISIBLE_THRESHOLD;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();
        // GridLayoutManager is a LinearLayoutManager. Any other manager reports 0 here, so it asks
        // for more only while the list holds fewer items than the threshold.
        int lastVisibleItemPosition = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : 0;

        // The list was emptied: start over.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            // An emptied list stays loading until items arrive. A list that shrank but still has
            // items may request again on this same call.
            loading = totalItemCount == 0;
        }
        // The last request has added items.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        // Example: 20 items, last visible position 16, threshold 5 gives 21 > 20, so page
        // currentPage + 1 is requested. The first request after a reset is page 1.
        if (!loading && lastVisibleItemPosition + threshold() > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount, view);
            loading = true;
        }
    }

    /** Clears the paging state, e.g. for a new search. */
    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = true;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, View view);
}
