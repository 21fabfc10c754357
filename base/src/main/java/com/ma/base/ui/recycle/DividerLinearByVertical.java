/*
 * Decoration for a vertical list that leaves a gap of a fixed height below each inner row except
 * the last. It fills the gap with a single drawable. The base class draws that drawable in each
 * row's bottom offset.
 */
package com.ma.base.ui.recycle;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a vertical list: a line of the given height below every row but the last.
 */
public class DividerLinearByVertical extends DividerHelper {
    private final Drawable divider;
    private final int size;

    public DividerLinearByVertical(Drawable divider, int size) {
        this.divider = divider;
        // A size of zero or less falls back to the drawable's intrinsic height, and to 0 when the
        // drawable is null.
        this.size = sizeOf(divider, size, false);
    }

    @Override
    protected void getRowOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int itemPosition, int itemCount) {
        if (itemPosition < itemCount - 1) {
            // With itemCount 3, rows 0 and 1 get the gap and row 2 does not. A header arrives as
            // -1, so it gets a gap only while the inner adapter has rows.
            outRect.bottom = size;
        }
    }

    @Override
    protected Drawable getColumnDivider() {
        // Null, so onDraw paints nothing left or right of a row.
        return null;
    }

    @Override
    protected Drawable getRowDivider() {
        return divider;
    }
}
