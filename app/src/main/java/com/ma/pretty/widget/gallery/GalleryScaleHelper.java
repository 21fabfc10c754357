package com.ma.pretty.widget.gallery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a horizontal RecyclerView into a gallery: it snaps to one item at a time and shrinks the
 * items by their distance from the centre. Its scroll listener (GalleryScaleHelper$1) keeps the
 * running horizontal offset and turns snapping off while resting on the first or last item.
 */
public class GalleryScaleHelper {
    private static final float MIN_SCALE = 0.85f;

    private RecyclerView recyclerView;
    private int scrolledX;
    private final GallerySnapHelper snapHelper = new GallerySnapHelper();

    public void attach(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        GalleryScaleHelper$1 listener = new GalleryScaleHelper$1();
        listener.helper = this;
        listener.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(listener);
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.post(this::updateItemScale);
    }

    static int getScrolledX(GalleryScaleHelper helper) {
        return helper.scrolledX;
    }

    static void setScrolledX(GalleryScaleHelper helper, int scrolledX) {
        helper.scrolledX = scrolledX;
    }

    /** The offset at which the item at position is centred: items are laid out one width apart. */
    static int getScrolledXForPosition(GalleryScaleHelper helper, int position) {
        View first = helper.recyclerView.getChildAt(0);
        return first == null ? 0 : position * first.getWidth();
    }

    static GallerySnapHelper getSnapHelper(GalleryScaleHelper helper) {
        return helper.snapHelper;
    }

    /** The offset never goes before the first item. */
    static void onScrolledXChanged(GalleryScaleHelper helper) {
        helper.scrolledX = Math.max(0, helper.scrolledX);
    }

    void updateItemScale() {
        float center = recyclerView.getWidth() / 2f;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            float distance = Math.abs(child.getLeft() + child.getWidth() / 2f - center);
            float fraction = Math.min(1f, distance / Math.max(1, child.getWidth()));
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
