/*
 * Shows one tab of a fitness plan: a strip of week days and, below it, the course list for the
 * selected day, with completion checkboxes saved locally. initViews wires the course adapter and
 * calls startLoadData. That method reads the saved plan and the week JSON from the "_tab_data_"
 * argument. Its finish step then builds the week strip, fills the tips text and loads courses for
 * the entry that falls on today's weekday. Tapping another day updates curWeekInfo and reloads;
 * startLoadCourseInfoLst shows a complete, not-started or rest layout instead of courses when the
 * day is outside the plan or is not an exercise day. Checkbox taps flip CourseInfo.isCompleted and
 * write a CourseStatus through CourseStatusDao, and a scroll listener reports each course id's
 * first appearance.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.elnelix.jfyd.activity.CourseDetailActivity
import cn.elnelix.jfyd.activity.SetGenderAndBirthdayActivity
import cn.elnelix.jfyd.activity.VipOpenActivity
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.database.CourseStatusDao
import cn.elnelix.jfyd.databinding.FgChildPlanBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.CourseStatus
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.CourseInfo
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.WeekInfo
import cn.elnelix.jfyd.model.jf.WeekInfoResult
import cn.elnelix.jfyd.model.pub.DividerItem
import cn.elnelix.jfyd.model.pub.UserProfile
import cn.elnelix.jfyd.pay.OrderSource
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.JFUtils
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.MyGsonUtils
import com.ma.base.utils.NumberUtils

import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.ma.pretty.R

import java.util.ArrayList
import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlanChildFragment : SuperFragment<FgChildPlanBinding>(),
    OnItemClickListener, OnItemChildClickListener, View.OnClickListener {
    /**
     * Stays null until startLoadData assigns it on the main thread; every method that needs the
     * plan returns early while it is null.
     */
    var mPlanInfo: PlanInfo? = null
    /**
     * Week entries parsed from the fragment argument; stays null if parsing yields nothing, which
     * leaves the week strip empty.
     */
    private var weekInfoResult: WeekInfoResult? = null
    private val courseAdapter = BaseBinderAdapter()
    /**
     * Day highlighted in the week strip, set by handWeekInfoResult and by week item clicks;
     * startLoadCourseInfoLst reads it to decide what to load.
     */
    private var curWeekInfo: WeekInfo? = null
    /**
     * Day whose courses were last requested; it is set only after the day passes the plan-range
     * and exercise-day checks, and modifyStatus takes the date for new status rows from it.
     */
    private var curSelWeekInfo: WeekInfo? = null


    init {
        // The binder adapter picks a holder by item class, so the list can mix CourseInfo rows
        // with DividerItem spacers.
        courseAdapter.addItemBinder(CourseInfo::class.java, SampleCourseInfoHolder())
        courseAdapter.addItemBinder(DividerItem::class.java, TempDividerItemHolder())
    }

    /**
     * A course is locked when the user is not VIP and the course is not free; locked courses open
     * the VIP screen with source COURSE_ITEM_CLICK and return, while all others open the detail
     * screen with the plan title, or an empty title when there is no plan.
     */
    private fun handItemClickByCourse(info: CourseInfo) {
        // VIP status is read on each tap, so a finished purchase applies to the next click.
        val isVipUser = MySpUtils.getUser()?.isVip == true
        if (!isVipUser && !info.isFree) { //非VIP 且 非免费
            if (!isVipUser) { //非VIP会员
                activity?.let {
                    val intent = VipOpenActivity.createIntent(it, OrderSource.COURSE_ITEM_CLICK)
                    startActivity(intent)
                }
            }
            return
        }

        activity?.let {
            val intent = CourseDetailActivity.createIntent(it, info, mPlanInfo?.title ?: "")
            startActivity(intent)
        }
    }

    /**
     * Sets a fresh WeekInfoAdapter before checking weekInfoResult, so the strip always gets an
     * adapter. Then it checks each entry whose weekday equals today's. Example: today is
     * Wednesday, so DAY_OF_WEEK is 4, and the entry dated on a Wednesday becomes checked and
     * curWeekInfo. If several entries share that weekday, all are checked and the last one wins.
     */
    private fun handWeekInfoResult() {
        val mPlanInfo1 = mPlanInfo ?: return
        val adapter = WeekInfoAdapter(mPlanInfo1)
        adapter.setOnItemClickListener(this)
        mBinding.fgChildPlanWeekRv.adapter = adapter

        // Without week data curWeekInfo stays null, so the later startLoadCourseInfoLst call
        // returns without loading anything.
        val infoResult = weekInfoResult ?: return
        val weekInfoLst = ArrayList<WeekInfo>()
        val calendar = Calendar.getInstance()
        // Today's weekday is read before the loop reuses the same Calendar for each entry's time.
        val curWeek = calendar[Calendar.DAY_OF_WEEK] //当前星期几

        for (week in infoResult.weekInfoLst) {
            calendar.timeInMillis = week.timeMillis
            val itemWeek = calendar[Calendar.DAY_OF_WEEK]
            week.checked = curWeek == itemWeek
            if (week.checked) {
                curWeekInfo = week
            }
            weekInfoLst.add(week)
        }
        adapter.setNewInstance(weekInfoLst)
    }

    private fun hideCompleteLayout() {
        mBinding.fgChildPlanCompleteLayout.visibility = View.GONE
    }

    private fun hideEmptyLayout() {
        mBinding.fgChildPlanEmptyLayout.visibility = View.GONE
    }

    private fun hideNoStartLayout() {
        mBinding.fgChildPlanNoStartLayout.visibility = View.GONE
    }

    /**
     * 更改状态
     */
    private fun modifyStatus(info: CourseInfo) {
        val _planInfo = mPlanInfo ?: return
        val _curSelWeekInfo = curSelWeekInfo ?: return
        val enable = info.isCompleted
        var status = info.tempCourseStatus
        if (status == null) {
            val planId = _planInfo.id
            val courseId = info.courseId
            val dateYmd = CourseStatus.buildDateYmdStr(_curSelWeekInfo.timeMillis)
            status = CourseStatus(0, null, planId, courseId, dateYmd, false)
            info.tempCourseStatus = status
        }
        status.isCompleted = enable
        val _status = status
        launchStart({
            CourseStatusDao.get().addOrUpdate(_status)
        }, {})
    }

    /**
     * Each show method hides the other two state layouts, so at most one of complete, empty and
     * not-started is visible.
     */
    private fun showCompleteLayout() {
        hideEmptyLayout()
        hideNoStartLayout()

        mBinding.fgChildPlanCompleteLayout.visibility = View.VISIBLE
    }

    private fun showEmptyLayout() {
        hideCompleteLayout()
        hideNoStartLayout()

        mBinding.fgChildPlanEmptyLayout.visibility = View.VISIBLE
    }

    private fun showNoStartLayout() {
        hideEmptyLayout()
        hideCompleteLayout()

        mBinding.fgChildPlanNoStartLayout.visibility = View.VISIBLE
    }

    /**
     * 开始加载课程
     */
    private fun startLoadCourseInfoLst(from: String) {
        LogUtil.i(TAG, "startLoadCourseInfoLst(),from=$from")
        val curWeekInfo1 = curWeekInfo ?: return
        val calendar = Calendar.getInstance()
        // The calendar is set to the chosen day only to read its weekday below.
        calendar.timeInMillis = curWeekInfo1.timeMillis

        val planInfo = mPlanInfo ?: return

        if (planInfo.isAfterOfEndDate(curWeekInfo1.timeMillis)) {
            showCompleteLayout()
            courseAdapter.setNewInstance(ArrayList())
            return
        }

        if (planInfo.isBeforeOfStartDate(curWeekInfo1.timeMillis)) {
            showNoStartLayout()
            courseAdapter.setNewInstance(ArrayList())
            return
        }

        val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] //当前星期几

        val exerciseCountOfWeek = planInfo.exerciseCountOfWeek
        // This is the same day set WeekInfoAdapter uses for its badges, so a day shown as a rest
        // day leads here to the empty layout.
        val daySets = UserProfile.getDaysByCount(exerciseCountOfWeek)
        if (!daySets.contains(dayOfWeek)) { //非运动日期
            UU.add(EVENT_ID, "auto_home_rest_view")
            showEmptyLayout()
            courseAdapter.setNewInstance(ArrayList())
            return
        }
        curSelWeekInfo = curWeekInfo1
        launchStart({
            // The request and the per-course DAO lookups run in launchStart's first block; its
            // return value is handed to the second block.
            var courseInfoLst = HttpService.getCourseInfoLst(curWeekInfo1.timeMillis)
            courseInfoLst?.let { infoList ->
                val dateStr = CourseStatus.buildDateYmdStr(curWeekInfo1.timeMillis)
                for (info in infoList) {
                    val statusInfo = CourseStatusDao.get().queryStatusInfo(
                        planInfo.id,
                        dateStr,
                        info.courseId
                    )
                    // A missing status or an incomplete one sets false explicitly, so flags left
                    // from an earlier load or toggle are reset.
                    if (statusInfo?.isCompleted == true) {
                        info.isCompleted = true
                    } else {
                        info.isCompleted = false
                    }
                    // A null status is stored as well, which makes modifyStatus create a new row
                    // on the first toggle.
                    info.tempCourseStatus = statusInfo
                }
            }
            courseInfoLst
        }, { infoList ->
            infoList?.let {
                hideEmptyLayout()
                hideNoStartLayout()
                hideCompleteLayout()

                val courseInfoArr = ArrayList<Any>()
                for (i in 0 until infoList.size) {
                    val courseInfo = infoList[i]
                    courseInfoArr.add(courseInfo)

                    // A divider goes between rows but not after the last one: 3 courses give
                    // course, divider, course, divider, course, which is 5 items.
                    if (i != infoList.size - 1) {
                        courseInfoArr.add(DividerItem())
                    }
                }
                courseAdapter.setNewInstance(courseInfoArr)
            }
        })
    }

    /**
     * The plan read and the JSON parse run in the first block, and mPlanInfo is assigned on Main.
     * The finish step keeps the order week strip, tips, courses, because the course load needs the
     * curWeekInfo that handWeekInfoResult sets, and both need mPlanInfo.
     */
    private fun startLoadData() {
        launchStart({
            val planInfo = MySpUtils.getPlanInfo()
            LogUtil.i(TAG, "startLoadData(),plan.toStr()=${planInfo?.toStr()}")
            withContext(Dispatchers.Main) {
                mPlanInfo = planInfo
            }

            // A missing argument becomes an empty string before parsing.
            val json = arguments?.getString("_tab_data_") ?: ""
            MyGsonUtils.getGson().fromJson(json, WeekInfoResult::class.java)
        }, { weekInfoResult ->
            this.weekInfoResult = weekInfoResult
        }, finish = {
            handWeekInfoResult()
            updateTipsLayout()

            startLoadCourseInfoLst("startLoadData()")
        })
    }

    /**
     * Builds a summary from the plan's total kcal (formatted by NumberUtils.formatDoubleV2),
     * exercise day count and course count, and sets the title from the BMI tip that JFUtils
     * returns.
     */
    private fun updateTipsLayout() {
        val planInfo = mPlanInfo
        if (planInfo == null) {
            mBinding.fgChildPlanTipsTv.setText("mPlanInfo is null")
            return
        }

        mPlanInfo?.let {
            val totalConsumeKcal = it.totalConsumeKcal
            val totalExerciseDayCount = it.totalExerciseDayCount //锻炼天数
            val totalCourseNodeCount = it.totalCourseNodeCount //总课程节数
            val str =
                "预计消耗${NumberUtils.formatDoubleV2(totalConsumeKcal)}千卡·计划天数${totalExerciseDayCount}天·计划课程数${totalCourseNodeCount}节"
            mBinding.fgChildPlanTipsTv.text = str

            val bmi = it.bmi
            val tips = JFUtils.getBmiTipsV2(bmi)
            mBinding.fgChildPlanTitleNameTv.text = tips
        }

    }

    /**
     * After a successful payment the course rows are redrawn, so SampleCourseInfoHolder reads the
     * VIP flag again and lock icons update; any exception is swallowed.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        when(evt.what) {
            WhatHelper.WHAT_PAY_SUC -> {
                try {
                    val adapter = mBinding.fgChildPlanCourseRv.adapter
                    adapter?.notifyDataSetChanged()
                } catch (e: Exception) {}

            }
        }
    }

    /**
     * The checkbox id must be registered before item-child clicks reach onItemChildClick. The
     * scroll listener is created once here, so its VIP flag and seen-course map last for the
     * fragment's views.
     */
    override fun initViews() {
        courseAdapter.setOnItemClickListener(this)
        courseAdapter.addChildClickViewIds(R.id.item_fg_plan_child_course_cb_iv)
        courseAdapter.setOnItemChildClickListener(this)
        mBinding.fgChildPlanCourseRv.adapter = courseAdapter

        mBinding.fgChildPlanCompleteRestartTv.setOnClickListener(this)

        startLoadData()

        mBinding.fgChildPlanCourseRv.addOnScrollListener(MyScrollerListener(courseAdapter))
    }

    /**
     * Only the restart button of the complete layout is handled; it opens
     * SetGenderAndBirthdayActivity with mode 3.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.fgChildPlanCompleteRestartTv) {
            UU.add(EVENT_ID, "auto_home_plan_again_click")
            activity?.let {
                val intent = SetGenderAndBirthdayActivity.createIntent(
                    it,
                    3
                )
                startActivity(intent)
            }
        }
    }

    /**
     * The flag is flipped before modifyStatus, because modifyStatus saves whatever
     * info.isCompleted holds. The toggle is not gated by the lock; the VIP status only chooses
     * which event name is logged.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_fg_plan_child_course_cb_iv -> {
                val courseInfo = courseAdapter.getItem(position) as? CourseInfo
                if (courseInfo != null) {
                    courseInfo.isCompleted = !courseInfo.isCompleted
                    courseAdapter.notifyDataSetChanged()

                    val isVipUser = MySpUtils.getUser()?.isVip == true
                    if (isVipUser) {
                        UU.add(
                            EVENT_ID,
                            "auto_home_course_clock_click",
                            courseInfo.title
                        )
                    } else {
                        UU.add(
                            EVENT_ID,
                            "auto_home_course_unlock_click",
                            courseInfo.title
                        )
                    }

                    modifyStatus(courseInfo)
                }
            }
        }
    }

    /**
     * One listener serves both adapters: the course adapter is matched by identity and the week
     * strip by type.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter == courseAdapter) {
            val courseInfo = courseAdapter.getItem(position) as? CourseInfo
            courseInfo ?: return

            UU.add(EVENT_ID, "auto_home_course_click", courseInfo.title)
            handItemClickByCourse(courseInfo)
        } else if (adapter is WeekInfoAdapter) {
            val curAdapter = adapter

            // Only the tapped position stays checked, and it becomes curWeekInfo before the course
            // list reloads for that day.
            for (index in 0 until curAdapter.itemCount) {
                val info = curAdapter.getItem(index)
                info.checked = index == position

                if (info.checked) {
                    curWeekInfo = info
                }
            }
            UU.add(EVENT_ID, "auto_home_acalendar_click")
            curAdapter.notifyDataSetChanged()

            startLoadCourseInfoLst("onItemClick()")
        }
    }
    override fun inflateViewBinding() = FgChildPlanBinding.inflate(layoutInflater)

    /**
     * The exercise-day set is computed once from the plan when the adapter is built;
     * handWeekInfoResult builds a new adapter each time, so plan changes apply only then.
     */
    private class WeekInfoAdapter(val planInfo: PlanInfo) :
        BaseQuickAdapter<WeekInfo, BaseViewHolder>(R.layout.item_fg_plan_child_by_week_info) {
        val sets = UserProfile.getDaysByCount(planInfo.exerciseCountOfWeek)

        // The background and the black dot follow item.checked. The labels show the weekday name
        // and the day of month, and the practice or rest badge appears only for days inside the
        // plan's date range.
        override fun convert(helper: BaseViewHolder, item: WeekInfo) {
            val checked = item.checked
            helper.setBackgroundResource(
                R.id.item_fg_plan_child_body_layout,
                if (checked) R.drawable.sh_plan_child_week_item_bg_checked
                else R.drawable.sh_plan_child_week_item_bg_normal
            )

            val weekTv = helper.getView<TextView>(R.id.item_fg_plan_child_week_tv)
            val dayTv = helper.getView<TextView>(R.id.item_fg_plan_child_day_tv)
            val statusBgIv = helper.getView<CircleImageView>(R.id.item_fg_plan_child_status_bg_iv)
            val statusTextTv = helper.getView<TextView>(R.id.item_fg_plan_child_status_text_tv)

            weekTv.text = DateUtils.getDayOfWeek(item.timeMillis)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = item.timeMillis
            dayTv.text = calendar[Calendar.DAY_OF_MONTH].toString()

            //需要在规划时间内
            val between = planInfo.isBetweenOfStartDateAndEndDate(item.timeMillis)
            if (between) {
                statusBgIv.visibility = View.VISIBLE
                val dayOfWeek = calendar[Calendar.DAY_OF_WEEK] //当前星期几

                if (sets.contains(dayOfWeek)) { //锻炼日
                    statusBgIv.setBackgroundColor(Color.parseColor("#D9E9E2"))
                    statusTextTv.text = "练"
                    statusTextTv.setTextColor(Color.parseColor("#6DA88D"))
                } else { //休息日
                    statusBgIv.setBackgroundColor(Color.parseColor("#E7E9ED"))
                    statusTextTv.text = "休"
                    statusTextTv.setTextColor(Color.parseColor("#BDBDBD"))
                }
            } else {
                statusTextTv.text = ""
                // INVISIBLE keeps the badge's space, so items inside and outside the plan stay
                // aligned.
                statusBgIv.visibility = View.INVISIBLE
            }

            helper.setVisible(R.id.item_fg_plan_child_black_point_iv, checked)
        }
    }

    /**
     * 暂处理
     */
    private class TempDividerItemHolder : QuickItemBinder<DividerItem>() {
        override fun convert(holder: BaseViewHolder, data: DividerItem) {

        }

        override fun getLayoutId() = R.layout.item_divider_for_course
    }

    /**
     * Binds the title, minutes and a kcal range such as "120~200千卡", loads the cover image with
     * one default drawable used for null URL, loading and failure, and shows a lock, checked or
     * unchecked icon.
     */
    private class SampleCourseInfoHolder : QuickItemBinder<CourseInfo>() {
        override fun convert(holder: BaseViewHolder, data: CourseInfo) {
            holder.setText(R.id.item_fg_plan_child_course_title_tv, data.title)
            holder.setText(R.id.item_fg_plan_child_course_minutes_tv, data.minutes.toString() + "分钟")

            val kcalTxt = "${data.consumeKcalMin}~${data.consumeKcalMax}千卡"
            holder.setText(R.id.item_fg_plan_child_course_kcal_tv, kcalTxt)

            val courseIv = holder.getView<ImageView>(R.id.item_fg_plan_child_course_iv)
            ImageLoader.with(context)
                .asBitmap()
                .load(data.imgUrl)
                .fallback(R.drawable.plan_fg_child_course_default)
                .placeholder(R.drawable.plan_fg_child_course_default)
                .error(R.drawable.plan_fg_child_course_default)
                .into(courseIv)

            // VIP status is read at bind time, which is why a full redraw after payment is enough
            // to unlock the rows.
            val isVipUser = MySpUtils.getUser()?.isVip == true
            if (!isVipUser && !data.isFree) { //非VIP 且 非免费
                holder.setImageResource(
                    R.id.item_fg_plan_child_course_cb_iv,
                    R.drawable.plan_fg_child_cb_locked
                )
            } else { // 已解锁
                if (data.isCompleted) {
                    holder.setImageResource(
                        R.id.item_fg_plan_child_course_cb_iv,
                        R.drawable.plan_fg_child_cb_checked
                    )
                } else {
                    holder.setImageResource(
                        R.id.item_fg_plan_child_course_cb_iv,
                        R.drawable.plan_fg_child_cb_normal
                    )
                }
            }
        }
        override fun getLayoutId() = R.layout.item_fg_plan_child_by_course_info
    }

    /**
     * Reports each course id once for this listener's lifetime. Because the listener outlives day
     * changes, a course seen on one day is not reported again on another. The VIP flag is captured
     * at construction, so view events after a purchase still use the old value.
     */
    private class MyScrollerListener(val mAdapter: BaseBinderAdapter) : RecyclerView.OnScrollListener() {
        private val TAG = "TAG_${PlanChildFragment::class.java.simpleName}"
        val tjMap = mutableMapOf<String, String>()
        private val isVipUser: Boolean

        init {
            isVipUser = MySpUtils.getUser()?.isVip == true
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManger = recyclerView.layoutManager as LinearLayoutManager

            val firstPosition = layoutManger.findFirstVisibleItemPosition()
            val lastPosition = layoutManger.findLastVisibleItemPosition()

            val headerItemCount = mAdapter.headerLayoutCount
            // Adapter positions below the header count are headers and are skipped; the rest map
            // to data indexes by subtracting that count.
            val dataPosition = headerItemCount
            val dataList = mAdapter.data
            val dataCount = if (dataList.isNullOrEmpty()) 0 else dataList.size
            val itemCount = mAdapter.itemCount

            if (dataCount <= 0) return

            // Example with no headers and rows 0..4 visible: getPos runs 0..4, and the divider
            // rows fall out at the CourseInfo cast.
            for (index in firstPosition .. lastPosition) {
                // 过滤掉
                if (index >= itemCount) break
                if (index < 0) continue
                // 过滤掉头部
                if (dataPosition > 0 && index <= dataPosition - 1) continue

                val getPos = index - headerItemCount
                if (getPos >= dataCount) break
                try {
                    val item = mAdapter.getItem(getPos) as? CourseInfo
                    if (item != null) {
                        val courseId = item.courseId
                        if (!tjMap.containsKey(courseId)) {
                            tjMap[courseId] = courseId

                            UU.add(EVENT_ID, "auto_home_course_view", item.title)
                            if (isVipUser) {
                                UU.add(
                                    EVENT_ID,
                                    "auto_home_course_clock_view",
                                    item.title
                                )
                            } else {
                                UU.add(
                                    EVENT_ID,
                                    "auto_home_course_unlock_view",
                                    item.title
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed lookup is only logged, so scrolling goes on and the other visible
                    // rows are still checked.
                    LogUtil.e(TAG, "errMsg=", e)
                }
            }
        }
    }

    companion object {
        /**
         * Every UU event from this fragment and its scroll listener uses this id.
         */
        private const val EVENT_ID = "auto_home"
    }


}
