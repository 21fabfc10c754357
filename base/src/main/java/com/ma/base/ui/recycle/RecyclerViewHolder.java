package com.ma.base.ui.recycle;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ma.base.ui.adapter.AdapterItem;

/**
 * Holder of one RecyclerViewAdapter row. The adapter calls onInitViews once after creating it,
 * then onBindItem for a new item or onRefreshView when the same item is bound again.
 */
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    private AdapterItem item;

    public RecyclerViewHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public AdapterItem getItem() {
        return item;
    }

    void bindItem(AdapterItem newItem) {
        if (newItem == item) {
            onRefreshView();
        } else {
            item = newItem;
            onBindItem();
        }
    }

    void recycleItem() {
        onRecycleItem();
        item = null;
    }

    /**
     * 初始化子控件
     */
    protected abstract void onInitViews(View view);

    /**
     * 同一条目的数据变化后刷新
     */
    protected abstract void onRefreshView();

    /**
     * 绑定新条目
     */
    protected abstract void onBindItem();

    /**
     * 条目被回收
     */
    protected abstract void onRecycleItem();

    /**
     * 适配器销毁
     */
    protected abstract void onDestroy();
}
