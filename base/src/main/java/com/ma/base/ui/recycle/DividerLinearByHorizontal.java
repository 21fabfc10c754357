/*
 * Decoration for a horizontal list that leaves a gap of a fixed width to the right of each inner
 * row except the last. It fills the gap with a single drawable. The base class draws that drawable
 * in each row's right offset.
 */
package com.ma.base.ui.recycle;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a horizontal list: a line of the given width right of every row but the last.
 */
public class DividerLinearByHorizontal extends DividerHelper {
    private final Drawable divider;
    private final int size;

    public DividerLinearByHorizontal(Drawable divider, int size) {
        this.divider = divider;
        // A size of zero or less falls back to the drawable's intrinsic width, and to 0 when the
        // drawable is null.
        this.size = sizeOf(divider, size, true);
    }

    @Override
    protected void getRowOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int itemPosition, int itemCount) {
        // With itemCount 3, rows 0 and 1 get the gap and row 2 does not. A header arrives as -1,
        // so it gets a gap only while the inner adapter has rows.
        if (itemPosition < itemCount - 1) {
            outRect.right = size;
        }
    }

    /**
     * DividerHelper.onDraw paints this drawable over the left and right offsets, which is the gap
     * set in getRowOffsets.
     */
    @Override
    protected Drawable getColumnDivider() {
        return divider;
    }

    @Override
    protected Drawable getRowDivider() {
        // Null, so onDraw paints nothing above or below a row.
        return null;
    }
}
