/*
 * Shows the weight-loss plan screen. On view setup it loads the plan from the network, falling
 * back to the locally cached copy, and builds a ViewPager2 with one page per week. It then fills
 * the header with today's date, a gender image, weight figures, week progress and a progress bar.
 * The week fields stay at 0 until the week list is built, so updateUI shows zeros if an event
 * arrives earlier. A weight-recorded event refreshes the header and uploads the new weight, and
 * clicks open the personal center or the weight-record dialog.
 */
package cn.elnelix.jfyd.fg

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import cn.elnelix.jfyd.activity.MineActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByBase
import cn.elnelix.jfyd.core.SuperFragment
import cn.elnelix.jfyd.databinding.FgPlanBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.CourseStatus
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.jf.PlanInfo
import cn.elnelix.jfyd.model.jf.WeekInfoResult
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.base.utils.MyGsonUtils
import com.ma.base.utils.NumberUtils

import com.ma.pretty.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlin.math.roundToInt

/** 计划主页面 */
class PlanFragment : SuperFragment<FgPlanBinding>(), View.OnClickListener {

    /**
     * Week index returned by buildWeekInfoResultLst; it is shown as the week number and treated as
     * 1-based when the pager page is chosen.
     */
    private var curWeekPos = 0
    private var totalWeekCount = 0
    private var freeDayCount = 0
    /**
     * Plan from the last load, from the network or the cache; null makes initWeekAdapter return
     * early and makes updateUI skip the exercise-day check.
     */
    private var curPlanInfo: PlanInfo? = null

    /**
     * The header is refreshed from the stored profile first; then the weight carried in the
     * event's bundle is uploaded.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.WHAT_WEIGHT_RECORD_SUC) {
            updateUI()
            handOnWeightChangedEvent(evt)
        }
    }

    override fun initViews() {
        //修复沉浸式顶部问题
        SuperActivityByBase.fillStatusBarViewHeight(mBinding.fgPlanT0StatusBarView)
        //初始化view.
        mBinding.fgPlanValueUsrIv.setOnClickListener(this)
        // The lost-weight figure also opens the weight dialog.
        mBinding.fgPlanValueLoseWeight1Tv.setOnClickListener(this)
        //请求网络，获取最近计划数据...
        startLoadData()
    }

    /** 启动异步加载数据..*/
    private fun startLoadData() {
        // The first block produces the plan inside a coroutine, since checkPlanIsValid suspends,
        // and the second block receives its result.
        launchStart({
            // A failed request is logged and becomes null, so the cached plan below is used
            // instead.
            val netP = try {
                HttpService.planInfo
            } catch (e: Exception) {
                LogUtil.e(TAG, "startLoadData(),计划加载失败,errMsg=${e.message}")
                null
            }
            val realNetP = if (netP != null) {//如果加载成功,存缓存...
                MySpUtils.planInfo = netP
                netP
            } else {
                //直接用本地缓存.
                MySpUtils.planInfo
            }
            // The check only logs mismatches and never replaces or rejects the plan.
            if (realNetP != null) {
                checkPlanIsValid(realNetP)
            }
            return@launchStart realNetP
        }, { planInfo ->
            curPlanInfo = planInfo
            UU.add(
                EVENT_ID,
                "auto_home_view",
                "计划名称:${planInfo?.title}"
            )
            // initWeekAdapter does nothing when no plan was found, so updateUI is not reached from
            // here in that case.
            initWeekAdapter()
        })
    }

