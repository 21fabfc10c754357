/*
 * Shows a generated fitness plan in one scrolling page of sections (T0 to T9) and sells a
 * membership from its lower sections. onCreate starts an async load of the plan; when that load
 * finishes, initViews fills every section in order and attaches the scroll listener. The T7 price
 * list loads separately: its selected item is held in mCurRechargeInfo, which the T9 price labels
 * and the pay button read. The pay button hands the price and order extras to the superclass's
 * WeChat or Alipay flow, whose success callback refreshes the user, broadcasts a pay-success event
 * and goes back to the main screen. Scroll offsets drive one-time statistics events, each guarded
 * by an AtomicBoolean flag.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import cn.elnelix.jfyd.ah.T7RechargeAdapter
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActPlanDisplayBinding
import cn.elnelix.jfyd.fg.DialogPayFragment
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.RechargeInfo
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.pay.PayExtParam
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MyGlideUtils
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.NumberUtils
import cn.yq.pay.order.OrderInfo
import cn.yq.pay.order.Order_Type
import cn.yq.pay.order.Pay_Method
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

/**
 * 计划展示
 */

class PlanDisplayActivity : SuperActivityByNoActionBar<ActPlanDisplayBinding>(), View.OnClickListener,
    NestedScrollView.OnScrollChangeListener {


    companion object {
        private const val EVENT_ID = "auto_plan"

        /**
         * Builds the launch intent. callFrom is stored as an int extra and later picks the close,
         * back-key and order-source behaviour (1 and 4 are the strict entry points in flagSetA).
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {//callFrom:调用者
            return Intent(ctx, PlanDisplayActivity::class.java).apply {
                putExtra("_call_from_", callFrom)
            }
        }
    }

    /**
     * Null until the load started in onCreate finishes; every fillDataFor method either skips its
     * work or uses default values while it is null.
     */
    private var mPlanInfo: PlanInfo? = null
    private val mUserProfile: UserProfile by lazy {
        MySpUtils.getUserProfile()
    }
    /**
     * The price item the user has chosen in T7. It stays null if the price list is empty, and then
     * the pay button does nothing.
     */
    private var mCurRechargeInfo: RechargeInfo? = null

    //标记
    private val flagSetA = setOf(1, 4)
    private val flagSetB = setOf(2, 3)
    
    /**
     * Read once on first use; if the extra is missing it falls back to 0, which lands in the
     * UNKNOWN order source and none of the flag sets.
     */
    private val callFrom: Int by lazy { intent?.getIntExtra("_call_from_", 0) ?: 0 }

    /**
     * Set once the bottom of the page has been reached, so the price-item views are reported only
     * once per screen.
     */
    private val abT9LayoutIsVisible = AtomicBoolean(false)

    //时间埋点
    private val abT3LayoutIsVisible = AtomicBoolean(false)
    private val abT4LayoutIsVisible = AtomicBoolean(false)
    private val abT5LayoutIsVisible = AtomicBoolean(false)
    private val abT6LayoutIsVisible = AtomicBoolean(false)


    /**
     * Callers in flagSetA have already closed the other activities (see onCreate), so a new main
     * screen is opened before finishing to avoid leaving the user with no screen.
     */
    private fun closeSelf() {
        if (flagSetA.contains(callFrom)) {
            startActivity(MainActivity.createIntentByNormal(this, "计划_关闭"))
        }
        finish()
    }

    //<editor-fold desc="T0">
    private fun fillDataForT0() {
        // Both clicks go to onClick, which tells the views apart by identity.
        mBinding.actPlanDisplayT0ReStartTv.setOnClickListener(this)
        mBinding.actPlanDisplayT0CloseIv.setOnClickListener(this)
        mPlanInfo?.let {
            mBinding.actPlanDisplayT0Value1Tv.text = "${it.totalWeekCount}周"
            mBinding.actPlanDisplayT0Value2Tv.text = "训练日${it.totalExerciseDayCount}天"
            mBinding.actPlanDisplayT0Value3Tv.text = "每天${it.minutesOfDay}分钟"
        }
    }
    //</editor-fold>

    //<editor-fold desc="T1">
    private fun fillDataForT1() {
        mPlanInfo?.let {
            mBinding.actPlanDisplayT1Value1Tv.text = "训练日${it.totalExerciseDayCount}天"
            // The numeric fields are formatted by NumberUtils.formatDoubleV2; only T1's first
            // field adds a text prefix.
            mBinding.actPlanDisplayT1Value2Tv.text = NumberUtils.formatDoubleV2(it.totalLoseWeight)
            mBinding.actPlanDisplayT1Value3Tv.text = NumberUtils.formatDoubleV2(it.targetBmi)
            mBinding.actPlanDisplayT1Value4Tv.text = NumberUtils.formatDoubleV2(it.totalConsumeKcal)
        }
    }
    //</editor-fold>

    //<editor-fold desc="T2">
    private fun fillDataForT2() {
        mPlanInfo?.let {
            mBinding.actPlanDisplayT2Value1Tv.text =
                "预计${it.totalWeekCount}周后减重${NumberUtils.formatDoubleV2(it.totalLoseWeight)}斤"
            mBinding.actPlanDisplayT2Value2Tv.text =
                DateUtils.formatDate(it.startDate, "yyyy.MM.dd")
            mBinding.actPlanDisplayT2Value3Tv.text =
                "平均周减重${NumberUtils.formatDoubleV2(it.avgLoseWeightOfWeek)}斤"
            mBinding.actPlanDisplayT2Value4Tv.text =
                DateUtils.formatDate(it.endDate, "yyyy.MM.dd")
            mBinding.actPlanDisplayT2Value5Tv.text =
                "${NumberUtils.formatDoubleV2(it.currentWeight)}斤"
            mBinding.actPlanDisplayT2Value6Tv.text =
                "${NumberUtils.formatDoubleV2(it.targetWeight)}斤"
        }
    }
    //</editor-fold>

    //<editor-fold desc="T3">
    private fun fillDataForT3() {
        var bmi = 0.0
        mPlanInfo?.let {
            // Both the before and after body-shape images depend on gender through
            // getWeightShapeImg.
            val isMan = mUserProfile.isMan
            val curShapeImage = SetSportBActivity.getWeightShapeImg(isMan, it.currentShape)
            // A targetShape of 0 is read as "no target set", so the next shape is shown, capped at
            // 4: current shape 2 shows 3, current shape 4 stays 4.
            val ts = if (it.targetShape == 0) kotlin.math.min(4, it.currentShape + 1)
            else it.targetShape
            val tsImage = SetSportBActivity.getWeightShapeImg(isMan, ts)
            mBinding.actPlanDisplayT3BeforeIv.setImageResource(curShapeImage)
            mBinding.actPlanDisplayT3AfterIv.setImageResource(tsImage)

            // Without a plan bmi stays 0.0, is clamped to 10 below, and the cursor rests at the
            // far left.
            bmi = it.bmi
            mBinding.actPlanDisplayT3Value1Tv.text = "你的${NumberUtils.formatDoubleV2(it.bmi)}"
            mBinding.actPlanDisplayT3Value2Iv.setImageResource(it.bmiFlagImage())
            mBinding.actPlanDisplayT3Value3Tv.text = it.bmiFlagTips?.trim()
            mBinding.actPlanDisplayT3Value4Iv.setImageResource(it.sportFlagImage())
            mBinding.actPlanDisplayT3Value5Tv.text = it.sportFlagTips?.trim()
        }
        val fgV = mBinding.actPlanDisplayT3ProgressFgVv//前景游标
        val indicatorV = mBinding.actPlanDisplayT3ProgressTipsLayout//上面的提示框
        // These widths are read when this method runs; if totalWidth is 0, every offset is 0 and
        // tx is clamped to 0.
        val totalWidth = mBinding.actPlanDisplayProgressBgVv.width
        //bmi 限定在 10~50 之间
        if (bmi < 10.0) {
            bmi = 10.0
        } else if (bmi > 50.0) {
            bmi = 50.0
        }
        //前景游标 移动位置
        var segIndex = 0
        // Each ratio is the BMI's position inside its segment. With a width of 400 and BMI 22:
        // segment 1, ratio (22-18.5)/5.5 ≈ 0.636, nodeOffset 63, snOffset 100, so tx = 163 minus
        // the cursor width.
        val segOffsetRatio = when {/*bmi落在该分段上的偏移比例*/
            // Each BMI band gets one quarter of the bar whatever its numeric span, so 8.5 BMI
            // units in band 0 take the same width as 20 units in band 3.
            bmi >= 10.0 && bmi < 18.5 -> {
                (bmi - 10.0) / 8.5
            }
            bmi >= 18.5 && bmi < 24.0 -> {//正常
                segIndex = 1
                (bmi - 18.5) / 5.5
            }
            bmi >= 24.0 && bmi < 30.0 -> {
                segIndex = 2
                (bmi - 24) / 6
            }
            // 50 is included here so the clamped maximum falls at the far right end of the bar.
            bmi >= 30.0 && bmi <= 50.0 -> {
                segIndex = 3
                (bmi - 30) / 20.0
            }
            else -> 0.0
        }
        val nodeWidth = totalWidth / 4
        val nodeOffset = (segOffsetRatio * nodeWidth).toInt()/*节点偏移长度*/
        val snOffset = (segIndex * 0.25 * totalWidth).toInt()
        // The cursor's own width is subtracted so its right edge lands on the computed point; near
        // the left end this can go negative, hence the clamp.
        var tx = (snOffset + nodeOffset - fgV.width).toFloat()
        //控制不能超过边界
        if (tx < 0f) {
            tx = 0f
        }
        LogUtil.i(TAG, "fillDataForT3(),tx=$tx")
        // The tip box moves by the same offset as the cursor, so the two stay lined up.
        fgV.translationX = tx
        indicatorV.translationX = tx
    }
    //</editor-fold>

    //<editor-fold desc="T4">
    private fun fillDataForT4() {
    }
    //</editor-fold>

    //<editor-fold desc="T5">
    private fun fillDataForT5() {
        // Without a plan the whole T5 section keeps its layout defaults.
        val planInfo = mPlanInfo ?: return

        //<editor-fold desc="本周训练">
        mBinding.actPlanDisplayT5WeekRv.adapter = t5WeekAdapter
        val weekList = mutableListOf<Any>()
        // Each day number is checked against the set returned for the weekly exercise count. Day 1
        // is listed last, so the row ends with it, and a day shows as training only if its number
        // is in that set.
        val validTimeFragmentList = UserProfile.getDaysByCount(planInfo.exerciseCountOfWeek)
        listOf(2, 3, 4, 5, 6, 7, 1).forEach {
            weekList.add(T5WeekInfo(DateUtil.getDayOfWeek(it), validTimeFragmentList.contains(it)))
        }
        t5WeekAdapter.setNewInstance(weekList)
        //</editor-fold>

        //<editor-fold desc="本周运动">
        val diffWidth = getDpInt(10f)
        //创建布局参数
        var layoutParams = LinearLayout.LayoutParams(diffWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        //填充布局文件
        var view =
            LayoutInflater.from(this).inflate(R.layout.item_plan_display_t5_sport_header, null)
        //设置布局参数
        view.layoutParams = layoutParams

        //添加 header
        t5SportAdapter.addHeaderView(view, 0, LinearLayout.HORIZONTAL)

        //创建布局参数
        layoutParams = LinearLayout.LayoutParams(
            diffWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        //填充布局文件
        view =
            LayoutInflater.from(this).inflate(R.layout.item_plan_display_t5_sport_header, null)
        //设置布局参数
        view.layoutParams = layoutParams
        //添加 footer
        t5SportAdapter.addFooterView(view, 0, LinearLayout.HORIZONTAL)
        mBinding.actPlanDisplayT5SportRv.adapter = t5SportAdapter
        // A null course list leaves the adapter empty but still shows the spacers.
        planInfo?.sampleCourseInfoLst?.let {
            t5SportAdapter.setNewInstance(it.toMutableList())
        }
        //</editor-fold>

        mBinding.actPlanDisplayT5Value1Tv.text = "${planInfo.exerciseCountOfWeek}次/周"
        //<editor-fold desc="设置组成比例">
        var lp = mBinding.actPlanDisplayT5Value2Tv.layoutParams as LinearLayout.LayoutParams
        // The two bars share their parent's width by weight, so scales of 60 and 40 draw a 60/40
        // split; the labels below print the same values with a % suffix.
        lp.weight = planInfo.sportTypeAScale
        mBinding.actPlanDisplayT5Value2Tv.layoutParams = lp
        lp = mBinding.actPlanDisplayT5Value3Tv.layoutParams as LinearLayout.LayoutParams
        lp.weight = planInfo.sportTypeBScale
        mBinding.actPlanDisplayT5Value3Tv.layoutParams = lp

        mBinding.actPlanDisplayT5Value4Tv.text =
            "有氧燃脂 ${NumberUtils.formatFloatV2(planInfo.sportTypeAScale)}%"
        mBinding.actPlanDisplayT5Value5Tv.text =
            "无氧塑形 ${NumberUtils.formatFloatV2(planInfo.sportTypeBScale)}%"
        //</editor-fold>
    }

    //<editor-fold desc="周信息">
    private val t5WeekAdapter = BaseBinderAdapter().apply {
        // Only T5WeekInfo items are registered, so the week list must contain nothing else.
        addItemBinder(T5WeekInfo::class.java, T5WeekHolder())
    }

    private val t5SportAdapter = T5SportAdapter()

    private class T5WeekHolder : QuickItemBinder<T5WeekInfo>() {
        override fun convert(holder: BaseViewHolder, data: T5WeekInfo) {
            // Training days are shown in green and rest days in grey.
            holder.setText(R.id.item_plan_display_t5_week_tv1, data.title)
            holder.setText(
                R.id.item_plan_display_t5_week_tv2,
                if (data.needTrain) "训练" else "休息"
            )
            holder.setTextColor(
                R.id.item_plan_display_t5_week_tv2,
                if (data.needTrain) Color.parseColor("#04D37F")
                else {
                    Color.parseColor("#929292")
                }
            )
        }

        override fun getLayoutId(): Int = R.layout.item_plan_display_t5_week
    }

    /**
     * title is the day label from DateUtil; needTrain selects the "训练" (training) or "休息" (rest)
     * text and its colour.
     */
    private data class T5WeekInfo(var title: String, var needTrain: Boolean)
    //</editor-fold>

    //<editor-fold desc="具体运动">
    private class T5SportAdapter : BaseQuickAdapter<CourseInfo, BaseViewHolder>(R.layout.item_plan_display_t5_sport) {

        override fun convert(holder: BaseViewHolder, item: CourseInfo) {
            holder.setText(R.id.item_plan_display_t5_sport_tv, item.title)
            val iconIv = holder.getView<ImageView>(R.id.item_plan_display_t5_sport_iv)
            // Uses the adapter's context, since the holder is not tied to the activity.
            MyGlideUtils.loadUrlByContext(context, item.imgUrl, iconIv)
        }
    }
    //</editor-fold>
    //</editor-fold>

    //<editor-fold desc="T6">
    //<editor-fold desc="示例图">
    private fun fillDataForT6() {
        // Returning early on an empty image list also skips the discount image at the end of this
        // method.
        val planInfo = mPlanInfo ?: return
        if (planInfo.effectImgUrlLst.isNullOrEmpty()) {
            return
        }
        val adapter = T6EffectImgAdapter()

        //创建布局参数
        var layoutParams =
            LinearLayout.LayoutParams(getDpInt(13f), ViewGroup.LayoutParams.WRAP_CONTENT)
        //填充布局文件
        var view =
            LayoutInflater.from(this).inflate(R.layout.item_plan_display_t5_sport_header, null)
        //设置布局参数
        view.layoutParams = layoutParams

        //添加 header
        adapter.addHeaderView(view, 0, LinearLayout.HORIZONTAL)

        //创建布局参数
        layoutParams =
            LinearLayout.LayoutParams(getDpInt(13f), ViewGroup.LayoutParams.WRAP_CONTENT)
        //填充布局文件
        view =
            LayoutInflater.from(this).inflate(R.layout.item_plan_display_t5_sport_header, null)
        //设置布局参数
        view.layoutParams = layoutParams
        //添加 footer
        adapter.addFooterView(view, 0, LinearLayout.HORIZONTAL)
        mBinding.actPlanDisplayT6Rv.adapter = adapter
        adapter.setNewInstance(planInfo.effectImgUrlLst?.toMutableList())


        // A null or blank URL leaves the discount ImageView as it is.
        val txt = planInfo.discountImgUrl?.trim()?.toString() ?: ""
        if (txt.isNotEmpty()) {
            MyGlideUtils.loadUrlByActivity(this, txt, mBinding.actPlanDisplayT6Value1Iv)
        }
    }
    //</editor-fold>

    //<editor-fold desc="效果图">
    private class T6EffectImgAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_plan_display_t6_effect) {
        /**
         * Each item is a plain image URL string.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            val giftIv = holder.getView<ImageView>(R.id.item_plan_display_t6_iv)
            MyGlideUtils.loadUrlByContext(context, item, giftIv)
        }
    }
    //</editor-fold>

    //</editor-fold>


    //<editor-fold desc="T7">
    private val t7RechargeAdapter = T7RechargeAdapter()

    private fun fillDataForT7() {
        // Marks only the tapped row as checked, so at most one item is selected after a click. The
        // choice is kept in mCurRechargeInfo and the T9 prices are redrawn. notifyDataSetChanged
        // is needed because the rows whose check state was cleared change too.
        t7RechargeAdapter.setOnItemClickListener { _, _, position ->
            val adapterData = t7RechargeAdapter.data
            for (i in 0 until adapterData.size) {
                val item = adapterData[i]
                item.checked = (position == i)
                if (item.checked) {
                    mCurRechargeInfo = item
                    UU.add(EVENT_ID, "auto_plan_price_item_click", "对应的价格:${item.curPrice}元")
                }
            }
            t7RechargeAdapter.notifyDataSetChanged()
            updateUiForT9()
        }
        mBinding.actPlanDisplayT7Rv.adapter = t7RechargeAdapter

        // The first lambda fetches the list and the second receives the result; the unchecked
        // first item is set checked before the list is handed to the adapter.
        launchStart({
            requestRechargeList()
        }, {
            // On an empty list nothing is selected, so updateUiForT9 and handBtnOk both return
            // early.
            if (it == null || it.isEmpty()) {
                return@launchStart
            }
            //优先使用已选中的项目，没有则选中第一个
            val selected = it.firstOrNull { item -> item.checked }
                ?: it.first().apply { checked = true }
            mCurRechargeInfo = selected
            t7RechargeAdapter.setNewInstance(it)
            updateUiForT9()
        })
    }
    //</editor-fold>

    //<editor-fold desc="T8">
    private fun fillDataForT8() {
        mBinding.actPlanDisplayT8Value1Tv.setOnClickListener(this)
    }
    //</editor-fold>

    //<editor-fold desc="T9">
    private fun fillDataForT9() {
        mBinding.actPlanDisplayT9PayLayout.setOnClickListener(this)
    }

    /**
     * 自动滑动到支付的位置
     */
    private fun gotoPayPosition() {
        // Scrolls so that T7's bottom edge sits one T9 height above the bottom of the viewport.
        // Example: T7 bottom 1500, viewport 800, T9 120 gives 820. abs turns a negative result
        // into a positive scroll target.
        val heightScroll = mBinding.actPlanDisplayScrollView.height
        val t7Bottom = mBinding.actPlanDisplayT7Layout.bottom
        val t9Height = mBinding.actPlanDisplayT9Layout.height
        val targetY = t7Bottom - heightScroll + t9Height
        mBinding.actPlanDisplayScrollView.smoothScrollTo(0, abs(targetY))
    }


    /**
     * 底部 支付 点击事件
     */
    private fun handBtnOk() {
        // Without a selected price the pay button is a no-op.
        val rechargeInfo = mCurRechargeInfo ?: return
        //只处理 微信 支付宝支付
        val checkedId = mBinding.actPlanDisplayT7RadioGroup.checkedRadioButtonId
        // Any checked id other than the WeChat button, including -1 when none is checked, goes to
        // Alipay.
        val payMethod =
            if (checkedId == R.id.act_plan_display_t7_rb_wx) Pay_Method.WX else Pay_Method.ZFB
        var tips = ""
        tips += "价格:${rechargeInfo.curPrice}元,"
        tips += "支付方式:${Pay_Method.getNameText(payMethod)}"
        UU.add(EVENT_ID, "auto_plan_pay_confirm", tips)

        // Entry point 1 is the first-run source; 2, 3 and 4 count as the user center; anything
        // else is unknown.
        val source =
            when (callFrom) {
                1 -> OrderSource.FIRST
                2, 3, 4 -> OrderSource.USER_CENTER
                else -> OrderSource.UNKNOWN
            }
        // These extras travel with the order through PayExtParam. The result comes back through
        // handOnPaySuc or handOnPayFail.
        val mapExt = mutableMapOf<String, Any>()
        mapExt["TipPrize"] = "VIP${rechargeInfo.title}会员"
        mapExt["productType"] = 2
        mapExt["OrderSource"] = source.code
        mapExt["Id"] = rechargeInfo.id

        val statMapExt = mutableMapOf<String, Any>()
        statMapExt["config_type"] = "${rechargeInfo.configType}"

        val payExtParam = PayExtParam(mapExt, statMapExt, Order_Type.BUY)
        // Both pay methods are started with the same price and extras.
        if (payMethod == Pay_Method.ZFB) {
            startPayByZfb(rechargeInfo.curPrice, payExtParam)
        } else {
            startPayByWx(rechargeInfo.curPrice, payExtParam)
        }
    }
    //</editor-fold>

    //<editor-fold desc="点击关闭">
    private fun handOnBtnClose() {
        UU.add(EVENT_ID, "auto_plan_close_click")
        // The retention dialog is shown only when it has never been shown before, the stored user
        // is not VIP and the entry point is 1; debug mode always shows it.
        val addT7Layout = !MySpUtils.getIsShowDialogByClose()
        val hasBuy = !isVipUser()
        val callFrom1 = callFrom == 1
        val showDialog = addT7Layout && hasBuy && callFrom1
        if (showDialog || AppConstants.isDebugMode()) {
            // It offers the first loaded price item. If the list has not arrived yet, the page
            // simply closes.
            val rechargeInfo = t7RechargeAdapter.data.firstOrNull()
            if (rechargeInfo != null) {
                val dialog = DialogPayFragment.create(supportFragmentManager, rechargeInfo)
                // Only CANCEL closes the page; other buttons leave the user on the plan screen.
                dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
                    override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                        if (btnType == ButtonType.CANCEL) {
                            closeSelf()
                        }
                    }
                }
                dialog.startShow()
                // Stored right after showing, so later close taps skip the dialog.
                MySpUtils.setIsShowDialogByClose()
            } else {
                closeSelf()
            }
        } else {
            closeSelf()
        }
    }
    //</editor-fold>

    private fun initViews() {
        // Runs once, after the plan load finishes. Each section handles a null mPlanInfo by
        // itself, and T7 starts its own async price request.
        fillDataForT0()
        fillDataForT1()
        fillDataForT2()
        fillDataForT3()
        fillDataForT4()
        fillDataForT5()
        fillDataForT6()
        fillDataForT7()
        fillDataForT8()
        fillDataForT9()

        if (AppConstants.isDebugMode()) {
            LogUtil.i(TAG, "onCreate(),usrProfile=${MySpUtils.getUserProfile().toStr()}")
        }
        // Members never see the price, agreement or pay sections.
        if (isVipUser()) {
            mBinding.actPlanDisplayT7Layout.visibility = View.GONE
            mBinding.actPlanDisplayT8Layout.visibility = View.GONE
            mBinding.actPlanDisplayT9Layout.visibility = View.GONE
        }
        // The listener is attached only after the data is filled, so section positions are
        // available to the scroll checks.
        mBinding.actPlanDisplayScrollView.setOnScrollChangeListener(this)
    }


    /**
     * 是否是会员用户
     */
    private fun isVipUser(): Boolean {
        // Reads the user cached in shared preferences; a missing user counts as not VIP.
        val userInfo = MySpUtils.getUser()
        return userInfo?.isVip ?: false
    }

    //<editor-fold desc="支付成功刷新用户信息">
    private fun refreshUserInfo() {
        // The fetched user is only logged. The pay-success event, the return to the main screen
        // and finishing this page happen in the finish block.
        launchStart({
            requestRefreshUserInfo()
        }, {
            LogUtil.i(TAG, "refreshUserInfo(),isVipUser()=${it?.isVip}")
        }, finish = {
            //发送 支付成功的事件
            val event = BaseEvent(EventLocation.any, WhatHelper.WHAT_PAY_SUC)
            EventBus.get().sendEvent(event)
            startActivity(MainActivity.createIntentByNormal(this, "计划_支付成功"))
            finish()
        })
    }
    //</editor-fold>




    //<editor-fold desc="数据请求">
    private fun startLoadData() {
        // Stores the plan, then builds all sections in the finish block.
        launchStart({
            requestPlanInfo()
        }, {
            mPlanInfo = it
        }, finish = {
            initViews()
        })
    }
    //</editor-fold>

    private fun updateUiForT9() {
        // In SpanUtils each style call applies to the text appended just before it: the currency
        // sign at 15dp and the amount at 25dp. The original price is struck through as one span.
        val rechargeInfo = mCurRechargeInfo ?: return
        SpanUtils
            .with(mBinding.actPlanDisplayT9TargetPriceTv)
            .append("￥")
            .setFontSize(getDpInt(15f))
            .append("${rechargeInfo.curPriceText()}")
            .setFontSize(getDpInt(25f))
            .create()

        SpanUtils
            .with(mBinding.actPlanDisplayT9OriginPriceTv)
            .append("原价")
            .append("￥${rechargeInfo.originPriceText()}")
            .setStrikethrough()
            .create()

    }


    /**
     * Records the price, pay method and order id for the failure statistics after the superclass
     * has handled the failure.
     */
    override fun handOnPayFail(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPayFail(orderInfo, payMethod)
        var tips = ""
        tips += "价格:${mCurRechargeInfo?.curPrice}元,"
        tips += "支付方式:${Pay_Method.getNameText(payMethod)},"
        tips += "订单ID:${orderInfo.sxOrderId}"
        LogUtil.e(TAG, "handOnPayFail(),tips=$tips")
        UU.add(EVENT_ID, "auto_plan_pay_failed", tips)
    }

    /**
     * Records the same fields as a failure, then shows a toast and refreshes the user, which ends
     * this screen.
     */
    override fun handOnPaySuc(orderInfo: OrderInfo, payMethod: Pay_Method) {
        super.handOnPaySuc(orderInfo, payMethod)
        var tips = ""
        tips += "价格:${mCurRechargeInfo?.curPrice}元,"
        tips += "支付方式:${Pay_Method.getNameText(payMethod)},"
        tips += "订单ID:${orderInfo.sxOrderId}"
        LogUtil.i(TAG, "handOnPaySuc(),tips=$tips")
        UU.add(EVENT_ID, "auto_plan_pay_succeed", tips)
        MyToastUtils.showSucToast("支付成功")
        refreshUserInfo()
    }

    /**
     * Views are matched by reference to the binding's views; an unmatched view does nothing.
     */
    override fun onClick(v: View?) {//事件处理
        v ?: return

        if (v === mBinding.actPlanDisplayT0ReStartTv) {
            UU.add(EVENT_ID, "auto_plan_again_click")
            startActivity(SetGenderAndBirthdayActivity.createIntent(this, 2))
        } else if (v === mBinding.actPlanDisplayT0CloseIv) {
            handOnBtnClose()
        } else if (v === mBinding.actPlanDisplayT8Value1Tv) {
            startActivity(
                WebViewActivity.createIntent(
                this, AppConstants.URL_VIP(), "会员服务协议"))
        } else if (v === mBinding.actPlanDisplayT9PayLayout) {
            handBtnOk()
        } else if (v === mBinding.actPlanDisplayT9TopLayout) {
            //点击上方的支付
            gotoPayPosition()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.i(TAG, "onCreate(),callFrom=$callFrom")
        // The cached user profile is attached to the page-view event as text.
        UU.add(EVENT_ID, "auto_plan_view", mUserProfile.toStr())

        startLoadData()

        //需要发送关闭其他Activity的消息
        if (flagSetA.contains(callFrom)) {
            val event = BaseEvent(WhatHelper.WHAT_CLOSE_ALL_ACTIVITY)
                .setFrom(location)
            EventBus.get().sendEvent(event)
        }
        // Set here rather than in initViews, so the top pay bar scrolls to the pay area even
        // before the plan arrives.
        mBinding.actPlanDisplayT9TopLayout.setOnClickListener(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (flagSetA.contains(callFrom)) {
            event ?: return super.onKeyDown(keyCode, event)
            // Consumes only the first back key event for strict entry points, so back does not
            // leave the page; events with a repeat count above 0 still reach the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onScrollChange(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Each section is reported once, when its midpoint enters the viewport: with top 1200,
        // height 400 and viewport 800, the event fires once scrollY reaches 600.
        val heightScroll = mBinding.actPlanDisplayScrollView.height
        val heightChild = mBinding.actPlanDisplayChildLayout.height

        //bmi 部分
        if (!abT3LayoutIsVisible.get()) {
            val height = mBinding.actPlanDisplayT3Layout.height
            if (scrollY + heightScroll >= mBinding.actPlanDisplayT3Layout.top + height / 2) {
                UU.add(EVENT_ID, "auto_plan_report_view")
                abT3LayoutIsVisible.set(true)
            }

        }


        if (!abT4LayoutIsVisible.get()) {
            val height = mBinding.actPlanDisplayT4Layout.height
            if (scrollY + heightScroll >= mBinding.actPlanDisplayT4Layout.top + height / 2) {
                UU.add(EVENT_ID, "auto_plan_problem_view")
                abT4LayoutIsVisible.set(true)
            }

        }


        if (!abT5LayoutIsVisible.get()) {
            val height = mBinding.actPlanDisplayT5Layout.height
            if (scrollY + heightScroll >= mBinding.actPlanDisplayT5Layout.top + height / 2) {
                UU.add(EVENT_ID, "auto_plan_preview_view")
                abT5LayoutIsVisible.set(true)
            }
        }

        if (!abT6LayoutIsVisible.get()) {
            val height = mBinding.actPlanDisplayT6Layout.height
            if (scrollY + heightScroll >= mBinding.actPlanDisplayT6Layout.top + height / 2) {
                UU.add(EVENT_ID, "auto_plan_result_view")
                abT6LayoutIsVisible.set(true)
            }
        }

        if (!abT9LayoutIsVisible.get()) {
            // Counts as reached when the viewport bottom is within one T8 height of the content's
            // end. The flag is set even if the price list is still empty, in which case no price
            // events are sent.
            val height = mBinding.actPlanDisplayT8Layout.height
            val hasBuy = isVipUser()
            if (scrollY + heightScroll >= heightChild - height && !hasBuy) {
                abT9LayoutIsVisible.set(true)
                val adapterData = t7RechargeAdapter.data
                for (i in 0 until adapterData.size) {
                    val item = adapterData[i]
                    val tips = "对应的价格:${item.curPrice}元"
                    UU.add(EVENT_ID, "auto_plan_price_item_view", tips)
                }
            }

        }


    }

    /**
     * Called by the superclass to create the binding that mBinding refers to.
     */
    override fun inflateBodyViewBinding(): ActPlanDisplayBinding {
        return ActPlanDisplayBinding.inflate(layoutInflater)
    }

    /**
     * Statistics event id passed to the superclass.
     */
    override val statEventID: String get() = EVENT_ID

    /**
     * Parameter id the superclass uses when reporting order creation failures.
     */
    override val statParamID: String get() = "auto_plan_order_create_fail"

    // 数据请求 (run on the IO dispatcher)
    private fun requestPlanInfo(): PlanInfo? = PlanUtils.loadPlanInfo()

    /**
     * Copied into a mutable list so the T7 callback can mark an item checked and pass it to
     * setNewInstance.
     */
    private fun requestRechargeList(): MutableList<RechargeInfo> = HttpService.loadRechargeInfoLstLst().toMutableList()

    /**
     * Fetches the current user after payment; the result is only logged by refreshUserInfo.
     */
    private fun requestRefreshUserInfo(): UserInfo? = HttpService.loadUserInfo()
}
