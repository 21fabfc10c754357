/*
 * Adapter that passes LifeItem with the act_home_life_item layout to the base class's addViewType,
 * and builds a LifeItemHolder for each row view it is given, handing it the base class's context.
 */
package com.ma.pretty.adapter;

import android.content.Context;
import android.view.View;

import com.ma.base.ui.recycle.RecyclerViewAdapter;
import com.ma.base.ui.recycle.RecyclerViewHolder;
import com.ma.pretty.R;
import com.ma.pretty.holder.LifeItemHolder;
import com.ma.pretty.model.common.LifeItem;

public class LifeItemAdapter extends RecyclerViewAdapter<RecyclerViewHolder> {


    public LifeItemAdapter(Context ctx) {
        super(ctx);
    }


    @Override
    protected void onInitViewType() {
        addViewType(LifeItem.class, R.layout.act_home_life_item);
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    protected RecyclerViewHolder onCreateViewHolder(View itemView, Context ctx, int viewType) {

        // The ctx and viewType arguments are not read, so every view type gets a LifeItemHolder
        // built with getCtx().
        return new LifeItemHolder(itemView, getCtx());
    }
}