    /** 获取到有效数据,初始化adapter... */
    private fun initWeekAdapter() {
        //计划为空不显示.
        val realPlan = this.curPlanInfo ?: return
        //在主线程执行.
        mainScope.launch {
            val cur = this@PlanFragment
            with(mBinding.fgPlanViewPagerVv) {
                with(realPlan) {
                    // The result carries the week list, today's week index and the count shown as
                    // the remaining days.
                    val param = WeekInfoResult.buildWeekInfoResultLst(startDate, endDate)
                    val itemLst = param.weekInfoResultLst
                    cur.curWeekPos = param.indexOfWeekByCurDate
                    cur.totalWeekCount = itemLst.size
                    cur.freeDayCount = param.freeDayCount
                    // FragmentStateAdapter(Fragment) hosts the week pages in that fragment's child
                    // fragment manager and lifecycle.
                    adapter = PlanChildAdapter(cur.selfFragment, itemLst)
                    // Today's week is shown first; outside the plan the first week is.
                    if (cur.curWeekPos > 0) setCurrentItem(cur.curWeekPos - 1, false)
                    if (AppConstants.isDebugMode()) {
                        val sd = DateUtils.formatDate(startDate, "yyyy-MM-dd")
                        val ed = DateUtils.formatDate(endDate, "yyyy-MM-dd")
                        LogUtil.i(TAG, "initWeekAdapter(),itemLst.size=${itemLst.size},startDateStr=${sd},endDateStr=${ed}")
                    }
                }
            }
            //更新UI.
            cur.updateUI()
        }
    }

    /** 校验plan信息是否有效...*/
    private suspend fun checkPlanIsValid(plan: PlanInfo) {
        // Any exception in the check is logged and swallowed on the IO dispatcher, so a failing
        // check never stops the load.
        withContext(Dispatchers.IO) {
            try {
                //校验数据是否合法
                val serverFlag = "${CourseStatus.buildDateYmdStr(plan.startDate)}" +
                        "_${CourseStatus.buildDateYmdStr(plan.endDate)}" +
                        "_${plan.totalWeekCount}"
                //客户端自行计算之后再做比较.
                val totalExerciseDayCount = plan.totalExerciseDayCount
                val everyWeekExerciseDayCount = plan.exerciseCountOfWeek
                val build = WeekInfoResult.testBuild(
                    totalExerciseDayCount,
                    everyWeekExerciseDayCount,
                    plan.startDate
                )
                val clientFlag = "${CourseStatus.buildDateYmdStr(build.startDate)}" +
                        "_${CourseStatus.buildDateYmdStr(build.endDate)}" +
                        "_${build.totalWeek}"
                if (serverFlag != clientFlag) {
                    LogUtil.e(
                        TAG, "checkPlanIsValid(),服务端日期计算出错," +
                                "训练日共${totalExerciseDayCount}天,每周训练${everyWeekExerciseDayCount}天,serverFlag=${serverFlag},clientFlag=${clientFlag}"
                    )
                }
            } catch (e: Exception) {
                LogUtil.e(TAG, "checkPlanIsValid(),errMsg=${e.message}")
            }
        }
    }

    /** 体重记录成功事件回调处理...*/
    private fun handOnWeightChangedEvent(evt: BaseEvent) {
        // The event must carry a bundle; getFloat yields 0f when the key is absent.
        val curWeight = evt.bundle!!.getFloat("_cur_weight_")
        // The upload starts after the header refresh, and its callback only logs success.
        launchStart({
            return@launchStart HttpService.recordWeight(curWeight)
        }, {
            LogUtil.i(TAG, "handOnWeightChangedEvent(),体重记录上传成功~")
        })
    }


