/*
 * Lets the user pick a gender and a birth year and month. onCreate fills the gender list with the
 * female item preselected, builds the year and month wheels, and wires the next button and item
 * clicks. Tapping a gender item moves the checked flag, and curSelGenderInfo follows it. The next
 * button reads both wheels and turns them into a timestamp. It then stores gender and birthday in
 * the saved user profile in the background, logs a statistic on the main thread, and opens the
 * height screen. A single back press is swallowed when callFrom is 1 or 2.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByNoActionBar
import cn.elnelix.jfyd.databinding.ActSetGenderAndBirthdayBinding
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.LogUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.interfaces.IPickerViewData
import com.contrarywind.view.WheelView
import com.ma.pretty.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 设置性别和生日页面
 */
class SetGenderAndBirthdayActivity : SuperActivityByNoActionBar<ActSetGenderAndBirthdayBinding>(), View.OnClickListener, OnItemClickListener {
    /**
     * 性别信息实体类
     */
    data class GenderInfo(var gender: Int, var text: String, @DrawableRes val imgByNormal: Int, @DrawableRes val imgByChecked: Int, var checked: Boolean = false)

    /**
     * 出生年信息实体类
     */
    data class YearInfo(var year: Int) : IPickerViewData {
        /**
         * Label shown on the year wheel, for example 1990 becomes "1990年".
         */
        override fun getPickerViewText(): String {
            return year.toString() + "年"
        }
    }

    /**
     * 出生月实体类
     */
    data class MonthInfo(var month: Int) : IPickerViewData {
        override fun getPickerViewText(): String {
            // month is zero-based like Calendar.MONTH, so 0 shows "1月" and 11 shows "12月".
            return (month + 1).toString() + "月"
        }
    }

    /**
     * [GenderInfo] 绑定类
     */
    private class GenderInfoHolder : QuickItemBinder<GenderInfo>() {
        override fun getLayoutId(): Int {
            return R.layout.item_set_gender_info
        }

        /**
         * The image comes only from the checked flag, so changing checked and notifying the
         * adapter is enough to redraw the selection.
         */
        override fun convert(holder: BaseViewHolder, data: GenderInfo) {
            val curItemSelIv = holder.getView<ImageView>(R.id.item_set_gender_info_iv)
            holder.setText(R.id.item_set_gender_info_tv, data.text)
            curItemSelIv.setImageResource(if (data.checked) data.imgByChecked else data.imgByNormal)
        }
    }

    /**
     * Read once on first access and defaults to 1 when the intent or extra is missing; the values
     * 1 and 2 make onKeyDown swallow the back key.
     */
    private val callFrom: Int by lazy {
        intent?.getIntExtra("_call_from_", 1) ?: 1
    }
    override val needSetStatusBarViewHeight = true

    private val mAdapter: BaseBinderAdapter = BaseBinderAdapter()
        .apply {
            addItemBinder(GenderInfo::class.java, GenderInfoHolder())
        }
    /**
     * Starts as the female item from startLoadData and is replaced in onItemClick; handBtnByNext
     * falls back to gender 0 if it is null.
     */
    private var curSelGenderInfo: GenderInfo? = null

    override fun onClick(v: View?) {
        if (v == mBinding.actSetPubNextStepTv) {
            handBtnByNext()
        }
    }

