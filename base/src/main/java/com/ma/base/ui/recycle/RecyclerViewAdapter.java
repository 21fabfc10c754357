/*
 * Keeps a list of AdapterItem rows and maps each row's data class to a view type and layout,
 * registered by the subclass in onInitViewType. It inflates that layout and lets the subclass
 * build the holder. It then hands binding and recycling to the holder's bindItem and recycleItem.
 * It tracks every holder it created so that destroy can call onDestroy on all of them.
 */
package com.ma.base.ui.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ma.base.ui.adapter.AdapterItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter over AdapterItem rows. Each data class is registered with its layout in
 * onInitViewType; a row's view type is the registration index of its data's class.
 */
public abstract class RecyclerViewAdapter<VH extends RecyclerViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context ctx;
    private final List<AdapterItem> items = new ArrayList<>();
    private final List<Class<?>> viewTypeClasses = new ArrayList<>();
    private final List<Integer> viewTypeLayouts = new ArrayList<>();
    /**
     * Every holder created so far, insertion-ordered, so destroy can reach holders that are not
     * bound at the time.
     */
    private final Set<VH> holders = new LinkedHashSet<>();

    public RecyclerViewAdapter(Context ctx) {
        this.ctx = ctx;
        // Runs from the constructor, so the view types exist before RecyclerView asks for any.
        onInitViewType();
    }

    public Context getCtx() {
        return ctx;
    }

    /**
     * 注册数据类型与布局（addViewType）
     */
    protected abstract void onInitViewType();

    protected abstract void onDestroy();

    protected abstract VH onCreateViewHolder(View itemView, Context ctx, int viewType);

    /**
     * The two lists stay parallel, so a view type is an index into both.
     */
    protected final void addViewType(Class<?> dataClass, @LayoutRes int layoutId) {
        viewTypeClasses.add(dataClass);
        viewTypeLayouts.add(layoutId);
    }

    public AdapterItem addItem(Object data, Object state) {
        AdapterItem item = new AdapterItem(data, state);
        items.add(item);
        return item;
    }

    /**
     * @return the row at position, or null outside the rows
     */
    public AdapterItem getItem(int position) {
        // Unlike getItemViewType and onBindViewHolder, this tolerates out-of-range positions.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    /**
     * The subclass's onDestroy runs first, then each holder's. The rows are cleared last, so
     * getItemCount returns 0 afterwards.
     */
    public void destroy() {
        onDestroy();
        for (VH holder : holders) {
            holder.onDestroy();
        }
        holders.clear();
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item keeps its id only while its position does not change.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Class<?> cls = items.get(position).getData().getClass();
        for (int i = 0; i < viewTypeClasses.size(); i++) {
            // Returns the first registered class that the data's class is assignable to. A
            // superclass registered before a subclass therefore catches both, and registration
            // order matters.
            if (viewTypeClasses.get(i).isAssignableFrom(cls)) {
                return i;
            }
        }
        // Data whose class matches no registration fails here rather than inflating a wrong
        // layout.
        throw new IllegalStateException("no view type for " + cls.getName());
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the registration index from getItemViewType, so it picks the matching
        // layout.
        View itemView = LayoutInflater.from(ctx).inflate(viewTypeLayouts.get(viewType), parent, false);
        VH holder = onCreateViewHolder(itemView, ctx, viewType);
        // onInitViews runs exactly once per holder, before any bind.
        holder.onInitViews(itemView);
        holders.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // bindItem compares by identity. Rebinding the same AdapterItem object calls
        // onRefreshView, and a different object calls onBindItem.
        holder.bindItem(items.get(position));
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        // recycleItem clears the holder's item, so the next bind of even the same item counts as
        // new.
        holder.recycleItem();
    }
}
