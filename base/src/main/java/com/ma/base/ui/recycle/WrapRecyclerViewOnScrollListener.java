/*
 * Watches scroll events and calls onScrolledToBottom when a forward scroll leaves the last item
 * visible. It calls onScrolledToTop when a backward scroll leaves item 0 visible. Visible
 * positions come from the layout manager given at construction. A linear or grid manager answers
 * directly, and a staggered grid takes the highest or lowest position over its spans. Any other
 * manager yields NO_POSITION, so neither callback fires for it. Both callbacks can fire on each
 * qualifying scroll event, not just once per arrival.
 */
package com.ma.base.ui.recycle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Reports a scroll that reaches the last row (onScrolledToBottom) or the first row
 * (onScrolledToTop), for the layout manager given at construction.
 */
public abstract class WrapRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {
    private final RecyclerView.LayoutManager layoutManager;

    public WrapRecyclerViewOnScrollListener(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onScrolledToBottom();

    public abstract void onScrolledToTop();

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Calls with no movement, such as after a layout pass, report nothing.
        if (layoutManager == null || (dx == 0 && dy == 0)) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        // A positive dx or dy counts as forward. In a vertical list, dy 12 with 20 items and last
        // visible 19 calls onScrolledToBottom.
        if (dx > 0 || dy > 0) {
            // The itemCount > 0 test keeps an empty list from matching, since -1 >= -1 would hold.
            if (itemCount > 0 && lastVisiblePosition() >= itemCount - 1) {
                onScrolledToBottom();
            }
        } else if (firstVisiblePosition() == 0) {
            onScrolledToTop();
        }
    }

    private int lastVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // Passing null lets the manager allocate one slot per span. The maximum over the spans
            // is the furthest item shown.
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    private int firstVisiblePosition() {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // Starts at MAX_VALUE, so with no span entries the result is never 0 and the top is
            // not reported.
            int first = Integer.MAX_VALUE;
            for (int p : ((StaggeredGridLayoutManager) layoutManager).findFirstVisibleItemPositions(null)) {
                first = Math.min(first, p);
            }
            return first;
        }
        return RecyclerView.NO_POSITION;
    }
}
