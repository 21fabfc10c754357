/*
 * Binds a LifeItem's text and optional icon into a recycler row; the first bind and each refresh
 * both call bindText, so both paths fill the views the same way.
 */
package com.ma.pretty.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ma.base.ui.recycle.RecyclerViewHolder;
import com.ma.pretty.R;
import com.ma.pretty.model.common.LifeItem;

public class LifeItemHolder extends RecyclerViewHolder {

    TextView textView;
    ImageView imageView;


    public LifeItemHolder(View view, Context context) {
        super(view, context);
    }

    @Override
    protected void onInitViews(View view) {
        imageView = (ImageView) view.findViewById(R.id.ivIcon);
        textView = (TextView) view.findViewById(R.id.tvMiddleText);
    }

    @Override
    protected void onRefreshView() {
        bindText();
    }

    private void bindText() {
        LifeItem data = (LifeItem) getItem().getData();
        textView.setText(data.getText());
        // A resource id of zero means no icon, and in that case setImageResource is not called, so
        // the ImageView is left as it was.
        if (data.getResId() != 0) {
            imageView.setImageResource(data.getResId());
        }
    }

    @Override
    protected void onBindItem() {
        bindText();
    }

    @Override
    protected void onRecycleItem() {

    }

    @Override
    protected void onDestroy() {

    }
}
