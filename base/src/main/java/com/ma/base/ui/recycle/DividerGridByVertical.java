package com.ma.base.ui.recycle;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a vertical grid: vertical lines between the columns (width vSize) and a horizontal
 * line below each row of cells (height hSize). Columns keep equal widths.
 */
public class DividerGridByVertical extends DividerHelper {
    private final Drawable verticalDivider, horizontalDivider;
    private final int hSize, vSize;

    public DividerGridByVertical(Drawable verticalDivider, Drawable horizontalDivider, int hSize, int vSize) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.hSize = sizeOf(horizontalDivider, hSize, false);
        this.vSize = sizeOf(verticalDivider, vSize, true);
    }

    @Override
    protected void getRowOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int itemPosition, int itemCount) {
        outRect.bottom = hSize;
        if (itemPosition < 0) {
            return;
        }
        int[] span = spanOf(parent, view);
        // each column gives up the same share of the lines between columns
        outRect.left = span[0] * vSize / span[1];
        outRect.right = vSize - (span[0] + 1) * vSize / span[1];
    }

    @Override
    protected Drawable getColumnDivider() {
        return verticalDivider;
    }

    @Override
    protected Drawable getRowDivider() {
        return horizontalDivider;
    }
}
