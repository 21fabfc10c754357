/*
 * A PagerSnapHelper whose snapping can be switched off through a public flag.
 */
package com.ma.pretty.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GallerySnapHelper extends PagerSnapHelper {

    public boolean disabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // A zero distance makes a disabled helper leave the list where the scroll ended.
        if (disabled) {
            return new int[]{0, 0};
        } else {
            return super.calculateDistanceToFinalSnap(layoutManager, targetView);
        }
    }
}
