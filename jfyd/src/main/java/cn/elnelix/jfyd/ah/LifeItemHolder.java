/*
 * Row holder that finds an icon view and a title view in each row and fills them from the LifeItem
 * it carries, using one routine for both the first bind and a refresh.
 */
package cn.elnelix.jfyd.ah;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elnelix.jfyd.model2.LifeItem;
import com.ma.base.ui.recycle.RecyclerViewHolder;

import com.ma.pretty.R;

public class LifeItemHolder extends RecyclerViewHolder {
    ImageView       iconView;
    TextView        titleView;

    public LifeItemHolder(View itemView, Context ctx) {
        super(itemView, ctx);
    }

    @Override
    protected void onRecycleItem() {
    }

    /**
     * Casts the item's data to LifeItem, so any other data type throws ClassCastException; it sets
     * the title text first and then the icon.
     */
    private void bindText() {
        LifeItem lifeItem = (LifeItem)getItem().getData();
        titleView.setText(lifeItem.getText());

        // A resource id of 0 means no icon, so setImageResource is skipped and the image view
        // is cleared.
        if(lifeItem.getResId() != 0){
            iconView.setImageResource(lifeItem.getResId());
        } else {
            iconView.setImageDrawable(null);
        }
    }

    @Override
    protected void onBindItem() {
        bindText();
    }

    @Override
    protected void onDestroy() {

    }

    /**
     * Fills the two view fields that bindText dereferences; if either id is absent from the row
     * layout, that field stays null and bindText throws.
     */
    @Override
    protected void onInitViews(View constantView) {
        iconView = constantView.findViewById(R.id.item_lift_iv);
        titleView = constantView.findViewById(R.id.item_life_title);
    }

    @Override
    protected void onRefreshView() {
        bindText();
    }
}
