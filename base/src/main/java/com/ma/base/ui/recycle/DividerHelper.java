package com.ma.base.ui.recycle;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Base of WrapRecyclerView's dividers. A subclass sets each row's offsets; the offsets left and
 * right of a row are filled with the column drawable, those above and below with the row drawable.
 * Footer rows get no divider; header rows only while the header divider is enabled.
 */
public abstract class DividerHelper extends RecyclerView.ItemDecoration {
    private WrapRecyclerViewAdapter wrapAdapter;
    private boolean headerViewDividerEnable = true;
    private final Rect offsets = new Rect();

    public void setWrapAdapter(WrapRecyclerViewAdapter wrapAdapter) {
        this.wrapAdapter = wrapAdapter;
    }

    public boolean isHeaderViewDividerEnable() {
        return headerViewDividerEnable;
    }

    public void setHeaderViewDividerEnable(boolean headerViewDividerEnable) {
        this.headerViewDividerEnable = headerViewDividerEnable;
    }

    /**
     * Offsets of one row; it is only called for rows that take a divider.
     *
     * @param view         the row's view
     * @param itemPosition position among the inner adapter's rows, -1 for a header row
     * @param itemCount    number of the inner adapter's rows
     */
    protected abstract void getRowOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int itemPosition, int itemCount);

    /**
     * drawable filling the offsets left and right of a row, may be null
     */
    protected abstract Drawable getColumnDivider();

    /**
     * drawable filling the offsets above and below a row, may be null
     */
    protected abstract Drawable getRowDivider();

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || wrapAdapter == null) {
            return;
        }
        int headerCount = wrapAdapter.getHeaderViewCount();
        if (wrapAdapter.isFooterView(position)) {
            return;
        }
        if (wrapAdapter.isHeaderView(position)) {
            if (headerViewDividerEnable) {
                getRowOffsets(outRect, parent, view, -1, wrapAdapter.getAdapterCount());
            }
            return;
        }
        getRowOffsets(outRect, parent, view, position - headerCount, wrapAdapter.getAdapterCount());
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable column = getColumnDivider();
        Drawable row = getRowDivider();
        if (column == null && row == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - lp.leftMargin + Math.round(child.getTranslationX());
            int right = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
            int top = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
            int bottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            if (column != null) {
                draw(c, column, left - offsets.left, top, left, bottom);
                draw(c, column, right, top, right + offsets.right, bottom);
            }
            if (row != null) {
                draw(c, row, left - offsets.left, top - offsets.top, right + offsets.right, top);
                draw(c, row, left - offsets.left, bottom, right + offsets.right, bottom + offsets.bottom);
            }
        }
    }

    private static void draw(Canvas c, Drawable d, int left, int top, int right, int bottom) {
        if (right > left && bottom > top) {
            d.setBounds(left, top, right, bottom);
            d.draw(c);
        }
    }

    /**
     * The given size, or the drawable's own size when none is given.
     */
    protected static int sizeOf(Drawable d, int size, boolean width) {
        if (size > 0 || d == null) {
            return Math.max(size, 0);
        }
        return Math.max(width ? d.getIntrinsicWidth() : d.getIntrinsicHeight(), 0);
    }

    /**
     * Span index and span count of a row of a grid; {0, 1} for other layouts.
     */
    protected static int[] spanOf(@NonNull RecyclerView parent, @NonNull View view) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            return new int[]{lp.getSpanIndex(), ((GridLayoutManager) lm).getSpanCount()};
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            return new int[]{lp.getSpanIndex(), ((StaggeredGridLayoutManager) lm).getSpanCount()};
        }
        return new int[]{0, 1};
    }
}
