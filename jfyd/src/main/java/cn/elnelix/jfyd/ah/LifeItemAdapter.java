/*
 * Recycler adapter for LifeItem rows: it registers LifeItem against the item_life layout and wraps
 * each created row view in a LifeItemHolder.
 */
package cn.elnelix.jfyd.ah;

import android.content.Context;
import android.view.View;

import cn.elnelix.jfyd.model2.LifeItem;
import com.ma.base.ui.recycle.RecyclerViewAdapter;
import com.ma.base.ui.recycle.RecyclerViewHolder;

import com.ma.pretty.R;

public class LifeItemAdapter  extends RecyclerViewAdapter<RecyclerViewHolder> {

    public LifeItemAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerViewHolder onCreateViewHolder(View constantView, Context ctx, int viewType) {
        return new LifeItemHolder(constantView, getCtx());
    }

    @Override
    protected void onDestroy() {

    }

    @Override
    protected void onInitViewType() {
        // Maps the LifeItem class to the item_life layout; no other data class is registered here.
        addViewType(LifeItem.class, R.layout.item_life);
    }
}
