/*
 * Shows a paged list of reminder events for one circle passed in through the launching Intent,
 * with up to two locally recorded placeholder events added to the first page. Every load goes
 * through startLoadData: page 1 clears the adapter, rebuilds the placeholders from the record DAO,
 * fetches the server page, appends the placeholders and puts a divider after each event, while the
 * load-more module asks for the next page. Swiping a row shows edit and delete items. Delete asks
 * for confirmation, then either marks a placeholder's record as removed or deletes the event on
 * the server, and drops the event and its divider from the adapter. A separate request decides
 * whether the invite tips panel is shown.
 */
package com.ma.pretty.activity.event

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActivityEventHomePageBinding
import com.ma.pretty.db.CircleDefaultEventRecordDao
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.circle.CircleInviteDialog
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.circle.CircleDefaultEventRecord
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.event.RemindEvent
import com.ma.pretty.model.event.extAppendTargetDayDesc
import com.ma.pretty.model.event.extAppendTitleDesc
import com.ma.pretty.model.event.extMasterTvDayColor
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventHomePageActivity : SuperActivityByNoActionBar<ActivityEventHomePageBinding>(),
    View.OnClickListener, OnItemMenuClickListener, OnItemClickListener {

    /**
     * Read once, on first use; 0 when the extra is absent. It becomes the date of the "joined
     * circle" placeholder event.
     */
    private val addCocTime by lazy {
        intent?.getLongExtra(KEY_ARG_ADD_CIRCLE_TIME, 0L) ?: 0L
    }

    /**
     * Null when the extra is missing or is not a CircleOfCircle; then add and edit do nothing and
     * the server list is requested with an empty id.
     */
    private val coc by lazy {
        intent?.getSerializableExtra(KEY_ARG_CIRCLE_OF_CIRCLE) as? CircleOfCircle
    }

    private val eventAdapter = EventAdapter()

    /**
     * Filled by readyDefaultEvent on every page-1 load and read only for page 1, where its events
     * follow the server events.
     */
    private val defaultEventList = arrayListOf<RemindEvent>()

    /**
     * The last page that loaded successfully. It only advances in onSuccess, so after a failed
     * load-more the next attempt asks for the same pageIndex + 1.
     */
    private var pageIndex = 1

    /**
     * Copied from the server result and checked in onFinish to tell the load-more module there are
     * no more pages.
     */
    private val isEndState = AtomicBoolean(false)

    /**
     * Re-entry guard. While a load is running, any other startLoadData call returns at once,
     * including a page-1 refresh, and that call is dropped rather than queued. The flag is cleared
     * in onFinish.
     */
    private val loadingState = AtomicBoolean(false)

    /**
     * The menu items are added in order, so edit is position 0 and delete is position 1;
     * onItemClick(SwipeMenuBridge, Int) relies on these indices.
     */
    private val mSwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, position ->
        if (eventAdapter.data.isEmpty()) return@SwipeMenuCreator
        // Divider rows and out-of-range positions get no swipe menu, so only event rows can be
        // swiped open.
        if (eventAdapter.getItemOrNull(position) !is RemindEvent) return@SwipeMenuCreator
        val editItem = SwipeMenuItem(this).apply {
            setTextColor(-0x1000000)
            setHeight(-1)
            setWidth(getDpInt(65f))
            setBackground(ContextCompat.getDrawable(this@EventHomePageActivity, R.drawable.shape_edit_cycle_swipe_menu_item))
            setImage(ContextCompat.getDrawable(this@EventHomePageActivity, R.mipmap.icon_edit_menu_item))
        }
        val deleteItem = SwipeMenuItem(this).apply {
            setTextColor(-0x1000000)
            setHeight(-1)
            setWidth(getDpInt(65f))
            setBackground(ContextCompat.getDrawable(this@EventHomePageActivity, R.drawable.shape_del_cycle_swipe_menu_item))
            setImage(ContextCompat.getDrawable(this@EventHomePageActivity, R.mipmap.icon_del_menu_item))
        }
        swipeRightMenu.apply {
            addMenuItem(editItem)
            addMenuItem(deleteItem)
        }
    }

    /**
     * Binders are keyed by element class, so the adapter's single list can mix RemindEvent rows
     * and DividerItem rows, each with its own layout.
     */
    init {
        eventAdapter.addItemBinder(RemindEvent::class.java, EventBinder())
        eventAdapter.addItemBinder(DividerItem::class.java, EventDividerBinder())
    }

    /**
     * Runs at most until the preference flag is set. After page 1 loads, it finds the slide-guide
     * placeholder and, one second later, opens its swipe menu as a demonstration. The flag is only
     * set when that row exists, so the guide waits for a load that contains it.
     */
    private fun checkShowSlideGuide() {
        if (MySpUtils.eventSlideGuide) return
        val defaultPos = eventAdapter.data.indexOfFirst {
            if (it is RemindEvent) {
                it.id == DEFAULT_EVT_ID_SLIDE_GUIDE
            } else false
        }
        if (defaultPos != -1) {
            mBinding.eventSrv.postDelayed({
                mBinding.eventSrv.smoothOpenRightMenu(defaultPos)
                MySpUtils.setEventSlideGuide()
            }, 1000)
        }
    }

    /**
     * deletePos is the adapter position taken when the menu was tapped. It is used unchanged once
     * the user confirms in the dialog.
     */
    private fun handDeleteItem(deleteItem: RemindEvent, deletePos: Int) {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        val tips = String.format(
            Locale.getDefault(),
            "是否确认删除【%s】", deleteItem.getEventTitle()
        )
        dialog.mPublicConfirmModel = PublicConfirmModel("删除提示", tips)
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                doDeleteEvent(deleteItem.getId(), deletePos)
            }
        }
        dialog.startShow()
    }

    private fun handEditItem(editItem: RemindEvent) {
        coc?.let {
            startActivity(EventCreateActivity.createIntent(this, it, editItem))
        }
    }

    /**
     * Fades alpha from 1 to 0 and shrinks the scale to match through the update listener. The
     * panel is set to GONE only when the animation ends, so during the fade the early return does
     * not fire.
     */
    private fun hideInviteTipsLayout() {
        if (mBinding.actPubInviteTipsLayout.visibility == View.GONE) return
        val animator = ObjectAnimator.ofFloat(mBinding.actPubInviteTipsLayout, "alpha", 1f, 0f)
        animator.duration = 500
        animator.addUpdateListener {
            val target = it.animatedValue as Float
            mBinding.actPubInviteTipsLayout.scaleX = target
            mBinding.actPubInviteTipsLayout.scaleY = target
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                mBinding.actPubInviteTipsLayout.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        animator.start()
    }

    /**
     * The first page is requested before the load-more options are set. Because
     * isEnableLoadMoreIfNotFullPage is false, a first page that does not fill the screen does not
     * trigger a request for page 2.
     */
    private fun initSRV() {
        mBinding.eventSrv.setLongPressDragEnabled(false)
        mBinding.eventSrv.setSwipeItemMenuEnabled(true)
        mBinding.eventSrv.setSwipeMenuCreator(mSwipeMenuCreator)
        mBinding.eventSrv.setOnItemMenuClickListener(this)
        mBinding.eventSrv.adapter = eventAdapter
        eventAdapter.setOnItemClickListener(this)

        startLoadData(pageIndex, true)
        eventAdapter.loadMoreModule.isAutoLoadMore = true
        eventAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        eventAdapter.loadMoreModule.setOnLoadMoreListener {
            startLoadData(pageIndex + 1, false)
        }
    }

    /**
     * The view is made VISIBLE before the animation starts so the fade and grow from 0 to 1 can be
     * seen.
     */
    private fun showInviteTipsLayout() {
        if (mBinding.actPubInviteTipsLayout.visibility == View.VISIBLE) return
        mBinding.actPubInviteTipsLayout.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(mBinding.actPubInviteTipsLayout, "alpha", 0f, 1f)
        animator.addUpdateListener {
            val target = it.animatedValue as Float
            mBinding.actPubInviteTipsLayout.scaleX = target
            mBinding.actPubInviteTipsLayout.scaleY = target
        }
        animator.duration = 500
        animator.start()
    }

    /**
     * Page 1 resets the list; any other page appends to it. For example, page 1 with 3 server
     * events and 2 active placeholders yields 5 events, so the adapter holds 10 items in event and
     * divider pairs. Page 2 then appends its own pairs after them.
     */
    private fun startLoadData(currentPageIndex: Int, showLoading: Boolean = false) {
        if (loadingState.get()) return
        loadingState.set(true)
        if (currentPageIndex == 1) {
            // The adapter is cleared before the request returns, so during a refresh the list is
            // empty. If the request fails, it stays empty and onFinish shows the empty view.
            eventAdapter.setNewInstance(arrayListOf())
        }
        launchStart(
            block = {
                if (currentPageIndex == 1) {
                    // Runs inside the background block and before the HTTP call, so
                    // defaultEventList is ready by the time onSuccess reads it.
                    readyDefaultEvent()
                }
                HttpService.listRemindEvents(coc?.id ?: "", currentPageIndex)
            },
            onSuccess = { result ->
                if (result == null) return@launchStart
                val list = result.events.orEmpty().toMutableList()
                if (currentPageIndex == 1 && defaultEventList.isNotEmpty()) {
                    // Placeholders go after the server's events, never before them.
                    list.addAll(defaultEventList)
                }
                if (list.isNotEmpty()) {
                    list.forEach {
                        eventAdapter.addData(it)
                        // Each event is followed by exactly one divider. The double removeAt in
                        // doDeleteEvent depends on this pairing.
                        eventAdapter.addData(DividerItem())
                    }
                }
                pageIndex = currentPageIndex
                isEndState.set(result.isEnd)
            },
            onError = {
                eventAdapter.loadMoreModule.loadMoreFail()
            },
            onStart = {
                hideEmptyV()
                if (showLoading) {
                    showLoadingView()
                }
            },
            onFinish = {
                loadingState.set(false)
                eventAdapter.loadMoreModule.loadMoreComplete()
                if (isEndState.get()) eventAdapter.loadMoreModule.loadMoreEnd()
                if (showLoading) {
                    closeLoadingView()
                }
                if (eventAdapter.data.isEmpty()) {
                    // Shown whenever the adapter holds nothing after a load, whether the server
                    // returned no events or the page-1 request failed.
                    showEmptyV()
                }
                if (currentPageIndex == 1) {
                    // The slide guide is checked only after page 1, because only page 1 carries
                    // the placeholder rows.
                    checkShowSlideGuide()
                }
            }
        )
    }

    /**
     * When an event is saved elsewhere, the list reloads from page 1 with no loading view. If a
     * load is already in progress, the loadingState guard ignores this call.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.EVENT_WHAT_EVENT_SAVE_SUCCESS) {
            pageIndex = 1
            startLoadData(pageIndex, false)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.actionBar.layoutActionBarBackIv -> {
                StatHelper.addStat("mi_event", "mi_event_back_click")
                finish()
            }
            mBinding.actPubInviteTipsBtnTv -> {
                CircleInviteDialog.create(supportFragmentManager).startShow()
            }
            mBinding.actPubInviteTipsCloseIv -> {
                hideInviteTipsLayout()
            }
            mBinding.actionBar.layoutActionBarRightIv -> {
                coc?.let {
                    StatHelper.addStat("mi_event", "mi_event_add_click")
                    startActivity(EventCreateActivity.createIntent(this, it))
                }
            }
        }
    }

    /**
     * initSRV starts the first page load before the click listeners are attached; the invite check
     * then runs as a separate request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.addStat("mi_event", "mi_event_view")
        handNotchWidget(mBinding.statusBarTv)
        handNotchWidget(mBinding.actionBar.layoutActionBarStatusBarView)
        mBinding.actionBar.layoutActionBarTitleTv.apply {
            text = "纪念日"
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            typeface = Typeface.DEFAULT_BOLD
        }
        initSRV()
        mBinding.actionBar.layoutActionBarBackIv.setOnClickListener(this)
        mBinding.actionBar.layoutActionBarRightIv.setImageResource(R.mipmap.icon_calendar_add)
        mBinding.actionBar.layoutActionBarRightIv.setOnClickListener(this)
        mBinding.actPubInviteTipsCloseIv.setOnClickListener(this)
        mBinding.actPubInviteTipsBtnTv.setOnClickListener(this)
        checkShowInviteWidget()
    }

    /**
     * The menu is closed before the position check. The bounds check guards against the list
     * having changed since the menu opened. menuBridge.position matches the order items were added
     * in mSwipeMenuCreator.
     */
    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        menuBridge ?: return
        menuBridge.closeMenu() //关闭被点击的菜单
        if (adapterPosition < 0 || adapterPosition >= eventAdapter.itemCount) return
        val temp = eventAdapter.getItem(adapterPosition)
        if (temp is RemindEvent) {
            when (menuBridge.position) {
                0 -> { //编辑
                    StatHelper.addStat("mi_event", "mi_event_edit_click")
                    handEditItem(temp)
                }
                1 -> { //删除
                    StatHelper.addStat("mi_event", "mi_event_delete_click")
                    handDeleteItem(temp, adapterPosition)
                }
                else -> Unit
            }
        }
    }

    override fun inflateBodyViewBinding() = ActivityEventHomePageBinding.inflate(layoutInflater)

    /**
     * Tapping a row opens the same edit screen as the swipe edit item, but records no stat.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val temp = eventAdapter.getItem(position)
        if (temp is RemindEvent) {
            coc?.let {
                startActivity(EventCreateActivity.createIntent(this@EventHomePageActivity, it, temp))
            }
        }
    }

    /**
     * The tips panel is shown only when the user has exactly one circle and that circle has
     * exactly one member. A null circle list, several circles, or a null or larger member list all
     * give false. A null result leaves the panel as it is.
     */
    private fun checkShowInviteWidget() {
        launchStart(
            block = {
                val list = HttpService.listCircles("事件主页-检查圈子列表")
                var needShowInvite = false
                if (list?.size == 1) {
                    val users = HttpService.listCircleUser(list[0].id)
                    needShowInvite = users?.size == 1
                }
                needShowInvite
            },
            onSuccess = { needShowInvite ->
                if (needShowInvite == null) return@launchStart
                if (needShowInvite) {
                    showInviteTipsLayout()
                } else {
                    hideInviteTipsLayout()
                }
            }
        )
    }

    /**
     * Placeholder ids never reach the server. Their DAO record gets removeState 1, so
     * readyDefaultEvent skips them on later loads. The block's value is the DAO save result, or
     * false when no record is found.
     */
    private fun doDeleteEvent(eventId: String, deletePos: Int) {
        launchStart(
            block = {
                if (eventId == DEFAULT_EVT_ID_JOIN) { //本地标记删除 - 我加入密友圈
                    val record = CircleDefaultEventRecordDao.get().findJoinRecordByCocId(coc?.id ?: "")
                    record?.let {
                        it.removeState = 1
                        CircleDefaultEventRecordDao.get().addOrUpdate(it)
                    } ?: false
                } else if (eventId == DEFAULT_EVT_ID_SLIDE_GUIDE) { //本地标记删除 - 左滑编辑/删除纪念日
                    val record = CircleDefaultEventRecordDao.get().findSlideGuideRecordByCocId(coc?.id ?: "")
                    record?.let {
                        it.removeState = 1
                        CircleDefaultEventRecordDao.get().addOrUpdate(it)
                    } ?: false
                } else {
                    HttpService.deleteEvent(eventId) == true
                }
            },
            onSuccess = {
                if (it == null) return@launchStart
                if (it) {
                    MyToastUtil.showInfoToast("删除成功!")
                    // Both calls use the same index: after the event is removed, its divider
                    // shifts into deletePos.
                    eventAdapter.removeAt(deletePos)
                    eventAdapter.removeAt(deletePos) //移除来自分割线
                } else {
                    MyToastUtil.showFailToast("删除失败，请稍后再试~")
                }
            },
            onError = {
                MyToastUtil.showFailToast("删除异常，请稍后再试~")
            },
            onStart = {
                showLoadingView()
            },
            onFinish = {
                closeLoadingView()
                if (eventAdapter.data.isEmpty()) {
                    showEmptyV()
                }
            }
        )
    }

    private fun hideEmptyV() {
        mBinding.emptyLayout.visibility = View.GONE
    }

    /**
     * Runs on the IO dispatcher. With no circle id it returns before clearing, so the list keeps
     * its earlier contents, which are empty on the first load. A missing record is created and
     * saved first, and its event is added only while removeState is 0.
     */
    private suspend fun readyDefaultEvent() = withContext(Dispatchers.IO) {
        val cocId = coc?.id ?: run {
            return@withContext
        }
        // Cleared on each page-1 load so that refreshes do not add the placeholders twice.
        defaultEventList.clear()
        val joinRecord = CircleDefaultEventRecordDao.get().findJoinRecordByCocId(cocId)
            ?: CircleDefaultEventRecord.createJoinRecord(cocId).apply {
                CircleDefaultEventRecordDao.get().addOrUpdate(this)
            }
        if (joinRecord.removeState == 0) {
            RemindEvent.createInstance(
                "我加入密友圈",
                addCocTime,
                0, 0
            ).let {
                it.id = DEFAULT_EVT_ID_JOIN
                defaultEventList.add(it)
            }
        }
        val slideGuideRecord = CircleDefaultEventRecordDao.get().findSlideGuideRecordByCocId(cocId)
            ?: CircleDefaultEventRecord.createSlideGuideRecord(cocId).apply {
                CircleDefaultEventRecordDao.get().addOrUpdate(this)
            }
        if (slideGuideRecord.removeState == 0) {
            // Dated to the current time, so this placeholder always counts as today when the list
            // is built.
            RemindEvent.createInstance(
                "左滑编辑/删除纪念日",
                System.currentTimeMillis(),
                0, 0
            ).let {
                it.id = DEFAULT_EVT_ID_SLIDE_GUIDE
                defaultEventList.add(it)
            }
        }
    }

    private fun showEmptyV() {
        mBinding.emptyLayout.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A binder adapter with the load-more mixin; rows are typed by the binders registered in init.
     */
    internal class EventAdapter : BaseBinderAdapter(), LoadMoreModule

    /**
     * When the day-difference text is "今天", the unit view is hidden and the text is drawn at
     * 18dip. Otherwise "天" is stripped, so "12天" becomes "12" at 25dip, with the unit shown in
     * eventMasterDayTv. The cycle icon is hidden when the repeat cycle is 0.
     */
    private inner class EventBinder : QuickItemBinder<RemindEvent>() {
        override fun getLayoutId() = R.layout.binder_event_remind

        override fun convert(holder: BaseViewHolder, data: RemindEvent) {
            holder.setText(R.id.eventTitleTv, data.extAppendTitleDesc())
            holder.setText(R.id.eventDescTv, data.extAppendTargetDayDesc(0))
            val pubTipsTvDetail = holder.getView<TextView>(R.id.eventMasterTv)
            var tipMsg = data.getDifferByD().tipMsg
            val viceTipsVisible = tipMsg == "今天"
            holder.setGone(R.id.eventMasterDayTv, viceTipsVisible)
            if (!viceTipsVisible) {
                tipMsg = tipMsg.replace("天", "")
            }
            holder.setText(R.id.eventMasterTv, tipMsg)
            holder.setTextColor(R.id.eventMasterTv, data.extMasterTvDayColor())
            pubTipsTvDetail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (viceTipsVisible) 18f else 25f)
            holder.setGone(R.id.eventCycleIv, data.getRepeatCycle() == 0)
        }
    }

    /**
     * Dividers carry no data; the layout alone draws them.
     */
    private class EventDividerBinder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId() = R.layout.binder_event_divider

        override fun convert(holder: BaseViewHolder, data: DividerItem) = Unit
    }

    companion object {

        private const val KEY_ARG_CIRCLE_OF_CIRCLE = "KEY_ARG_CIRCLE_OF_CIRCLE"

        private const val KEY_ARG_ADD_CIRCLE_TIME = "KEY_ARG_ADD_CIRCLE_TIME"

        /**
         * Ids given to placeholder events. doDeleteEvent compares event ids against these to
         * choose a local removal instead of a server delete.
         */
        const val DEFAULT_EVT_ID_JOIN = "DEFAULT_EVT_ID_JOIN"

        const val DEFAULT_EVT_ID_SLIDE_GUIDE = "DEFAULT_EVT_ID_SLIDE_GUIDE"

        /**
         * addCocTime defaults to 0, which then becomes the join placeholder's date.
         */
        fun createIntent(context: Context, coc: CircleOfCircle, addCocTime: Long = 0): Intent {
            return Intent(context, EventHomePageActivity::class.java).apply {
                putExtra(KEY_ARG_CIRCLE_OF_CIRCLE, coc)
                putExtra(KEY_ARG_ADD_CIRCLE_TIME, addCocTime)
            }
        }
    }
}
