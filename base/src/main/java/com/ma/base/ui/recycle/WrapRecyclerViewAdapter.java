/*
 * Presents header views, then the inner adapter's rows, then footer views as one adapter. It turns
 * each wrapped position into an inner position by subtracting the header count. Every header or
 * footer view gets its own negative view type in wrapViewTypes. onCreateViewHolder uses that type
 * to recognise the view and hand it back as a holder, and passes every other type to the inner
 * adapter. The same map decides, for recycling and attaching, whether a holder is a wrapped view.
 * Click and long-click listeners are set on the inner rows as they are bound.
 */
package com.ma.base.ui.recycle;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the user's adapter: header views first, then the adapter's rows, then footer views.
 * Positions given to the click listeners count the headers.
 */
public class WrapRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WrapConstants {
    private final WrapRecyclerView recyclerView;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    // view type of each header/footer view; a view added again keeps its type
    private final Map<View, Integer> wrapViewTypes = new HashMap<>();
    /**
     * Header types count up from Integer.MIN_VALUE, and footer types count up from MIN_VALUE/2,
     * one per distinct view ever added.
     */
    private int nextHeaderType = VIEW_TYPE_HEADER_START;
    private int nextFooterType = VIEW_TYPE_FOOTER_START;
    private RecyclerView.Adapter adapter;
    private WrapRecyclerView.OnRecycleItemClickListener onItemClickListener;
    private WrapRecyclerView.OnRecycleItemLongClickListener onItemLongClickListener;

    public WrapRecyclerViewAdapter(WrapRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void addHeaderView(View view) {
        // A null view or one already in the list is ignored, so one view cannot show twice as a
        // header.
        if (view != null && !headerViews.contains(view)) {
            headerViews.add(view);
            // A view removed and added again reuses its old type instead of taking a new one.
            if (!wrapViewTypes.containsKey(view)) {
                wrapViewTypes.put(view, nextHeaderType++);
            }
        }
    }

    public void addFooterView(View view) {
        if (view != null && !footerViews.contains(view)) {
            footerViews.add(view);
            if (!wrapViewTypes.containsKey(view)) {
                wrapViewTypes.put(view, nextFooterType++);
            }
        }
    }

    public void removeHeaderView(View view) {
        // This removes only the view from the list. Its type stays in wrapViewTypes.
        headerViews.remove(view);
    }

    public void removeFooterView(View view) {
        footerViews.remove(view);
    }

    public int getHeaderViewCount() {
        return headerViews.size();
    }

    public int getFooterViewCount() {
        return footerViews.size();
    }

    public int getAdapterCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public boolean isHeaderView(int position) {
        // With 2 headers, 5 rows and 1 footer, positions 0 and 1 are headers, 2 to 6 are rows, 7
        // is the footer, and getItemCount is 8.
        return position >= 0 && position < getHeaderViewCount();
    }

    public boolean isFooterView(int position) {
        return position >= getHeaderViewCount() + getAdapterCount() && position < getItemCount();
    }

    public void setOnItemClickListener(WrapRecyclerView.OnRecycleItemClickListener l) {
        this.onItemClickListener = l;
    }

    public void setOnItemLongClickListener(WrapRecyclerView.OnRecycleItemLongClickListener l) {
        this.onItemLongClickListener = l;
    }

    @Override
    public int getItemCount() {
        return getHeaderViewCount() + getAdapterCount() + getFooterViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderView(position)) {
            return wrapViewTypes.get(headerViews.get(position));
        }
        if (isFooterView(position)) {
            return wrapViewTypes.get(footerViews.get(position - getHeaderViewCount() - getAdapterCount()));
        }
        // Position 4 in that layout reaches the inner adapter as row 2.
        return adapter.getItemViewType(position - getHeaderViewCount());
    }

    @Override
    public long getItemId(int position) {
        if (isHeaderView(position) || isFooterView(position)) {
            // Header and footer rows report no stable id.
            return RecyclerView.NO_ID;
        }
        return adapter.getItemId(position - getHeaderViewCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        // The search is by value. A type not found in the map belongs to the inner adapter.
        for (Map.Entry<View, Integer> entry : wrapViewTypes.entrySet()) {
            if (entry.getValue() == viewType) {
                view = entry.getKey();
            }
        }
        if (view == null) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        // A header view may still sit in another parent from an earlier layout. A view can have
        // only one parent, so it is detached before RecyclerView adds it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            // Without its own params, a wrapped view spans the list's cross axis and wraps along
            // the scroll axis.
            boolean vertical = recyclerView.getOri() == RecyclerView.VERTICAL;
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // A bare holder is enough because a wrapped view is never rebound.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers and footers are the views themselves, so there is nothing to bind.
        if (isHeaderView(position) || isFooterView(position)) {
            return;
        }
        adapter.onBindViewHolder(holder, position - getHeaderViewCount());
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time and counts the headers. A holder with no
                // position at that moment is ignored.
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // With no position, or when the listener returns false, the long click is not
                // consumed.
                return pos != RecyclerView.NO_POSITION && onItemLongClickListener != null
                        && onItemLongClickListener.onItemLongClick(v, pos);
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Wrapped holders are the plain holders built here, so only inner rows are passed back to
        // the inner adapter.
        if (!wrapViewTypes.containsValue(holder.getItemViewType()) && adapter != null) {
            adapter.onViewRecycled(holder);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Applies only to holders whose type is a header or footer type.
        if (wrapViewTypes.containsValue(holder.getItemViewType())) {
            // header and footer rows fill the whole width of a staggered grid
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }
}