    /**
     * 点击了下一步
     */
    private fun handBtnByNext() {
        // 获取出生年月
        val yearItemIndex = mBinding.actSetYearWheelView.currentItem
        val monthItemIndex = mBinding.actSetMonthWheelView.currentItem
        // The casts rely on initWheelView having given the year wheel YearInfo items and the month
        // wheel MonthInfo items.
        val year = (mBinding.actSetYearWheelView.adapter.getItem(yearItemIndex) as YearInfo).year
        // The timestamp below keeps the current time of day and fixes the day to 8, so year 1990
        // with month index 6 gives July 8, 1990.
        val month = (mBinding.actSetMonthWheelView.adapter.getItem(monthItemIndex) as MonthInfo).month
        // 转成时间戳
        val birthDayValue = Calendar.getInstance().apply {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, 8)
        }.timeInMillis
        // 性别、出生日期
        val gender = curSelGenderInfo?.gender ?: 0
        // The first block reads, updates and writes the stored profile and then switches to Main
        // for the statistic; the second block starts SetHeightV2Activity.
        launchStart({
            // 后台执行
            val usrProfile = MySpUtils.getUserProfile()
            usrProfile.birthDay = birthDayValue
            usrProfile.gender = gender
            MySpUtils.setUserProfile(usrProfile)
            // Sent on the main thread; genderTips and birthdayTips describe the values just
            // written to the profile.
            withContext(Dispatchers.Main, {
                // 前台执行
                // 统计-点击了下一步
                val params = mutableMapOf<String, String>()
                params["auto_plan_age_click"] = "性别:${usrProfile.genderTips()},出生年月:${usrProfile.birthdayTips()}"
                UU.addMap(EVENT_ID, params)
            })
            if (AppConstants.isDebugMode()) {
                LogUtil.i(TAG, "handBtnByNext(),usrProfile=${usrProfile.toStr()}")
            }
        }, {
            // 启动设置身高页面
            startActivity(SetHeightV2Activity.createIntent(this@SetGenderAndBirthdayActivity))
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logs a view event each time the screen is created, before any user input.
        UU.add(EVENT_ID, "auto_plan_age_view")
        setTopBgResource(R.drawable.up_set_pub_bo_dian)
        mBinding.actSetPubNextStepTv.setOnClickListener(this)
        mBinding.actSetGbGenderRv.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
        // 加载数据
        startLoadData()
        // 初始化滑轮
        initWheelView()
    }

    /**
     * 开始加载数据
     */
    private fun startLoadData() {
        val dataList = mutableListOf<Any>()
        dataList.add(GenderInfo(1, "男生", R.drawable.up_set_man_normal, R.drawable.up_set_man_checked, false))
        dataList.add(GenderInfo(2, "女生", R.drawable.up_set_woman_normal, R.drawable.up_set_woman_checked, true))
        mAdapter.setNewInstance(dataList)
        // Index 1 is the item created with checked true, so the field and the drawn selection
        // agree from the start.
        curSelGenderInfo = dataList[1] as GenderInfo
    }

    /**
     * Single choice: every item is unchecked except the one at position, and the whole range is
     * refreshed so the previously checked item redraws as normal.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val size = mAdapter.data.size
        for (i in 0 until size) {
            val checked = (i == position)
            val genderInfo = mAdapter.getItem(i) as GenderInfo
            genderInfo.checked = checked
            if (checked) {
                curSelGenderInfo = genderInfo
            }
        }
        mAdapter.notifyItemRangeChanged(0, size)
    }

    /**
     * 初始化滑轮
     */
    private fun initWheelView() {
        // 设置滑轮默认属性
        applyWheelViewDefaultAttr(mBinding.actSetYearWheelView)
        applyWheelViewDefaultAttr(mBinding.actSetMonthWheelView)

        // 出生年
        val minusYear = 10
        // If the current year is Y, the wheel lists Y-70 through Y-10 in ascending order (61
        // entries). The default Y-27 lands at index 43.
        val endYear = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1 * minusYear)
        }.get(Calendar.YEAR)
        val startYear = endYear - 60
        var nowYearPositon = 0
        // 默认选中的出生年
        val selYear = endYear - 17
        var curYear: Int
        val yearDataList = mutableListOf<YearInfo>()
        var yearIndex = 0
        curYear = startYear
        while (curYear <= endYear) {
            yearDataList.add(YearInfo(curYear))
            if (curYear == selYear) {
                nowYearPositon = yearIndex
            }
            yearIndex++
            curYear++
        }
        mBinding.actSetYearWheelView.apply {
            adapter = ArrayWheelAdapter(yearDataList)
            currentItem = nowYearPositon
        }

        // 出生月
        val monthDataList = mutableListOf<MonthInfo>()
        for (month in 0..11) {
            monthDataList.add(MonthInfo(month))
        }
        mBinding.actSetMonthWheelView.apply {
            adapter = ArrayWheelAdapter(monthDataList)
            // Index 6 holds MonthInfo(6), which shows as "7月".
            currentItem = 6
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A null event is handed straight to the default handling.
        event ?: return super.onKeyDown(keyCode, event)

        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Only the first press is considered; repeated events from a held key always go to
                // the default handling.
                if (event.repeatCount == 0) {
                    if (callFrom == 1 || callFrom == 2) {
                        // 拦截掉返回键单击事件
                        true
                    } else {
                        super.onKeyDown(keyCode, event)
                    }
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    override fun inflateBodyViewBinding(): ActSetGenderAndBirthdayBinding {
        return ActSetGenderAndBirthdayBinding.inflate(layoutInflater)
    }

    companion object {
        private const val WV_DEFAULT_ITEM_VISIBLE_COUNT = 3
        private const val WV_LINE_SPACING_MULTIPLIER = 2.3f
        private const val WV_TEXT_SIZE_17 = 20f
        private val WV_OUT_TEXT_COLOR = Color.parseColor("#B8B8B8")
        private const val WV_CENTER_TEXT_COLOR = Color.BLACK
        private val WV_DIVIDER_TYPE = WheelView.DividerType.RECT
        private val WV_DIVIDER_COLOR = Color.parseColor("#D2F5E6")

        internal const val EVENT_ID = "auto_plan_age"

        /**
         * 设置[com.contrarywind.view.WheelView]默认属性
         */
        private fun applyWheelViewDefaultAttr(targetWv: WheelView) {
            // Applied to both wheels before their adapters are set: non-cyclic, three visible
            // rows, grey outer text, black centre text and rectangular dividers.
            targetWv.apply {
                setTextColorOut(WV_OUT_TEXT_COLOR)
                setTextColorCenter(WV_CENTER_TEXT_COLOR)
                setDividerType(WV_DIVIDER_TYPE)
                setDividerColor(WV_DIVIDER_COLOR)
                setCyclic(false)
                setItemsVisibleCount(WV_DEFAULT_ITEM_VISIBLE_COUNT)
                setLineSpacingMultiplier(WV_LINE_SPACING_MULTIPLIER)
                setTextSize(WV_TEXT_SIZE_17)
            }
        }

        /**
         * 创建意图
         *
         * @param ctx 上下文
         * @param callFrom 调用来源：见[callFrom]
         */
        fun createIntent(ctx: Context, callFrom: Int): Intent {
            // The source value is stored under the same key that callFrom reads, and
            // MainActivity.addSingleTaskFlags adjusts the launch flags on this intent.
            return Intent(ctx, SetGenderAndBirthdayActivity::class.java).apply {
                MainActivity.addSingleTaskFlags(this)
                putExtra("_call_from_", callFrom)
            }
        }
    }
}
