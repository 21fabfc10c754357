/*
 * Binds each RechargeInfo to one recharge-plan row. The checked flag picks the row background and
 * a white or black text color. The current price is drawn with a small currency sign ahead of a
 * larger figure, and the original price is struck through. The tips label shows the discount text
 * only when there is one.
 */
package cn.elnelix.jfyd.ah

import android.graphics.Color
import android.view.View
import android.widget.TextView

import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.jf.RechargeInfo

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R

class T7RechargeAdapter :
    BaseQuickAdapter<RechargeInfo, BaseViewHolder>(R.layout.item_plan_display_t7_recharge) {

    override fun convert(holder: BaseViewHolder, item: RechargeInfo) {
        // The same color goes to the four text views below, while the tips view keeps the color
        // set in its layout.
        val color = if (item.checked) Color.WHITE else Color.BLACK
        holder.getView<View>(R.id.item_plan_display_t7_bg_layout)
            .setBackgroundResource(if (item.checked) R.drawable.plan_display_t7_item_checked else R.drawable.plan_display_t7_item_normal)
        val targetPriceTv = holder.getView<TextView>(R.id.item_plan_display_t7_target_price_tv)
        val originPriceTv = holder.getView<TextView>(R.id.item_plan_display_t7_origin_price_tv)
        val titleTv = holder.getView<TextView>(R.id.item_plan_display_t7_title_tv)
        val descTv = holder.getView<TextView>(R.id.item_plan_display_t7_desc_tv)
        val tipsTv = holder.getView<TextView>(R.id.item_plan_display_t7_tips_tv)
        targetPriceTv.setTextColor(color)
        originPriceTv.setTextColor(color)
        titleTv.setTextColor(color)
        descTv.setTextColor(color)
        // SpanUtils puts the built text on the view at create(). The sizes 15 and 25 pass through
        // getDpInt, so the figure reads larger than the sign.
        SpanUtils.with(targetPriceTv)
            .append("￥").setFontSize(15f.getDpInt())
            .append(item.curPriceText()).setFontSize(25f.getDpInt())
            .create()
        SpanUtils.with(originPriceTv)
            .append("原价")
            .append("￥" + item.originPriceText()).setStrikethrough()
            .create()
        titleTv.text = item.title
        descTv.text = item.remark
        if (item.discountText.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the label's space, so rows with and without a
            // discount keep the same layout.
            tipsTv.visibility = View.INVISIBLE
        } else {
            tipsTv.text = item.discountText
            tipsTv.visibility = View.VISIBLE
        }
    }
}
