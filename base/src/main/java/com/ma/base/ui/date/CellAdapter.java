/*
 * List adapter over CellItem rows with CellStatus state: it registers CellItem against the
 * day-cell layout and builds a CellHolder for each inflated item view.
 */
package com.ma.base.ui.date;

import android.content.Context;
import android.view.View;

import com.ma.base.R;

public class CellAdapter extends MyBaseAdapter<CellItem, CellStatus> {

    public CellAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onInitViewType() {
        addViewType(CellItem.class, R.layout.item_date_picker_for_cell );
    }

    @Override
    protected void onDestory() {

    }

    @Override
    protected BaseViewHolder<CellItem, CellStatus> onCreateViewHolder(View itemView, Context context) {
        return new CellHolder(itemView,context);
    }

}
