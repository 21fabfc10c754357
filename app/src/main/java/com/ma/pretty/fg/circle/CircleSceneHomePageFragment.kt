/*
 * Drives the circle home scene: it picks the current circle, draws its background, title, invite
 * row and members, and routes menu, guide and member callbacks to dialogs and activities.
 * initViews wires the listeners and starts two background jobs through launchStart. One picks the
 * circle: a circle joined from the clipboard first, then the local list (saved coc, else the
 * first), else an auto-created one. The other checks for new messages. mCurCircle is the shared
 * state most handlers read, and it is only replaced by setUpPageWidgetByCircle.
 * startLoadIsComplete makes onResume repeat the clipboard check only after the first load has
 * finished. Bus events in executeEvent patch the current circle and the scene views in place.
 */
package com.ma.pretty.fg.circle

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import com.blankj.utilcode.util.ColorUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.MainActivity
import com.ma.pretty.activity.album.LvPhotoAlbumLstActivity
import com.ma.pretty.activity.clock.ClockHomeActivity
import com.ma.pretty.activity.desku.DeskUHomePageActivity
import com.ma.pretty.activity.event.EventHomePageActivity
import com.ma.pretty.activity.yys.YysOfDynamicLstActivity
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FragmentCircleSceneHpBinding
import com.ma.pretty.event.circle.OnCircleTitleChangedEvent
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.model.circle.CircleOfBg
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.CircleOfMood
import com.ma.pretty.model.circle.CircleSceneGuideItem
import com.ma.pretty.model.circle.EventCircleMemberRemove
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.model.yys.RespForNewMsgResult
import com.ma.pretty.utils.CocHelper
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MyNetworkUtils
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.MyToastUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.widget.circle.CircleSceneHomePageGuideV
import com.ma.pretty.widget.circle.OnCircleHomePageGuideEventListener
import com.ma.pretty.widget.circle.OnSceneContainerEventListener
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 圈子场景HomePage
class CircleSceneHomePageFragment :
    SuperFragment<FragmentCircleSceneHpBinding>(),
    View.OnClickListener, OnCircleHomePageGuideEventListener,
    OnSceneFeatureCallback, OnSceneContainerEventListener {

    companion object {

        /**
         * Static and weakly held, so the last fragment to run initViews wins and the companion
         * does not keep a destroyed view in memory.
         */
        private var tmpShotView: WeakReference<View>? = null

        // 对已注入的view截屏,view未测量时返回 null
        suspend fun buildScreenshot(cropWidthBias: Float = 1.0f): Bitmap? {
            // Returns null when the reference was cleared or the view has not been laid out yet,
            // e.g. measuredWidth 0 before the first layout pass.
            val shot: View? = tmpShotView?.get()
            if (null == shot || shot.measuredWidth <= 0 || shot.measuredHeight <= 0) {
                return null
            }
            // The bitmap work runs on the IO dispatcher; cropWidthBias defaults to 1.0f and is
            // passed through unchanged.
            return withContext(Dispatchers.IO) { buildBlurredScreenshot(shot, cropWidthBias) }
        }

        /**
         * 需要被截屏的view
         */
        private fun injectScreenshotView(vv: View) {
            // Called from initViews with the scene root layout; it replaces any earlier reference.
            tmpShotView = WeakReference(vv)
        }
    }

    /**
     * Set only through setUpPageWidgetByCircle; when it is null, the invite, photo, event, guide
     * and one-person handlers do nothing or show a toast.
     */
    internal var mCurCircle: CircleOfCircle? = null
    /**
     * Last non-null result from startCheckHasNewMsg; the friend icon click reads its count and
     * resets it.
     */
    private var newMsgResult: RespForNewMsgResult? = null
    /**
     * Stays false until the first startLoadCircleLst reaches onFinish, and goes back to false when
     * the account changes.
     */
    private val startLoadIsComplete = AtomicBoolean(false)
    /**
     * Edit-mode flag flipped only by toggleEditModeUi; notifyWidgetByMemberEditChange redraws the
     * header from it.
     */
    private val memberEditUIShowState = AtomicBoolean(false)


    override fun onResume() {
        super.onResume()

        // During the first load, startLoadCircleLst already checks the clipboard itself, so resume
        // checks run only once that load is done.
        if (startLoadIsComplete.get()) {
            // loadCircleLstIsSuc -> loadClipboardCircleIsSuc
            mainScope.launch {
                // Passes 1500 as the delay here, while the initial load uses the default of 0.
                val clipboardCir: CircleOfCircle? =
                    clipboardHasCircleCodeDoAddOpera(1500)
                // Only a valid circle is toasted, saved as coc and drawn; a null or invalid result
                // leaves the page as it is.
                if (null != clipboardCir && clipboardCir.isValid()) {
                    // step-1: toast
                    val tmpMsg = "加入【${clipboardCir.title}】成功"
                    MyToastUtils.showSucToast(tmpMsg)
                    // step-2: 更改coc
                    MySpUtils.setCoc(clipboardCir, "剪切板有新加入的圈子")
                    // step-3: 加载圈子背景
                    setUpPageWidgetByCircle(clipboardCir)
                }
            }
        }
    }

    /**
     * 1.检查剪切板是否有圈子jar码,有就执行往圈子里添加成员的操作,并返回新的圈子类
     * 2.如果剪切板中没内容,返回 null
     */
    private suspend fun clipboardHasCircleCodeDoAddOpera(
        mDelayed: Long = 0
    ): CircleOfCircle? {
        // The clipboard fetch runs on the IO dispatcher and receives this fragment as an argument.
        val rspCir: CircleOfCircle? = withContext(Dispatchers.IO) {
            fetchCircleFromClipboard(mDelayed, this@CircleSceneHomePageFragment)
        }
        if (null != rspCir) {
            // The broadcast goes out only when a circle came back, so the desktop widgets hear
            // about every newly joined circle.
            DaysAppWidgetBase.sendDeskUBroadcastByAll(
                AppConstants.context, from = "加入了新的圈子"
            )
        }
        // Null means nothing usable was found, and callers then keep their current circle.
        return rspCir
    }

    /**
     * Chooses one of three badge states. Example: count 3 shows " 3 " and hides the dot. Count 0
     * with isHave true shows only the dot. Count 0 with isHave false leaves both views as they
     * were.
     */
    private fun handNewMsgRespResult(respResult: RespForNewMsgResult) {
        // step-1:
        val okToDisplayRedPoint = respResult.needShowRedPoint()
        if (!okToDisplayRedPoint) {
            mBinding.circleMsgCountTv.visibility = View.GONE
            mBinding.circleMsgCountIv.visibility = View.GONE
            return
        }
        // step-2: 有新消息数量时显示数量
        val oneDayAgoMsgCount = respResult.count
        if (oneDayAgoMsgCount > 0) {
            // The spaces pad the number inside the badge background.
            mBinding.circleMsgCountTv.text = " $oneDayAgoMsgCount "
            mBinding.circleMsgCountTv.visibility = View.VISIBLE
            mBinding.circleMsgCountIv.visibility = View.GONE
            return
        }
        // step-3: 没有数量但有消息时只显示红点
        val onlyHaveMsg = respResult.isHave()
        if (onlyHaveMsg) {
            mBinding.circleMsgCountTv.visibility = View.GONE
            mBinding.circleMsgCountIv.visibility = View.VISIBLE
        }
    }

    /**
     * Precondition: the list is non-empty, or first() throws. Example: ids [3, 7] with a saved coc
     * id of 7 returns 7; with no saved coc, or id 9, it returns 3.
     */
    private fun handOnCircleLstNotEmpty(
        circleLst: List<CircleOfCircle>
    ): CircleOfCircle {
        // step-1: 优先取 coc 对应的圈子
        val cocId = MySpUtils.getCoc()?.id
        // step-2: 找不到时取第一个
        return circleLst.firstOrNull { it.id == cocId } ?: circleLst.first()
    }

    // 总是显示隐藏UI的最新状态
    private fun notifyWidgetByMemberEditChange() {
        // Edit mode hides the whole header. Normal mode does not set inviteLayout directly:
        // notifyInviteWidgetDisplayState decides, and it is skipped when there is no current
        // circle.
        if (memberEditUIShowState.get()) { // 编辑模式
            mBinding.memberEditGroup.visibility = View.VISIBLE

            mBinding.circleIconRiv.visibility = View.GONE
            mBinding.circleTitleRtv.visibility = View.GONE
            mBinding.menuIv.visibility = View.GONE
            mBinding.circleFriendIv.visibility = View.GONE
            mBinding.inviteLayout.visibility = View.GONE
        } else { // 普通模式
            mBinding.memberEditGroup.visibility = View.GONE

            mBinding.circleIconRiv.visibility = View.VISIBLE
            mBinding.circleTitleRtv.visibility = View.VISIBLE
            mBinding.menuIv.visibility = View.VISIBLE
            mBinding.circleFriendIv.visibility = View.VISIBLE
            this.mCurCircle?.run { notifyInviteWidgetDisplayState(this) }
        }
    }

    /**
     * The clipboard is read on the Main dispatcher; empty text returns null without parsing.
     */
    internal suspend fun pickCode(): String? {
        // step-1: 读取剪切板
        val pasteText: String = withContext(Dispatchers.Main) { pickClipText() }

        // step-2: pick
        return if (pasteText.isEmpty()) null else {
            CircleOfCircle.pickCircleIdToStr(pasteText)
        }
    }

    /**
     * Clones the current constraints, edits them, then applies them in one step. A full circle
     * anchors the friend icon to the parent top at 32dp and hides the invite row. Otherwise the
     * icon sits 15dp below the invite row, and a view stat is logged on each call.
     */
    private fun notifyInviteWidgetDisplayState(coc: CircleOfCircle) {
        val tmpSet = ConstraintSet()
        tmpSet.clone(mBinding.menuContainerLayout)
        if (coc.memberIsFull()) { // 成员满员
            tmpSet.connect(
                mBinding.circleFriendIv.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP, getDpInt(32f)
            )
            tmpSet.setVisibility(mBinding.inviteLayout.id, View.GONE)
        } else {
            tmpSet.connect(
                mBinding.circleFriendIv.id, ConstraintSet.TOP, mBinding.inviteLayout.id,
                ConstraintSet.BOTTOM, getDpInt(15f)
            )
            tmpSet.setVisibility(mBinding.inviteLayout.id, View.VISIBLE)
            StatHelper.addStat("mi_home", "mi_home_addFriends_view")
        }
        tmpSet.applyTo(mBinding.menuContainerLayout)
    }

    /**
     * mCurCircle must be set before the guide starts, because onSceneEnterGuideMode does nothing
     * without a current circle.
     */
    internal fun setUpPageWidgetByCircle(coc: CircleOfCircle) {
        // step-1: 更新背景
        mCurCircle = coc
        mBinding.sceneContainerLayout.setupAttributeByCircleInfo(coc)
        // step-2: 设置新手引导
        if (!MySpUtils.getCircleSceneHomePageGuide()) {
            onSceneEnterGuideMode()
        }
        // step-3: 更新标题
        mBinding.circleTitleRtv.text = coc.title
        // step-4: 更新邀请友友状态
        notifyInviteWidgetDisplayState(coc)
    }

    /**
     * Flips the flag and then redraws the header, so the UI always matches the stored state.
     */
    private fun toggleEditModeUi() { // logic-1
        if (memberEditUIShowState.get()) { // 退出编辑模式
            memberEditUIShowState.set(false)
        } else { // 进入编辑模式
            memberEditUIShowState.set(true)
        }
        notifyWidgetByMemberEditChange()
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Resets the resume gate before reloading, so onResume skips the clipboard check until the
        // new account's load finishes.
        if (evt.what == WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT) {
            // 切换账户
            startLoadIsComplete.set(false)
            // notify-logic
            startLoadCircleLst()
        } else if (evt.what == WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED) {
            // The safe cast yields null when the payload is not a circle.
            val newCircle: CircleOfCircle? = evt.data as? CircleOfCircle
            LogUtil.i(TAG, "executeEvent_1()," + "选择的圈子发生变化," + "newCircle.id=${newCircle?.id}," + "newCircle.title=${newCircle?.title}")
            // Also passes the event handler whether the event carried no circle.
            val changedCircle = Ref.ObjectRef<CircleOfCircle>().apply { element = newCircle }
            // The load block and the handler share one ObjectRef, so any value ensureCircleResult
            // places in it is the one the handler reads.
            launchStart(
                { ensureCircleResult(changedCircle) },
                CircleSceneHomePageFragmentEventHandler(evt, this, Ref.BooleanRef().apply { element = null == newCircle }, changedCircle)
            )
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_BG_CHANGED) {
            // notify-log
            LogUtil.i(TAG, "executeEvent_2()," + "圈子背景发生变化")
            // 更新model属性
            val bgOfCir: CircleOfBg = evt.data as CircleOfBg
            // step-1:
            mCurCircle?.blackUrl = bgOfCir.imgUrl
            // The model is updated in place, so later redraws of mCurCircle use the new
            // background; with no current circle only the view is updated. The non-safe cast
            // requires the payload to be a CircleOfBg.
            mCurCircle?.sceneId = bgOfCir.sceneId
            // step-2:
            mBinding.sceneContainerLayout.readySceneStepBackground(bgOfCir.imgUrl)
            // Flips the menu's expand state, the same call the background layer click uses.
            mBinding.menuIv.toggleMenuExpand()
        } else if (evt.what == WhatHelper.EVENT_WHAT_PERSON_PROF_CHANGE) {
            // notify-log
            LogUtil.i(TAG, "executeEvent_3()," + "人物形象发生变化")
            val respItem: PersonProfItem = evt.data as PersonProfItem
            // Skipped when the scene has no own member view.
            mBinding.sceneContainerLayout.ownSceneMemberView?.respPersonProfChange(respItem)
        } else if (evt.what == WhatHelper.EVENT_WHAT_MOOD_STATE_CHANGE) {
            // notify-log
            LogUtil.i(TAG, "executeEvent_4()," + "人物情绪发生变化")
            // logic
            val cofOfMood: CircleOfMood = evt.data as CircleOfMood
            mBinding.sceneContainerLayout.ownSceneMemberInfoView?.respPersonMoodChange(cofOfMood)
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_OF_MEMBER_CHANGED) {
            // notify-log
            LogUtil.i(TAG, "executeEvent_5()," + "圈子成员被移除")
            // step-1: 接收参数
            val eventCircleMemberRemove: EventCircleMemberRemove = evt.data as EventCircleMemberRemove
            // step-2: 仅处理当前圈子
            if (eventCircleMemberRemove.deleteCircle.id == mCurCircle?.id) {
                // The member view is removed only for the current circle. The count then drops by
                // one and the invite row is recomputed, so a circle that is no longer full shows
                // the invite row again.
                mBinding.sceneContainerLayout.removeMemberVByMemberUid(
                    eventCircleMemberRemove.deleteMember.userId
                )
                mCurCircle?.run {
                    curMemberCount = curMemberCount - 1
                    notifyInviteWidgetDisplayState(this)
                }
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_TITLE_CHANGED) {
            // Other payload types end handling silently; the id is compared with the saved coc,
            // not with mCurCircle.
            val planSeq = evt.data as? OnCircleTitleChangedEvent ?: return
            // 如果是当前圈子
            if (planSeq.circleId == MySpUtils.getCoc()?.id) {
                mBinding.circleTitleRtv.text = planSeq.circleTitle
            }
        }
    }

    /**
     * Listeners are attached before the two loads at the end start, so their callbacks find a
     * fully wired page.
     */
    override fun initViews() {
        // step-1: 适配状态栏
        handNotchWidget(mBinding.statusBarTv)
        // step-2: 注入屏幕截图
        injectScreenshotView(mBinding.sceneContainerRootLayout)
        // step-3: 绑定生命周期
        mBinding.sceneContainerLayout.attachLifecycle(lifecycle)
        // step-4: 成员事件监听
        mBinding.sceneContainerLayout.mOnSceneContainerEventListener = this
        // step-5: 圈子头像&标题设置点击事件
        mBinding.circleIconRiv.setOnClickListener(this)
        mBinding.circleTitleRtv.setOnClickListener(this)
        // step-6:
        mBinding.inviteLayout.setOnClickListener(this)
        mBinding.circleFriendIv.setOnClickListener(this)
        mBinding.memberEditExitIv.setOnClickListener(this)
        mBinding.memberEditCompleteIv.setOnClickListener(this)
        // step-6: 引导页监听事件
        mBinding.guideV.mOnCircleHomePageGuideEventListener = this
        // 拦截引导层的点击
        mBinding.guideV.setOnClickListener { }
        // step-7: 地图mapIv测试
        if (AppConstants.isDebugMode()) {
            // The map entry exists only in debug mode.
            mBinding.mapIv.visibility = View.VISIBLE
            mBinding.mapIv.setOnClickListener(this)
        } else {
            mBinding.mapIv.visibility = View.GONE
        }
        // step-8: 引导单人进入
        mBinding.onePersonGuideClickIv.setOnClickListener(this)
        // step-9: 展开菜单监听事件
        mBinding.menuExpandBgLayerIv.setOnClickListener(this)
        // The menu reports expand and feature clicks back to this fragment.
        mBinding.menuIv.mOnSceneFeatureCallback = this
        mBinding.retryLayout.itemEmptyViewRetryBtnLayout.setOnClickListener(this)
        // logic-1:
        startLoadCircleLst()
        // Both loads run side by side; their results update separate parts of the page.
        startCheckHasNewMsg()
    }

    override fun onClick(v: View?) {
        when {
            // The branches match by view identity; a click from an unlisted view falls through and
            // does nothing.
            v == mBinding.mapIv -> {
                activity?.startActivity(ClockHomeActivity.createIntent(requireActivity()))
            }
            v == mBinding.retryLayout.itemEmptyViewRetryBtnLayout -> {
                // Tip: click時酌情评估是否需要做网络检查,目前暂无考虑
                startLoadCircleLst()
            }
            (v == mBinding.circleIconRiv) || (v == mBinding.circleTitleRtv) -> {
                val iActivity = activity
                if (iActivity is MainActivity) {
                    // The start menu opens only when the host is MainActivity.
                    iActivity.toggleStartMenu()
                    StatHelper.addStat("mi_home", "mi_home_group_click")
                }
            }
            v == mBinding.menuExpandBgLayerIv -> {
                mBinding.menuIv.toggleMenuExpand()
            }
            v == mBinding.onePersonGuideClickIv -> {
                mCurCircle?.run {
                    CircleInviteDialog.create(childFragmentManager, this).startShow()
                }
            }
            v == mBinding.circleFriendIv -> {
                // STAT_ID
                StatHelper.addStat("mi_home", "mi_home_moment_click")
                // logic-1:
                val fzRedPoint: Int = newMsgResult?.count ?: 0
                val createIntent = YysOfDynamicLstActivity.createIntent(requireActivity(), fzRedPoint)
                startActivity(createIntent)
                // logic-1: 需要显示红点时更新时间戳并重置
                if (null != newMsgResult && newMsgResult!!.needShowRedPoint()) {
                    MySpUtils.setLastReqNewMsgApiTime(System.currentTimeMillis())
                    newMsgResult!!.reset()
                    handNewMsgRespResult(newMsgResult!!)
                }
            }
            v == mBinding.inviteLayout -> {
                StatHelper.addStat("mi_home", "mi_home_addFriends_click")
                // mCurCircle may be null here, unlike the one-person guide click, which requires a
                // circle.
                val desView = CircleInviteDialog.create(childFragmentManager, mCurCircle)
                desView.startShow()
            }
            v == mBinding.memberEditExitIv -> {
                // logic-1: 关闭移动
                mBinding.sceneContainerLayout.existMemberEditMode(true)
                // logic-2
                toggleEditModeUi()
            }
            v == mBinding.memberEditCompleteIv -> {
                mBinding.sceneContainerLayout.existMemberEditMode()
                toggleEditModeUi()
            }
        }
    }


    private suspend fun handOnCircleLstIsEmpty(): CircleOfCircle? {
        // Auto-creation runs on the IO dispatcher and may return null.
        return withContext(Dispatchers.IO) { createAutoCircle() }
    }


    private fun startCheckHasNewMsg() {
        launchStart({
            loadNewMsg()
        }, { respResult: RespForNewMsgResult? ->
            if (null != respResult) {
                newMsgResult = respResult
                // ui-1: 处理红点
                handNewMsgRespResult(respResult)
            }
        })
    }


    /**
     * 区分列表是否为空的不同的加载圈子方式,结果设置到coc内
     */
    private fun startLoadCircleLst() {
        // The block picks the circle; its result goes to the success callback, failures go to the
        // error callback, and onFinish opens the resume gate.
        launchStart({
            // logic-1: 如果剪切板有新的圈子,那么就把coc设置为它
            val clipboardCircle: CircleOfCircle? = clipboardHasCircleCodeDoAddOpera()
            if (null != clipboardCircle) {
                // A freshly joined clipboard circle becomes coc first, so handOnCircleLstNotEmpty
                // prefers it when it is in the list.
                MySpUtils.setCoc(clipboardCircle, "剪切板新加入圈子")
                // toast
                MyToastUtils.showSucToast("加入【${clipboardCircle.title}】成功")
            }

            // logic-2: 已经加载的列表
            val localCircleLst: List<CircleOfCircle>? = withContext(Dispatchers.IO) { listHomeCircles() }

            // stat
            val statMsg = String.format(Locale.getDefault(), "圈子数%d", CocHelper.getCircleLst().orEmpty().size)
            // The stat counts CocHelper's list, not the list loaded just before.
            StatHelper.addStat("mi_home", "mi_home_view", statMsg)

            // 圈子列表为空时单独处理
            val targetCircleInfo: CircleOfCircle? = if (localCircleLst.isNullOrEmpty()) {
                // A null or empty list takes the auto-create path; otherwise the saved or first
                // circle is chosen.
                handOnCircleLstIsEmpty()
            } else {
                handOnCircleLstNotEmpty(localCircleLst)
            }

            // 选择完成自动赋值给coc
            MySpUtils.setCoc(targetCircleInfo, "首页_自动选择圈子")
            // setCoc is called even when the target is null, and the null then reaches the success
            // callback, which skips the redraw.
            targetCircleInfo
        }, { respCircleOfCircle: CircleOfCircle? ->
            try {
                // Hidden on success; errors while drawing are caught here and shown as a toast
                // instead of reaching the error callback.
                mBinding.retryLayout.root.visibility = View.GONE
                if (null != respCircleOfCircle) {
                    if (AppConstants.isDebugMode()) {
                        val tmpStr: String = MyGsonUtil.gson.toJson(respCircleOfCircle)
                        LogUtil.i(TAG, "startLoadCircleLst_success()," + "jsonStr=$tmpStr")
                    }
                    // 更新页面
                    setUpPageWidgetByCircle(respCircleOfCircle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                MyToastUtil.showFailToast("数据设置异常")
            }
        }, {
            // 处理网络情况
            val errMsg = if (MyNetworkUtils.isAvailable()) "获取圈子信息异常"
            else "网络异常"
            // The message depends on whether the network is reachable.
            MyToastUtil.showFailToast(errMsg)
            LogUtil.e(TAG, "startLoadCircleLst()," + "errMsg=${it.message}")
            // Shows the retry view, whose button calls startLoadCircleLst again.
            mBinding.retryLayout.root.visibility = View.VISIBLE
        }, onFinish = {
            startLoadIsComplete.set(true)
        })
    }

    /**
     * 展开菜单
     */
    override fun onMenuExpandStateChange(expand: Boolean) {
        // 引导未完成,直接返回
        if (!MySpUtils.getCircleSceneHomePageGuide()) {
            // Before the guide is done, the dim layer stays hidden whichever way the menu expands.
            mBinding.menuExpandBgLayerIv.visibility = View.GONE
            return
        }
        if (expand) {
            // Darkens the status bar with 0.6 alpha black while the menu is open.
            mBinding.statusBarTv.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 0.6f))
            mBinding.menuExpandBgLayerIv.visibility = View.VISIBLE
        } else {
            mBinding.statusBarTv.setBackgroundColor(Color.TRANSPARENT)
            mBinding.menuExpandBgLayerIv.visibility = View.GONE
        }
    }

    /**
     * 打开圈子相册
     */
    override fun onFeaturePhotoClick() {
        // STAT_ID
        StatHelper.addStat("mi_home", "mi_home_collection_album_click")
        // result
        if (null == mCurCircle || null == activity) {
            // Shown when there is no current circle or the fragment is detached.
            MyToastUtil.showInfoToast("圈子为空")
        } else {
            requireActivity().startActivity(LvPhotoAlbumLstActivity.createIntent(requireActivity(), mCurCircle!!))
        }
    }

    override fun onFeatureChangeClick() {
        StatHelper.addStat("mi_home", "mi_home_collection_scene_click")
        // 场景背景
        val yysOption = CircleOfCircleBgChoiceDialog
            .create(childFragmentManager, MySpUtils.getCoc())
        yysOption.startShow()
    }

    override fun onFeatureEventClick() {
        StatHelper.addStat("mi_home", "mi_home_collection_event_click")
        mCurCircle?.run {
            // Uses the own member's addTime, or the current time when no member info is available.
            val curTime: Long = mBinding.sceneContainerLayout
                .ownSceneMemberView?.currentMemberInfo?.addTime
                ?: System.currentTimeMillis()
            activity?.startActivity(EventHomePageActivity.createIntent(requireActivity(), this, curTime))
        }
    }

    override fun onFeatureDeskUClick() {
        StatHelper.addStat("mi_home", "mi_home_collection_img_click")
        activity?.startActivity(DeskUHomePageActivity.createIntent(requireActivity()))
    }


    /**
     * The guide flag is saved first, so the setUpPageWidgetByCircle call below does not start the
     * guide again.
     */
    override fun onGuideComplete() {
        // 更新指南
        MySpUtils.setCircleSceneHomePageGuide()
        // 更新视图
        mBinding.circleFriendIv.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 0.7f))
        mBinding.circleFriendIv.setColorFilter(Color.WHITE)
        // 退出引导
        mBinding.menuIv.existGuideMode()
        mBinding.guideV.visibility = View.GONE
        // Passing false sets the menu to its collapsed state.
        mBinding.menuIv.toggleMenuExpand(false)
        // 展示圈子信息
        mCurCircle?.run {
            // Inside run, this is the current circle, so the page is redrawn with the normal
            // header.
            setUpPageWidgetByCircle(this)
        }
    }

    override fun onGuideToggleMenu() {
        // Gives the friend icon the same colors it gets when the guide completes before the menu
        // steps run.
        mBinding.circleFriendIv.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, 0.7f))
        mBinding.circleFriendIv.setColorFilter(Color.WHITE)
        // step-1: 开启Menu引导模式
        mBinding.menuIv.entryGuideMode()
        // step-2: MenuView展开
        mBinding.menuIv.toggleMenuExpand()
        // step-3: 开启第一条引导
        mBinding.guideV.executeGuideStep()
    }

    override fun onGuideCircleFriend() {
        // Highlights the friend icon while the guide points at it.
        mBinding.circleFriendIv.setBackgroundColor(Color.WHITE)
        mBinding.circleFriendIv.setColorFilter(Color.parseColor("#7E9B5D"))
    }

    /**
     * 显示新手引导,依次指向朋友圈、桌面组件、相册
     */
    override fun onSceneEnterGuideMode() {
        // Does nothing without a current circle. The three steps point at the friend icon, the
        // desk widget entry and the photo entry. startGuide receives the circle, because this
        // inside run refers to it.
        mCurCircle?.run {
            mBinding.guideV.visibility = View.VISIBLE
            val guideV: CircleSceneHomePageGuideV = mBinding.guideV
            guideV.attachGuidePrefV(
                mutableListOf(
                    CircleSceneGuideItem(mBinding.circleFriendIv, mBinding.circleFriendIv, 0.064f, R.drawable.ic_guide_circle_friend),
                    CircleSceneGuideItem(mBinding.circleFriendIv, mBinding.menuIv.deskUV(), 0.337f, R.drawable.ic_guide_desk_u),
                    CircleSceneGuideItem(mBinding.circleFriendIv, mBinding.menuIv.photoV(), 0.477f, R.drawable.ic_guide_photo)
                )
            ).startGuide(this)
        }
    }

    override fun onSceneEnterEditMode() {
        // logic-1
        toggleEditModeUi()
    }

    /**
     * 单人圈子命中,是否显示引导页
     */
    override fun onSceneMemberAddComplete(onlyOwnMember: Boolean) {
        // logic-1
        mBinding.onePersonGuideIv.visibility = if (onlyOwnMember) View.VISIBLE else View.GONE
        // Both guide views show only when the own member is alone in the circle.
        mBinding.onePersonGuideClickIv.visibility = if (onlyOwnMember) View.VISIBLE else View.GONE
    }

    override fun onSceneMemberMoodClick(memberInfo: CircleOfMember) {
        // Own mood opens the edit dialog; others' moods open a read-only browse dialog.
        if (memberInfo.isOwnSelf()) {
            StatHelper.addStat("mi_home", "mi_home_mood_click")
            val desView = CircleMemberApplyEmotionDialog
                .create(childFragmentManager, memberInfo.userIp, memberInfo.mood)
            // The dismiss listener is given the dialog it watches.
            desView.setMDialogStateChangeListener(CircleMemberMoodDismissListener(desView))
            desView.startShow()
        } else {
            StatHelper.addStat("mi_home", "mi_home_othersMood_click")
            CirclePersonMoodBrowseDialog.create(childFragmentManager, memberInfo).startShow()
        }
    }

    override fun onSceneMemberProfClick(memberInfo: CircleOfMember) {
        // Own appearance opens the choice dialog; others' appearance opens the browse dialog.
        if (memberInfo.isOwnSelf()) {
            StatHelper.addStat("mi_home", "mi_home_appearance_click")
            CirclePersonProfChoiceDialog
                .create(childFragmentManager, memberInfo.userIp)
                .startShow()
        } else {
            StatHelper.addStat("mi_home", "mi_home_othersAppearance_click")
            CirclePersonProfBrowseDialog
                .create(childFragmentManager, memberInfo)
                .startShow()
        }
    }

    override fun onSceneMemberNickNameClick(memberInfo: CircleOfMember) {
        // Only the own member's nickname can be edited.
        if (!memberInfo.isOwnSelf()) return

        // logic-1:
        MySpUtils.setCircleSceneHomePageMemberNameEditGuide()

        // ui-1:
        mBinding.sceneContainerLayout.ownSceneMemberInfoView?.notifyNickNameWidget()

        // ui-2: 显示编辑框
        val editDialog =
            CircleSceneEditNickNameDialog.create(childFragmentManager)
        editDialog.setMOnCircleSceneEditNickNameDialogEventListener(
            object : OnCircleSceneEditNickNameDialogEventListener {
                // The new name reaches the info view only through this callback, after the dialog
                // reports success.
                override fun onSceneEditNickNameSuc(newName: String) {
                    // 更改视图
                    mBinding.sceneContainerLayout.ownSceneMemberInfoView
                        ?.onEditNameSuccess(newName)
                }
            })
        editDialog.startShow()
    }


    override fun inflateViewBinding(): FragmentCircleSceneHpBinding {
        // Inflated with the fragment's layoutInflater and no parent container.
        return FragmentCircleSceneHpBinding.inflate(layoutInflater)
    }
}