    /**
     * Views are matched by identity against the bound views.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.fgPlanValueUsrIv) {
            UU.add(EVENT_ID, "auto_home_person_click")
            //进入个人中心.
            activity?.let { startActivity(MineActivity.createIntent(it)) }
        } else if (v == mBinding.fgPlanValueLoseWeight1Tv) {
            UU.add(EVENT_ID, "auto_home_weight_click")
            //启动体重记录弹窗.
            DialogWeightRecordFragment.create(childFragmentManager).startShow()
        }
    }


    /** 刷新ui数据.*/
    private fun updateUI() {
        // The profile is read on every call, so a newly recorded weight is reflected.
        val userProfile = MySpUtils.userProfile
        //设置日期.
        mBinding.fgPlanValueDateTv.text = DateUtils.formatDate(System.currentTimeMillis(), "MM月dd日")
        //设置星期
        mBinding.fgPlanValueWeekTv.text = DateUtils.getDayOfWeek(System.currentTimeMillis())
        //设置性别图片
        val uResId = if (userProfile.isMan) {
            R.drawable.plan_fg_man
        } else {
            R.drawable.plan_fg_woman
        }
        mBinding.fgPlanValueGenderGifView.setImageResource(uResId)
        //设置体重数据
        // -- 初重
        mBinding.fgPlanValueWeight1Tv.text = NumberUtils.formatDoubleV2(userProfile.initialWeight)
        //-- 目标重
        mBinding.fgPlanValueWeight2Tv.text = NumberUtils.formatDoubleV2(userProfile.targetWeight)
        //--已减重
        val curWeight = kotlin.math.max(0.0, userProfile.initialWeight - userProfile.currentWeight())
        // The lost weight is clamped at 0: an initial weight of 120 and a current weight of 125
        // show 0.
        mBinding.fgPlanValueLoseWeight1Tv.text = NumberUtils.formatDoubleV2(curWeight)
        //-- 预计减重.
        val maxExpectedWeightLoss = (userProfile.initialWeight - userProfile.targetWeight)
        mBinding.fgPlanValueLoseWeight2Tv.text =
            "预期减重：${NumberUtils.formatDoubleV2(maxExpectedWeightLoss)}斤"
        //设置下方描述
        mBinding.fgPlanValueDescTv.text =
            "第${curWeekPos}/${totalWeekCount}周 " +
                    "预计剩于${freeDayCount}天"
        //设置当前进度...
        val progress = (curWeight / maxExpectedWeightLoss * 100)
        // Example: 6 lost of 20 expected gives 30. If both are 0, the division gives NaN and
        // roundToInt throws, so 0 is used; a positive value over 0 gives Infinity, which rounds to
        // Int.MAX_VALUE and is capped below.
        val pos = try {
            progress.roundToInt()
        } catch (e: Exception) {
            0
        }
        // Only the upper bound is capped here; a negative expected loss can yield a negative
        // value.
        mBinding.fgPlanValueProgressBarVv.setProgress(kotlin.math.min(100, pos))
        //检查计划的每周锻炼天数与用户设置的每周锻炼天数是否一致
        val curPlanInfo = this.curPlanInfo
        if (curPlanInfo != null) {
            val curPlanEveryWeekExerciseDayCount = curPlanInfo.exerciseCountOfWeek
            val curUserEveryWeekExerciseDayCount = userProfile.exerciseDaysOfWeek
            // A mismatch between the plan and the profile is only logged; nothing is changed.
            if (curPlanEveryWeekExerciseDayCount != curUserEveryWeekExerciseDayCount) {
                LogUtil.e(
                    TAG, "updateUI(),计划的天数与设置的天数不一致," +
                            "计划返回的每周锻炼天数=${curPlanEveryWeekExerciseDayCount},用户设置的每周锻炼天数=${curUserEveryWeekExerciseDayCount}"
                )
            }
        }
    }

    /**
     * Creates one PlanChildFragment per week item.
     */
    private class PlanChildAdapter(
        fg: Fragment,
        val tabItems: List<WeekInfoResult>
    ) : FragmentStateAdapter(fg) {
        override fun getItemCount(): Int {
            return tabItems.size
        }

        /**
         * Each page receives its position and its week item serialized as JSON in its arguments,
         * so a page recreated from saved state keeps its data.
         */
        override fun createFragment(position: Int): Fragment {
            val fg = PlanChildFragment()
            val itemRs = tabItems[position]
            fg.arguments = Bundle().apply {
                putInt("_tab_pos_", position)
                putString("_tab_data_", MyGsonUtils.getGson().toJson(itemRs))
            }
            return fg
        }
    }

    override fun inflateViewBinding(): FgPlanBinding {
        return FgPlanBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Analytics event id shared by every UU.add call in this screen.
         */
        const val EVENT_ID = "auto_home"
    }
}
