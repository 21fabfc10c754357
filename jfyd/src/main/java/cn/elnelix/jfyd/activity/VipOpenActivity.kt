/*
 * Shows the membership price plans, lets the user pick one, and starts a payment for the chosen
 * plan with the WX or ZFB method. onCreate wires the click listeners and loads the plans through
 * launchStart. The plan that arrives checked, or else the first plan, becomes mCurRechargeInfo,
 * which feeds both the price display and the payment parameters. Payment callbacks from the base
 * class record statistics. On success it reloads the user info, then posts a pay-success event and
 * closes the screen.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.elnelix.jfyd.ah.T7RechargeAdapter
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActVipOpenBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.pay.PayExtParam
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.base.bus.LogUtil
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.blankj.utilcode.util.SpanUtils
import com.ma.pretty.R

class VipOpenActivity : SuperActivityByNoActionBar<ActVipOpenBinding>(),
    View.OnClickListener {

    companion object {
        private const val EVENT_ID = "auto_member"

        /**
         * Only the integer code of the order source is stored in the extras, and orderSource reads
         * it back under the same key.
         */
        fun createIntent(ctx: Context, orderSource: OrderSource): Intent {
            val intent = Intent(ctx, VipOpenActivity::class.java)
            intent.putExtra("_order_source_code_", orderSource.code)
            return intent
        }
    }

    /**
     * Decoded on first access from the launching intent; if the extra is missing, 0 is passed to
     * OrderSource.valueOfByInt.
     */
    private val orderSource: OrderSource by lazy {
        val code = intent.getIntExtra("_order_source_code_", 0)
        return@lazy OrderSource.valueOfByInt(code)
    }

    override fun inflateBodyViewBinding(): ActVipOpenBinding {
        return ActVipOpenBinding.inflate(layoutInflater)
    }

    override val statEventID: String get() {
        return EVENT_ID
    }

    override val statParamID: String get() {
        return "auto_member_order_create_fail"
    }

    private val t7RechargeAdapter = T7RechargeAdapter()

    //会员类型单选
    private fun fillDataForT7() {
        // Keeps exactly one plan checked: every item's flag is rewritten so that only the tapped
        // position is true, and that item becomes the current selection before the list and price
        // views are redrawn.
        t7RechargeAdapter.setOnItemClickListener { _, _, position ->
            for (i in 0 until t7RechargeAdapter.data.size) {
                val rechargeInfo = t7RechargeAdapter.getItem(i)
                rechargeInfo.checked = (i == position)
                if(rechargeInfo.checked){
                    mCurRechargeInfo = rechargeInfo
                    UU.add(EVENT_ID,"auto_member_price_item_click","对应的价格:${rechargeInfo.curPrice}元")
                }
            }
            t7RechargeAdapter.notifyDataSetChanged()
            updateUiForT9()
        }
        mBinding.actPlanDisplayT7Rv.adapter = t7RechargeAdapter
        // The success step ignores a null or empty result. The finish step logs a view event for
        // each item the adapter holds at that moment, so it logs nothing while the adapter is
        // still empty.
        launchStart(block = {
            return@launchStart fillDataForT7Block()
        }, success = {
            if (!it.isNullOrEmpty()) {
                // A plan the server already marked as checked is kept; otherwise the first one is
                // checked, e.g. for plans [A, B, C] with none checked, A becomes the selection and
                // a click event is logged for it as if it were tapped.
                var curChecked = it.firstOrNull { info -> info.checked }
                if (curChecked == null) {
                    curChecked = it[0]
                    curChecked.checked = true
                    UU.add(EVENT_ID,"auto_member_price_item_click","对应的价格:${curChecked.curPrice}元")
                }
                mCurRechargeInfo = curChecked
                // mCurRechargeInfo is set before the list and the price view are refreshed, so
                // updateUiForT9 shows the chosen plan.
                t7RechargeAdapter.setNewInstance(it)
                updateUiForT9()
            }
        }, finish = {
            for (i in 0 until t7RechargeAdapter.data.size) {
                t7RechargeAdapter.getItem(i).run {
                    UU.add(EVENT_ID, "auto_member_price_item_view", "对应的价格:${curPrice}元")
                }
            }
        })
    }

    /**
     * Null until plans load or one is tapped; handBtnOk and updateUiForT9 do nothing while it is
     * null, and the pay callbacks then log the price as null.
     */
    private var mCurRechargeInfo: RechargeInfo? = null

    private fun fillDataForT8() {
        mBinding.actPlanDisplayT8Value1Tv.setOnClickListener(this)
        mBinding.actPlanDisplayT8Value2Tv.setOnClickListener(this)
    }

    private fun fillDataForT9() {
        mBinding.actPlanDisplayT9PayLayout.setOnClickListener(this)
    }

    /**
     * Only the WX radio button selects WX; any other checked id, including none, falls back to
     * ZFB. The order carries the plan title, productType 2, the order source code, the plan id and
     * the config type as a string.
     */
    private fun handBtnOk() {
        val curRecharge = mCurRechargeInfo ?: return
        val payMethod =
            if (mBinding.actPlanDisplayT7RadioGroup.checkedRadioButtonId == R.id.act_plan_display_t7_rb_wx) {
                Pay_Method.WX
            } else {
                Pay_Method.ZFB
            }
        val tips = "价格:${curRecharge.curPrice}元,支付方式:${Pay_Method.getNameText(payMethod)}"
        UU.add(EVENT_ID, "auto_member_pay_confirm", tips)
        val tipExtInfo = mutableMapOf<String, Any>().apply {
            put("TipPrize", "VIP${curRecharge.title}会员")
            put("productType", 2)
            put("OrderSource", orderSource.code)
            put("Id", curRecharge.id)
        }
        val payExtParam =
            PayExtParam(tipExtInfo, mutableMapOf("config_type" to curRecharge.configType.toString()), Order_Type.BUY)
        val price = curRecharge.curPrice
        if (payMethod == Pay_Method.ZFB) {
            startPayByZfb(price, payExtParam)
        } else {
            startPayByWx(price, payExtParam)
        }
    }

    private fun initViews() {
        fillDataForT7()
        fillDataForT8()
        fillDataForT9()
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "onCreate(),usrProfile=${MySpUtils.getUserProfile().toStr()}")
        }
    }

    /**
     * The success step only logs the VIP flag; the finish step posts WHAT_PAY_SUC to any listener
     * and closes this screen.
     */
    private fun refreshUserInfo() {
        launchStart(block = {
            return@launchStart refreshUserInfoBlock()
        }, success = {
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=${it?.isVip}")
        }, finish = {
            val ev = BaseEvent(EventLocation.any, WhatHelper.WHAT_PAY_SUC)
            EventBus.get().sendEvent(ev)
            finish()
        })
    }

    /**
     * SpanUtils applies each setter to the span appended just before it, so the yuan sign is 15dp
     * and the amount 25dp. In the original price only the amount after the label is struck
     * through.
     */
    private fun updateUiForT9() {
        val curRecharge = mCurRechargeInfo ?: return
        SpanUtils.with(mBinding.actPlanDisplayT9TargetPriceTv)
            .append("￥").setFontSize(getDpInt(15f))
            .append(curRecharge.curPriceText()).setFontSize(getDpInt(25f))
            .create()
        SpanUtils.with(mBinding.actPlanDisplayT9OriginPriceTv)
            .append("原价").append("￥${curRecharge.originPriceText()}")
            .setStrikethrough()
            .create()
    }

    /**
     * The price in the log comes from the current selection, not from orderInfo.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPayFail(orderInfo, payMethod)
        val price = mCurRechargeInfo?.curPrice
        val method = Pay_Method.getNameText(payMethod)
        val tips = "价格:${price}元,支付方式:${method},订单ID:${orderInfo.sxOrderId}"
        LogUtil.e(TAG, "handOnPayFail(),tips=${tips}")
        UU.add(EVENT_ID, "auto_member_pay_failed", tips)
    }

    /**
     * After the toast, refreshUserInfo ends by finishing this activity.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPaySuc(orderInfo, payMethod)
        val price = mCurRechargeInfo?.curPrice
        val method = Pay_Method.getNameText(payMethod)
        val tips = "价格:${price}元,支付方式:${method},订单ID:${orderInfo.sxOrderId}"
        LogUtil.i(TAG, "handOnPaySuc(),tips=${tips}")
        UU.add(EVENT_ID, "auto_member_pay_succeed", tips)
        MyToastUtils.showSucToast("支付成功")
        refreshUserInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UU.add(EVENT_ID, "auto_member_view")
        // Sizes the spacer view to the status bar height, since this screen has no action bar.
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.actTmpBarStatusBarView)
        mBinding.actTmpActionBarBackIv.setOnClickListener(this)
        mBinding.actTmpActionBarRightTv.run {
            text = "计划预览"
            visibility = View.VISIBLE
            setOnClickListener(this@VipOpenActivity)
        }
        initViews()
    }

    /**
     * Views are matched by identity. The preview and privilege clicks both open
     * PlanDisplayActivity with 2, and the agreement link records no statistic.
     */
    override fun onClick(v: View?) {
        if (v === mBinding.actTmpActionBarBackIv) {
            UU.add(EVENT_ID, "auto_member_back_click")
            finish()
        } else if (v === mBinding.actTmpActionBarRightTv) {
            UU.add(EVENT_ID, "auto_member_preview_click")
            startActivity(PlanDisplayActivity.createIntent(this, 2))
        } else if (v === mBinding.actPlanDisplayT8Value1Tv) {
            startActivity(WebViewActivity.createIntent(this, AppConstants.URL_VIP(), "会员服务协议"))
        } else if (v === mBinding.actPlanDisplayT9PayLayout) {
            handBtnOk()
        } else if (v === mBinding.actPlanDisplayT8Value2Tv) {
            UU.add(EVENT_ID, "auto_member_privilege_click")
            startActivity(PlanDisplayActivity.createIntent(this, 2));
        }
    }
    // 数据请求 (run on the IO dispatcher)
    private fun fillDataForT7Block(): MutableList<RechargeInfo> = HttpService.loadRechargeInfoLstLst().toMutableList()

    /**
     * May return null; the result is only logged and never stored.
     */
    private fun refreshUserInfoBlock(): UserInfo? = HttpService.loadUserInfo()
}
