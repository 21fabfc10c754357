/*
 * Creates or edits a reminder event for a CircleOfCircle passed in the intent, collecting a title,
 * a target day from a solar/lunar wheel picker and an optional repeat cycle, then sending them
 * through HttpService. onCreate builds the picker, prefills the form from an event passed in the
 * intent (which turns on edit mode), then wires the listeners. targetDayTimeMillis and
 * targetDayShowType are shared state: the prefill and the picker callback write them, and save
 * reads them. A successful save posts a bus event and closes the screen.
 */
package com.ma.pretty.activity.event

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.DateHelper
import android.support.v7.k5.TextHelper
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.TextView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.KeyboardUtils
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.EventLocation
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActivityEventCreateBinding
import com.ma.pretty.databinding.LayoutActionBarDefaultBinding
import com.ma.pretty.db.CircleDefaultEventRecordDao
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.event.RemindEvent
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class EventCreateActivity : SuperActivityByDefaultActionBar<ActivityEventCreateBinding>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{
    /**
     * Read lazily from the intent; null if the extra is absent or not a CircleOfCircle, and its id
     * is passed to the save request as-is.
     */
    private val coc by lazy {
        intent?.getSerializableExtra(KEY_ARG_CIRCLE_OF_CIRCLE) as? CircleOfCircle
    }
    /**
     * Set only by handOldEvt, and read in onCreate to choose the title text, so handOldEvt must
     * run before abSetTitleTextStr.
     */
    private val isEditModeState = AtomicBoolean(false)
    private val oldEvt by lazy {
        intent?.getSerializableExtra(KEY_ARG_EDIT_EVENT) as? RemindEvent
    }
    /**
     * Fills the form from the event being edited; returns at once when the activity was opened for
     * a new event.
     */
    private fun handOldEvt() {
        oldEvt?:return
        isEditModeState.set(true)
        var oldTitle = oldEvt?.eventTitle
        mBinding.eventNameEdi.setText(oldTitle)
        try {
            // Puts the cursor after the title; if the title is null, the !! throws and the empty
            // catch leaves the cursor where setText put it.
            mBinding.eventNameEdi.setSelection(oldTitle?.length!!)
        } catch (e: Exception) {
        }
        // A missing day becomes 0, which handSaveClick treats as "no target day chosen".
        targetDayTimeMillis = oldEvt?.targetDay?:0
        targetDayShowType = oldEvt?.targetDayShowType?:0
        // 1 = lunar display
        if (oldEvt?.targetDayShowType == 1) {
            mBinding.targetDayTv.text = RemindEvent.getLunarDate(oldEvt?.targetDay?:0)
        } else {
            mBinding.targetDayTv.text = DateHelper.formatDay(oldEvt?.targetDay?:0)
        }

        // Cycle 0 means no repeat; for example repeatCycle 3 checks the toggle, shows the group
        // and checks the month button.
        val isRepeatEnable = (oldEvt?.repeatCycle?:0) != 0
        mBinding.repeatModeTb.isChecked = isRepeatEnable
        if (isRepeatEnable) {
            mBinding.repeatModeRg.visibility = View.VISIBLE
        }else {
            mBinding.repeatModeRg.visibility = View.GONE
        }
        // Any cycle outside 2..4 leaves checkId at -1, so no radio button is checked.
        var checkId = -1
        when(oldEvt?.repeatCycle?:0) {
            2-> checkId = mBinding.repeatModeRbWeek.id
            3-> checkId = mBinding.repeatModeRbMonth.id
            4-> checkId = mBinding.repeatModeRbYear.id
        }
        if (checkId != -1) {
            mBinding.repeatModeRg.check(checkId)
        }
    }

    /**
     * Validates the form, maps the repeat controls to a cycle code, then runs the request off the
     * UI flow with a loading view.
     */
    private fun handSaveClick() {
        StatHelper.addStat("mi_event", "mi_event_add_save_click")
        val evtTitle = mBinding.eventNameEdi.text.toString()
        if (evtTitle.isBlank()) {
            MyToastUtil.showInfoToast("请输入事件标题~")
            return
        }
        // 0 is the initial value, so this catches a new event whose day was never picked.
        if (targetDayTimeMillis == 0L) {
            MyToastUtil.showInfoToast("请设置一个合理的目标日哦～")
            return
        }
        // 0 = no repeat, 2 = weekly, 3 = monthly, 4 = yearly
        var cycle = 0
        // With the toggle on but no radio button checked, no branch matches and cycle stays 0.
        if (mBinding.repeatModeTb.isChecked) {
            when (mBinding.repeatModeRg.checkedRadioButtonId) {
                mBinding.repeatModeRbWeek.id -> {
                    cycle = 2
                }
                mBinding.repeatModeRbMonth.id -> {
                    cycle = 3
                }
                mBinding.repeatModeRbYear.id -> {
                    cycle = 4
                }
            }
        }else {
            cycle = 0
        }
        // The lambdas are, in order: the request returning a Boolean, the result handler, the
        // error handler, the start hook showing loading, and the end hook closing it.
        launchStart(
            {
                // A default event is sent with an empty id instead of its own id; any other edited
                // event keeps its id, and a new event sends null.
                val isDefaultEvent = oldEvt?.isDefaultEvent?:false
                // The title goes through TextHelper.encodeEmoji, and the show type is sent as its
                // decimal string, "0" or "1".
                val addRet = HttpService.addOrUpdateEvent(
                    if (isDefaultEvent) "" else oldEvt?.id,
                    TextHelper.encodeEmoji(evtTitle),
                    targetDayTimeMillis,
                    targetDayShowType.toString(),
                    cycle,
                    coc?.id,
                )
                if (addRet) {
                    // After a default event saves, the local default-event record for this circle
                    // is removed, picked by the event's id; any other id deletes nothing.
                    if (isDefaultEvent&&coc?.id!=null) {
                        when(oldEvt?.id?:"") {
                            "DEFAULT_EVT_ID_JOIN"->{
                                CircleDefaultEventRecordDao.get().deleteJoinRecord(coc?.id!!)
                            }
                            "DEFAULT_EVT_ID_SLIDE_GUIDE"->{
                                CircleDefaultEventRecordDao.get().deleteSlideGuideRecord(coc?.id!!)
                            }
                        }
                    }
                }
                addRet
            }, {
                // A null result shows no toast and leaves the screen open.
                if (it != null) {
                    if (it) {
                        MyToastUtil.showInfoToast("保存成功")
                        EventBus.get().sendEvent(
                            BaseEvent(
                                EventLocation.any,
                                WhatHelper.EVENT_WHAT_EVENT_SAVE_SUCCESS
                            )
                        )
                        finish()
                    } else {
                        MyToastUtil.showFailToast("保存失败，请稍后再试~")
                    }
                }
            }, {
                MyToastUtil.showFailToast("保存异常，请稍后再试～")
            }, {
                showLoadingView()
            }, {
                closeLoadingView()
            }
        )
    }

    /**
     * 0 shows the day in solar form, 1 in lunar form; sent with the save request.
     */
    private var targetDayShowType = 0

    /**
     * Epoch millis of the chosen day; 0 means not chosen yet.
     */
    private var targetDayTimeMillis = 0L

    /**
     * Hides the keyboard, then opens the picker on the stored day, or on today when none is set.
     */
    private fun handTargetDayClick() {
        KeyboardUtils.hideSoftInput(this@EventCreateActivity)
        val currentDate = Calendar.getInstance()
        if (this.targetDayTimeMillis!=0L) {
            currentDate.timeInMillis = this.targetDayTimeMillis
        }
        pvCustomLunar.setDate(currentDate)
        pvCustomLunar.show()
    }

    /**
     * Builds the picker once, limited to 1 Jan 1900 through 31 Dec 2099; Calendar months are
     * zero-based, so 11 is December.
     */
    private fun initDatePickerView() {
        // 控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        val selectedDate = Calendar.getInstance()
        // onCreate runs this before handOldEvt, so the value is still 0 here and the start date is
        // today; handTargetDayClick resets the date before each show.
        if (targetDayTimeMillis!=0L) {
            selectedDate.timeInMillis = targetDayTimeMillis
        }
        val startDate = Calendar.getInstance()
        startDate[1900, 0] = 1
        val endDate = Calendar.getInstance()
        endDate[2099, 11] = 31

        // The opening lunar mode comes straight from the edited event, because targetDayShowType
        // has not been filled yet.
        val isLunar = oldEvt?.targetDayShowType == 1

        //时间选择器 ，自定义布局
        pvCustomLunar = TimePickerBuilder(
            this@EventCreateActivity
        ) { date, view ->
            targetDayTimeMillis = date.time
            // The show type follows the picker's mode when the result is returned: lunar gives 1
            // and a lunar label, otherwise 0 and a formatted solar day.
            if (pvCustomLunar.isLunarCalendar) {
                targetDayShowType = 1
                mBinding.targetDayTv.setText(RemindEvent.getLunarDate(targetDayTimeMillis))
            }else {
                targetDayShowType = 0
                mBinding.targetDayTv.setText(DateHelper.formatDay(targetDayTimeMillis))
            }
        }
            .setDate(selectedDate) //同步当前已选日期
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.pickerview_custom_lunar, object : CustomListener {
                override fun customLayout(v: View) {
                    val tabLayout: TabLayout = v.findViewById(R.id.tabLayout)
                    tabLayout.addTab(tabLayout.newTab().setText("公历"))
                    tabLayout.addTab(tabLayout.newTab().setText("农历"))
                    tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            // Tab index 1 is the second tab added, which turns on lunar mode; a
                            // null tab or index 0 turns it off.
                            val isLunarCalendar = tab != null && tab.position == 1
                            pvCustomLunar.setLunarCalendar(isLunarCalendar)
                            setTimePickerChildWeight(
                                v,
                                if (isLunarCalendar) 1.0f else 1.1f,
                                if (isLunarCalendar) 1.1f else 1.0f
                            )
                        }

                        override fun onTabReselected(tab: TabLayout.Tab?) {

                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                        }
                    })
                    // returnData hands the selected date to the builder callback above, which
                    // updates the state and label, then the picker closes.
                    val ivCancel = v.findViewById<TextView>(R.id.tv_finish)
                    ivCancel.setOnClickListener {
                        pvCustomLunar.returnData()
                        pvCustomLunar.dismiss()
                    }
                }

                fun setTimePickerChildWeight(v: View, yearWeight: Float, weight: Float) {
                }

            }
            )
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(Color.parseColor("#FFd8d8d8")) //设置分割线的颜色
            .setTextColorCenter(Color.BLACK) //设置选中项的颜色
            .setTextColorOut(Color.parseColor("#A4A4A4")) //设置没有被选中项的颜色
            .setLineSpacingMultiplier(2.3f) //倍数
            .setOutSideColor(Color.WHITE) //设置外部颜色
            .setItemVisibleCount(5) //设置可见条目数
            .setContentTextSize(17) // 条目字体大小
            .setOutSideCancelable(true) //点击外部dismiss
            .isAlphaGradient(false) //透明度渐变
            .setDividerType(WheelView.DividerType.FILL)
            .isDialog(false) //是否显示为对话框样式
            .setLunarCalendar(isLunar)
            .build()
    }

    /**
     * Shows or hides the repeat options; hiding keeps the checked button, but save ignores it
     * while the toggle is off.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        mBinding.repeatModeRg.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when(checkedId) {
            mBinding.repeatModeRbYear.id->{

            }
            mBinding.repeatModeRbMonth.id->{

            }
            mBinding.repeatModeRbWeek.id->{

            }
        }
    }


    /**
     * 时间选择器
     */
    lateinit var pvCustomLunar : TimePickerView

    /**
     * Dispatches by view identity: the action bar's right text saves, the target-day row opens the
     * picker, and other views do nothing.
     */
    override fun onClick(v: View?) {
        when(v) {
            mActionBarViewBinding?.layoutActionBarRightTv-> {
                handSaveClick()
            }
            mBinding.targetDayLayout->{
                handTargetDayClick()
            }
            else -> {

            }
        }
    }

    /**
     * handOldEvt must run before the title is set, since it is what turns on edit mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDatePickerView()
        handOldEvt()
        abSetTitleTextStr(if (isEditModeState.get()) "编辑" else "新建")
        mActionBarViewBinding?.apply {
            layoutActionBarRightTv.text = "保存"
            layoutActionBarRightTv.visibility = View.VISIBLE
            layoutActionBarRightTv.setOnClickListener(this@EventCreateActivity)
        }
        mBinding.repeatModeTb.setOnCheckedChangeListener(this)
        mBinding.repeatModeRg.setOnCheckedChangeListener(this)
        mBinding.targetDayLayout.setOnClickListener(this)
    }


    override fun inflateBodyViewBinding(): ActivityEventCreateBinding =
        ActivityEventCreateBinding.inflate(layoutInflater)
    companion object {
        private const val KEY_ARG_CIRCLE_OF_CIRCLE = "KEY_ARG_CIRCLE_OF_CIRCLE"
        private const val KEY_ARG_EDIT_EVENT = "KEY_ARG_EDIT_EVENT"
        // The optional event decides the mode: passing one opens the screen in edit mode, omitting
        // it creates a new event in the given circle.
        fun createIntent(context: Context, coc: CircleOfCircle, editEvent: RemindEvent?=null) : Intent{
            val intent = Intent(context, EventCreateActivity::class.java)
            editEvent?.let {
                intent.putExtra(KEY_ARG_EDIT_EVENT, it)
            }
            intent.putExtra(KEY_ARG_CIRCLE_OF_CIRCLE, coc)
            return intent
        }
    }


}
