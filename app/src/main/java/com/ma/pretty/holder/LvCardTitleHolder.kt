/*
 * Binds an LvCardTitle item into the card-title layout, putting data.toStr() in the text view and
 * tinting it with the color given at construction, which is black by default.
 */
package com.ma.pretty.holder

import android.graphics.Color

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R
import com.ma.pretty.model.lover.LvCardTitle

class LvCardTitleHolder @JvmOverloads constructor(
    val textColor: Int = Color.BLACK
) : QuickItemBinder<LvCardTitle>() {

    override fun convert(holder: BaseViewHolder, data: LvCardTitle) {
        holder.setText(R.id.text, data.toStr())
        holder.setTextColor(R.id.text, textColor)
    }

    override fun getLayoutId(): Int {
        return R.layout.view_holder_lv_card_title_v1
    }

}
