/*
 * Tells a listener which gallery item the pager-style snap helper settles on. attach stores the
 * view and listener and registers a scroll listener. It then clears any fling listener, attaches a
 * GallerySnapHelper and posts a smooth scroll to the stored position. Both scroll callbacks read
 * the snap view only while the state is idle. They fire the listener only when the snapped adapter
 * position differs from the last one reported, so repeats are suppressed.
 */
package com.ma.pretty.widget.gallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public class GalleryScrollHelper {
    private final String TAG = GalleryScrollHelper.class.getSimpleName();

    private RecyclerView recyclerView;
    /**
     * Last position reported to the listener. It starts at 0, so first settling on item 0 gives no
     * callback.
     */
    private int position;
    private android.support.v7.z4.OnGalleryItemSelectedListener listener;
    private final GallerySnapHelper snapHelper = new GallerySnapHelper();

    public void attach(RecyclerView recyclerView, @NonNull android.support.v7.z4.OnGalleryItemSelectedListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The latest state is kept so onScrolled can report only on idle-time shifts, not
            // during drags or flings.
            private int scrollState;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The view nearest the snap point gives the selected adapter position. A null
                    // view, as with an empty list, reports nothing.
                    View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                    if (snapView != null) {
                        int newPosition = Objects.requireNonNull(recyclerView.getLayoutManager()).getPosition(snapView);
                        if (newPosition != position) {
                            position = newPosition;
                            GalleryScrollHelper.this.listener.onItemSelected(recyclerView, snapView, position);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                // The same change check as on idle, for scrolls that happen without leaving the
                // idle state.
                if (snapView != null && scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    int newPosition = Objects.requireNonNull(recyclerView.getLayoutManager()).getPosition(snapView);
                    if (newPosition != position) {
                        position = newPosition;
                        GalleryScrollHelper.this.listener.onItemSelected(view, snapView, newPosition);
                    }
                }
            }
        });
        // SnapHelper.attachToRecyclerView throws if another OnFlingListener is already set, so it
        // is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        this.scrollToCurrentPosition();
    }

    private void scrollToCurrentPosition() {
        // Posting delays the scroll until the view's queued layout work has run.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.smoothScrollToPosition(position);
            }
        });
    }
}
