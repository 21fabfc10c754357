/*
 * Shows a payment offer for one RechargeInfo, which create stores on the instance together with
 * the FragmentManager before the view exists. initViews writes the current and original price and
 * records a stat event. Tapping the pay layout builds order and event parameter maps and passes
 * them, with the price, to the host PlanDisplayActivity's startPayByZfb or startPayByWx. Tapping
 * cancel records another stat event, dismisses the dialog and reports CANCEL to the listener.
 */
package cn.elnelix.jfyd.fg

import android.view.Gravity
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.activity.PlanDisplayActivity
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPayBinding
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.pay.PayExtParam
import cn.elnelix.jfyd.stat.UU
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method

import com.blankj.utilcode.util.SpanUtils
import com.ma.pretty.R

class DialogPayFragment : SuperDialog<DialogByPayBinding>(), View.OnClickListener {



    private var mCurRechargeInfo: RechargeInfo? = null


    /**
     * Does nothing unless the host is a PlanDisplayActivity and a RechargeInfo was supplied; the
     * dialog stays open after payment starts.
     */
    private fun handBtnOk() {
        val curActivity = activity
        if (curActivity !is PlanDisplayActivity) {
            return
        }
        val actInfo = mCurRechargeInfo ?: return
        val curRadioButtonId = mBinding.actPlanDisplayT7RadioGroup.checkedRadioButtonId
        // Any id other than the wx button picks ZFB, including -1 when no radio button is checked.
        val payMethod = if (curRadioButtonId == R.id.act_plan_display_t7_rb_wx) {
            Pay_Method.WX
        } else {
            Pay_Method.ZFB
        }
        val price = actInfo.curPrice
        val nameText: String = Pay_Method.getNameText(payMethod)
        val source = OrderSource.FIRST
        val orderParam: LinkedHashMap<String, Any> = LinkedHashMap()
        orderParam["TipPrize"] = "VIP" + actInfo.title + "会员"
        orderParam["productType"] = 2
        orderParam["OrderSource"] = source.code
        orderParam["Id"] = actInfo.id
        val eventParams: LinkedHashMap<String, Any> = LinkedHashMap()
        eventParams["config_type"] = actInfo.configType.toString()
        val payExtParam: PayExtParam = PayExtParam(orderParam, eventParams, Order_Type.BUY)

        if (payMethod == Pay_Method.ZFB) {
            curActivity.startPayByZfb(price, payExtParam)
        } else {
            curActivity.startPayByWx(price, payExtParam)
        }
    }

    private fun updateUiForT9() {
        val actInfo = mCurRechargeInfo ?: return
        // SpanUtils applies each setFontSize to the text appended just before it, so the currency
        // sign gets getDpInt(15f) and the price text getDpInt(25f).
        SpanUtils.with(mBinding.actPlanDisplayT9TargetPriceTv)
            .append("￥")
            .setFontSize(getDpInt(15f))
            .append(actInfo.curPriceText())
            .setFontSize(getDpInt(25f))
            .create()
        // Only the last append is struck through: for an originPriceText of "99" the line reads
        // 原价￥99 with just ￥99 crossed out.
        SpanUtils.with(mBinding.actPlanDisplayT9OriginPriceTv)
            .append("原价")
            .append("￥" + actInfo.originPriceText())
            .setStrikethrough()
            .create()
    }

    override fun initViews() {
        mBinding.actPlanDisplayT9PayLayout.setOnClickListener(this@DialogPayFragment)
        mBinding.dgPayBtnCancelTv.setOnClickListener(this@DialogPayFragment)

        updateUiForT9()

        run {
            UU.add("auto_plan", "auto_plan_retain_view")
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == mBinding.actPlanDisplayT9PayLayout) {
            handBtnOk()
        } else if (v == mBinding.dgPayBtnCancelTv) {
            UU.add("auto_plan", "auto_plan_retain_later")
            // Dismisses before notifying, and the listener is optional, so with none set the
            // dialog simply closes.
            dismiss()
            mDialogStateChangeListener?.onBtnClick(ButtonType.CANCEL, mCallbackResult)
        }
    }


    companion object {

        fun create(fm: FragmentManager, rechargeInfo: RechargeInfo): DialogPayFragment {
            val fragment = DialogPayFragment()
            fragment.setFm(fm)
            fragment.mCurRechargeInfo = rechargeInfo
            return fragment
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun inflateViewBinding(): DialogByPayBinding {
        return DialogByPayBinding.inflate(layoutInflater)
    }


}
