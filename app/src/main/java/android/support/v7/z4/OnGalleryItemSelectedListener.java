/*
 * Callback for a gallery selection, receiving the RecyclerView, the selected item's view and its
 * position.
 */
package android.support.v7.z4;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 画廊选中条目回调
 */
public interface OnGalleryItemSelectedListener {
    void onItemSelected(RecyclerView recyclerView, View itemView, int position);
}
