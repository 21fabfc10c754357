package com.ma.base.ui.recycle;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider of a horizontal grid: horizontal lines between the rows of cells (height hSize) and a
 * vertical line right of each column (width vSize). Rows keep equal heights.
 */
public class DividerGridByHorizontal extends DividerHelper {
    private final Drawable verticalDivider, horizontalDivider;
    private final int hSize, vSize;

    public DividerGridByHorizontal(Drawable verticalDivider, Drawable horizontalDivider, int hSize, int vSize) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.hSize = sizeOf(horizontalDivider, hSize, false);
        this.vSize = sizeOf(verticalDivider, vSize, true);
    }

    @Override
    protected void getRowOffsets(@NonNull Rect outRect, @NonNull RecyclerView parent, @NonNull View view, int itemPosition, int itemCount) {
        outRect.right = vSize;
        if (itemPosition < 0) {
            return;
        }
        int[] span = spanOf(parent, view);
        outRect.top = span[0] * hSize / span[1];
        outRect.bottom = hSize - (span[0] + 1) * hSize / span[1];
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
