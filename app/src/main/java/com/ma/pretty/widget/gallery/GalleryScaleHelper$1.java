/*
 * Keeps a running horizontal scroll offset for a GalleryScaleHelper and turns its snap helper off
 * while the list rests at either end.
 */
package com.ma.pretty.widget.gallery;

import androidx.recyclerview.widget.RecyclerView;

class GalleryScaleHelper$1 extends RecyclerView.OnScrollListener {
    GalleryScaleHelper helper;
    RecyclerView recyclerView;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the edge check runs only once scrolling
        // has stopped.
        if (newState == 0) {
            // Snapping is turned off while resting on the first or the last item
            boolean atEdge = GalleryScaleHelper.getScrolledX(this.helper) == 0 || GalleryScaleHelper.getScrolledX(this.helper) == GalleryScaleHelper.getScrolledXForPosition(this.helper, this.recyclerView.getAdapter().getItemCount() - 1);
            GalleryScaleHelper.getSnapHelper(this.helper).disabled = atEdge;
        } else {
            // Any drag or settle turns snapping back on, so a later release away from the edges
            // still snaps.
            GalleryScaleHelper.getSnapHelper(this.helper).disabled = false;
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Vertical-only events are ignored. The offset is updated first, then the helper is
        // notified and item scales are refreshed.
        if (dx != 0) {
            GalleryScaleHelper.setScrolledX(this.helper, GalleryScaleHelper.getScrolledX(this.helper) + dx);
            GalleryScaleHelper.onScrolledXChanged(this.helper);
            this.helper.updateItemScale();
        }

    }
}
