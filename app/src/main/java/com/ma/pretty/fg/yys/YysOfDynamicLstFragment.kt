/*
 * Shows a pull-to-refresh, load-more list of posts (YysOfDynamic) separated by dividers, where
 * each row binds an image gallery with dot indicator, liker avatars, circle tags and a nested list
 * of first- and second-level comments. startLoadData picks either a paged circle list or a
 * single-post detail by the WHERE_FROM argument, swaps in sample posts when nothing comes back and
 * the preference allows, and passes the result to its callback objects; handRespResult and
 * updateAdapterByResp work from mLastTmpResp, the last stored response. Page 1 replaces the
 * adapter with a freshly configured one, later pages append, and pageIndex only moves once a
 * page's items are added. Row actions open child-fragment dialogs and run requests through
 * launchStart, and row binders reach the fragment through weak references.
 */
package com.ma.pretty.fg.yys

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.TextHelper
import android.support.v7.z4.OnGalleryItemSelectedListener
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.CircleImageView
import com.ctetin.expandabletextviewlibrary.ExpandableTextView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.yys.YysOfPicBrowseActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.OnDialogStateChangeListener
import com.ma.pretty.core.SuperFragment
import com.ma.pretty.databinding.FgYysOfDynamicLstBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.common.MyBaseBinderAdapter
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.common.TagItem
import com.ma.pretty.model.yys.OnYysOfDynamicOpCallback
import com.ma.pretty.model.yys.RespForDynamicLstResult
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfDynamicCommentCallback
import com.ma.pretty.model.yys.YysOfMsg
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import com.ma.pretty.widget.gallery.GalleryScrollHelper
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

class YysOfDynamicLstFragment : SuperFragment<FgYysOfDynamicLstBinding>(), OnItemClickListener
    , OnYysOfDynamicOpCallback, OnItemChildClickListener, YysOfDynamicCommentCallback
    , SwipeRefreshLayout.OnRefreshListener {

    // Read from the arguments on every access and defaults to true when there are no arguments or
    // the key is absent; createNewAdapter captures its value into each new row binder.
    private val tabShowCircleTag: Boolean
        get() = arguments?.getBoolean("_tab_show_circle_tag_", true) ?: true
    // Last page whose items were added to the list, starting at 1; only handRespResult advances
    // it, and load-more asks for this value plus one.
    private val pageIndex = AtomicInteger(1)
    // Read once, on first access, and kept for the fragment's life; 1 selects the paged circle
    // list in startLoadData, any other value including null selects the single-post detail, and
    // only 2 lets sendNotifyEvent post bus events.
    internal val WHERE_FROM by lazy {
        arguments?.getInt("_where_are_you_from_")
    }
    // Set while a like request is in flight so repeated taps are dropped; onClickByZan's onFinish
    // clears it.
    private val abZanFlag = AtomicBoolean(false)
    // Last load response, read by handRespResult, updateAdapterByResp and the load-more listener
    // to decide whether another page may be requested.
    internal var mLastTmpResp: RespForDynamicLstResult? = null
    // Built during construction, before the arguments are set. Each first page builds a new
    // adapter, which reads tabShowCircleTag from the arguments.
    internal var mAdapter = createNewAdapter()

    // Source label passed to startLoadData for pull-to-refresh loads.
    internal val REFRESH_FLAG = "下拉刷新"

    companion object {
        private const val MY_TAG = "YysOfDynamicLstFragment"
    }

    override fun inflateViewBinding(): FgYysOfDynamicLstBinding {
        return FgYysOfDynamicLstBinding.inflate(layoutInflater)
    }

    // Registers two binders on one adapter: posts render through YysOfDynamicHolder and
    // DividerItem rows through the empty divider binder. The adapter has no listeners or
    // RecyclerView yet; setAttrForAdapter must be applied before it is shown.
    private fun createNewAdapter(): MyBaseBinderAdapter {
        return MyBaseBinderAdapter().apply {
            addItemBinder(
                YysOfDynamic::class.java,
                YysOfDynamicHolder(WeakReference(this@YysOfDynamicLstFragment), tabShowCircleTag),
                null
            )
            addItemBinder(
                DividerItem::class.java,
                YysOfDynamicDividerHolder(),
                null
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Retry and the first load reuse the last applied page. Visibility, refresh and bus events
        // force page 1.
        startLoadData(pageIndex.get(), "onViewCreated()")
    }

    // Each time pageIsVisible() reports true, the list reloads from page 1, so switching back to
    // this tab discards loaded later pages.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (pageIsVisible()) {
            startLoadData(1, "可见")
        }
    }

    // Repeats the last applied page rather than the page that failed.
    override fun handOnRetryClick() {
        super.handOnRetryClick()
        startLoadData(pageIndex.get(), "重试")
    }

    // Shows MyDynamicLstDialog only when the fetched response is non-null with at least one item;
    // an empty or null result shows nothing.
    fun checkHasWithMeDynamic() {
        launchStart(
            block = { fetchDynamicList() },
            onSuccess = { resp ->
                val size = resp?.lists?.size ?: 0
                if (resp != null && size > 0) {
                    MyDynamicLstDialog.create(
                        fmg = childFragmentManager,
                        res = resp
                    ).startShow()
                }
            },
        )
    }

    // Only the right button deletes; the left button just dismisses, and the post is removed from
    // the list only after the server call in removeDynamic succeeds.
    private fun showConfirmDialogByRemove(dynamic: YysOfDynamic, position: Int) {
        val dialog = IpConfirmDialog.create(childFragmentManager)
        dialog.mPublicConfirmModel = PublicConfirmModel(
            "确认要删除该说说吗？",
            "删除后无法恢复该说说"
        )
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                removeDynamic(dynamic, position)
                dialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onDisplayed() {
            }

            override fun onDismissed(result: Bundle?) {
                super.onDismissed(result)
            }
        }
        dialog.startShow()
    }


    // Uses the field mAdapter rather than the adapter argument, so after a page-1 rebuild it reads
    // the adapter currently attached. Divider rows are not YysOfDynamic and return here, so only
    // post rows react; the view ids match those registered in setAttrForAdapter.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val element = mAdapter.getItem(position) as? YysOfDynamic ?: return
        when (view.id) {
            R.id.item_yys_dynamic_layout_zan_img -> {
                onClickByZan(element, position)
            }

            R.id.item_yys_dynamic_layout_more_img -> {
                showMoreDialog(element, position)
            }

            R.id.item_yys_dynamic_layout_comment_txt -> {
                onClickByComment(element, position)
            }

            else -> {
            }
        }
    }

    // Opens a comment dialog with no target message, which onComplete reads as a first-level
    // comment on the post.
    override fun onClickByComment(
        item: YysOfDynamic,
        pos: Int,
    ) {
        val dialog = YysOfDynamicCommentDialog.create(
            fmg = childFragmentManager,
            callback = this,
            param = DynamicCommentParam(
                itemPos = pos,
                dynamic = item,
            )
        )
        dialog.hintTextStr = "评论"
        dialog.wordMaxLength = 300
        dialog.startShow()
    }

    // Drops the tap while an earlier like request is still running; the flag is set before launch
    // and cleared in onFinish whether the request succeeds or fails.
    override fun onClickByZan(
        item: YysOfDynamic,
        pos: Int,
    ) {
        if (abZanFlag.get()) {
            return
        }
        abZanFlag.set(true)

        val request: suspend CoroutineScope.() -> Unit = {
            onClickByZan(
                item = item,
                fragment = this@YysOfDynamicLstFragment,
                pos = pos
            )
        }

        // onClickByZanCompleted handles the result; errors are only logged.
        launchStart(
            block = request,
            onSuccess = onClickByZanCompleted,
            onError = { e ->
                LogUtil.e(TAG, "onClickByZan(),errMsg=${e.message}")
            },
            onStart = {
                showLoadingView()
            },
            onFinish = {
                abZanFlag.set(false)
                closeLoadingView()
            }
        )
    }

    // Blank content does nothing. Without param.msg a first-level comment is built; with one, a
    // second-level reply addressed to that message's creator.
    override fun onComplete(content: String, param: DynamicCommentParam) {
        if (TextHelper.isEmpty(content)) {
            return
        }

        val replyMsg: YysOfMsg? = param.msg
        val dynamic: YysOfDynamic = param.dynamic
        val theMsg: YysOfMsg = if (replyMsg == null) {
            YysOfMsg.createMsgOfFirst(
                content = content,
                dynamicId = dynamic.id,
            ).also { msg ->
                msg.creator = CircleOfMember.createByCurUser()
            }
        } else {
            // A reply to a message without a creator is sent with an empty reply user id.
            val newCreatorId: String = replyMsg.creator?.userId ?: ""
            // level1MsgId keeps every reply under one first-level comment: replying to message m1
            // with no parent gives m1, and replying to message m5 whose parentMsgId is m1 also
            // gives m1.
            YysOfMsg.createMsgOfSecond(
                content = content,
                dynamicId = dynamic.id,
                replyUid = newCreatorId,
                replyId = replyMsg.id,
                level1MsgId = if (replyMsg.parentMsgId.isNullOrEmpty()) replyMsg.id else replyMsg.parentMsgId!!,
            ).also { msg ->
                msg.creator = CircleOfMember.createByCurUser()
                // The replied-to author becomes the receiver, which YysOfMsg2Holder shows as the
                // second nickname.
                msg.receiver = replyMsg.creator
            }
        }

        val request: suspend CoroutineScope.() -> YysOfMsg? = { addDynamicMsg(theMsg) }
        launchStart(
            block = request,
            onSuccess = { resp ->
                if (resp != null) {
                    LogUtil.i(TAG, "onComplete_success(),评论成功")
                    // Updates the local post and redraws only its row; itemPos is the adapter
                    // position captured when that row was bound, so it points elsewhere if rows
                    // moved since.
                    dynamic.addMsgToMsgLst(resp)
                    mAdapter.notifyItemChanged(param.itemPos)

                    // Posts a bus event only when WHERE_FROM is 2.
                    sendNotifyEvent(
                        what = WhatHelper.EVENT_WHAT_YYS_OF_MSG_CREATED,
                        from = "有新的回复",
                    )
                    moveToPosition(
                        mRecyclerView = mBinding.fgYysDynamicRv,
                        tmpPos = param.itemPos
                    )
                }
            },
            onError = {
                LogUtil.e(TAG, "onComplete_error(),评论失败,errMsg=${it.message}")
            }
        )
    }

    // Tapping a comment opens a reply dialog whose param carries the tapped message, so onComplete
    // builds a second-level reply.
    override fun onItemClickByMsgItem(item: YysOfDynamic, msg: YysOfMsg, pos: Int) {
        val dialog = YysOfDynamicCommentDialog.create(
            fmg = childFragmentManager,
            callback = this,
            param = DynamicCommentParam(pos, item, msg)
        )
        dialog.hintTextStr = "回复${msg.creator?.displayNickName()}:"
        dialog.wordMaxLength = 300
        dialog.startShow()
    }

    // Highlights the pressed comment row, opens the option dialog positioned by the row's
    // on-screen y, and clears the highlight to transparent (0) when the dialog closes.
    override fun onItemLongClickByMsgItem(item: YysOfDynamic, msg: YysOfMsg, pos: Int, childItemView: View) {
        val location = intArrayOf(0, 0)
        childItemView.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        LogUtil.i(TAG, "onItemLongClickByMsgItem_1(),x=${x},y=${y}")
        childItemView.setBackgroundColor(Color.parseColor("#D9D9D9"))
        val dialog = YysOfDynamicOptionDialog.create(
            childFragmentManager,
            DynamicCommentParam(pos, item, msg),
            y
        )
        dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDismissed(result: Bundle) {
                LogUtil.i(TAG, "onItemLongClickByMsgItem_onDismissed()")
                childItemView.setBackgroundColor(0)
            }

            // Every button reported by the option dialog triggers deletion of the comment;
            // RemoveMsgCallback receives the result.
            override fun onBtnClick(
                btnType: ButtonType,
                result: Bundle
            ) {
                super.onBtnClick(btnType, result)
                launchStart(
                    block = { deleteDynamicMsg(msg) },
                    onSuccess = RemoveMsgCallback(
                        item = item,
                        msg = msg,
                        fragment = this@YysOfDynamicLstFragment,
                        pos = pos
                    )
                )
            }
        }
        dialog.startShow()
    }


    // REMOVE asks for confirmation before deleting, BTN_1 changes visibility, and other button
    // types are ignored.
    private fun showMoreDialog(item: YysOfDynamic, position: Int) {
        val dialog = YysOfDynamicMoreDialog.create(
            fmg = childFragmentManager,
            theItem = item
        )
        dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onBtnClick(
                btnType: ButtonType,
                result: Bundle
            ) {
                when (btnType) {
                    ButtonType.REMOVE -> {
                        showConfirmDialogByRemove(item, position)
                    }

                    ButtonType.BTN_1 -> {
                        editDynamicVisible(item, position)
                    }

                    else -> {

                    }
                }
            }
        }
        dialog.startShow()
    }

    /**
     * 编辑说说是否始终可见
     */
    private fun editDynamicVisible(item: YysOfDynamic, position: Int) {
        // The value sent is derived from the current state: 1 when the post is currently always
        // visible, 0 otherwise; editDynamicVisibleResult receives it together with the post and
        // position.
        val altVal = if (item.isAlwaysVisible) 1 else 0
        launchStart(
            block = { requestEditDynamic(item, altVal) },
            onSuccess = editDynamicVisibleResult(
                item, altVal, this, position
            ),
            onError = editDynamicVisibleFailure(),
            onStart = {
                showLoadingView()
            },
            onFinish = {
                closeLoadingView()
            }
        )
    }

    /**
     * 列表为空时展示的示例说说
     */
    private fun buildTempDynamicLst(): List<YysOfDynamic> {
        // Three fixed sample posts with ids d01 to d03; the third createTemp argument is false for
        // the first and true for the other two.
        val tmpLst = ArrayList<YysOfDynamic>()
        var theDynamic = YysOfDynamic.createTemp(
            "在这里，没有发送动态还要分组的小心翼翼，也没有仅三天可见的复杂关系有的是密友们有趣的灵魂碰撞，与密友们一起做最真实且简单的自己",
            "https://cdn.example/app/yingdao/dangao.png",
            false,
            "d01",
        )
        tmpLst.add(theDynamic)

        theDynamic = YysOfDynamic.createTemp(
            "我说我真的会谢，你到处说我真的会泻。",
            "https://cdn.example/app/yingdao/temp_img_2_v2.png",
            true,
            "d02",
        )
        tmpLst.add(theDynamic)

        theDynamic = YysOfDynamic.createTemp(
            "“你在身边，在你身边”",
            "https://cdn.example/app/yingdao/temp_img_3.png",
            true,
            "d03",
        )
        tmpLst.add(theDynamic)
        return tmpLst
    }

    // Marks the sample data as a single final page so load-more stays off.
    private fun buildTempResp(): RespForDynamicLstResult {
        return RespForDynamicLstResult().apply {
            pageSum = 1
            isEnd = true
            lists = buildTempDynamicLst()
        }
    }

    // Every load path goes through here; newPageIndex is only applied once data is added, and from
    // is a label for logging and the start and finish callbacks.
    private fun startLoadData(newPageIndex: Int, from: String) {
        LogUtil.i(
            TAG,
            "startLoadData(),newPageIndex=${newPageIndex},from=${from}"
        )
        // One flag shared by the success, error and finish callbacks of this single load.
        val alv = AtomicBoolean(false)
        launchStart(
            block = {
                // 来源为 1 时按圈子分页加载，其余情况加载单条说说详情
                var tmpResp: RespForDynamicLstResult =
                    if (WHERE_FROM != 1) {
                        // A missing post id is sent as an empty string.
                        HttpService.loadDynamicDetail(arguments?.getString("_dynamic_id_") ?: "")
                    } else {
                        // Circle ids from the arguments; without them an empty list is sent.
                        val tmpCircleIdLst = arguments?.getStringArrayList("_tab_id_lst_")
                            ?: ArrayList()
                        HttpService.listDynamic(tmpCircleIdLst, newPageIndex)
                    }

                val tmpLst = tmpResp.lists
                if (tmpLst.isNullOrEmpty()) {
                    // Sample posts replace an empty result only while the preference says they are
                    // still wanted; otherwise the empty response passes through unchanged.
                    if (MySharePrefUtil.getNeedShowForYysDynamic()) {
                        tmpResp = buildTempResp()
                    }
                } else {
                    // Any non-empty real result calls the preference setter, so later empty
                    // results depend on its stored value.
                    MySharePrefUtil.setNeedShowForYysDynamic()
                }
                tmpResp
            },
            onSuccess = LoadSuccessCallback(alv, this, newPageIndex),
            onError = LoadErrorCallback(alv, this, newPageIndex),
            onStart = ShowLoadingCallback(from, this),
            onFinish = FinishLoadCallback(from, this, alv, newPageIndex),
        )
    }

    // Rebuilds or extends the list from mLastTmpResp. A null or empty item list returns early,
    // leaving both the list and pageIndex unchanged, so a later load-more asks for the same page
    // again.
    internal fun handRespResult(newPageIndex: Int) {
        val tmpResp = mLastTmpResp ?: return
        val tmpLst = tmpResp.lists
        if (tmpLst.isNullOrEmpty()) {
            LogUtil.i(TAG, "handRespResult(),tmpLst is empty")
            return
        }
        // Page 1 builds a new configured adapter, which also attaches it to the RecyclerView and
        // rereads tabShowCircleTag, then adds to it; other pages append to the current one.
        if (newPageIndex == 1) {
            val tmp = createNewAdapter()
            setAttrForAdapter(tmp)
            tmp.setNewInstance(ArrayList())
            mAdapter = tmp
        }
        val newList = ArrayList<Any>()
        tmpLst.forEach { dynamic ->
            if (mAdapter.data.size > 0 || newList.size > 0) {
                // A divider goes before each post except the very first in the list. Example:
                // empty adapter with page 1 items A, B, C gives A, divider, B, divider, C; then
                // page 2 items D, E append divider, D, divider, E.
                newList.add(DividerItem())
            }
            newList.add(dynamic)
        }
        mAdapter.addData(newList)
        // Set only after the data is added, so pageIndex always names the last page actually
        // shown.
        pageIndex.set(newPageIndex)
    }

    // Returns without effect when the layout manager is not a LinearLayoutManager; otherwise reads
    // the visible range and logs it next to the target position.
    private fun moveToPosition(mRecyclerView: RecyclerView, tmpPos: Int) {
        val tmpManager = mRecyclerView.layoutManager
        val linearManager = tmpManager as? LinearLayoutManager ?: return
        val firstItem = linearManager.findFirstVisibleItemPosition()
        val lastItem = linearManager.findLastVisibleItemPosition()
        LogUtil.i(
            TAG,
            "moveToPosition(),tmpPos=${tmpPos},firstItem=${firstItem},lastItem=${lastItem}"
        )
    }

    // Posts only when WHERE_FROM is 2; the from label is not sent.
    internal fun sendNotifyEvent(what: Int, from: String) {
        if (WHERE_FROM == 2) {
            EventBus.get().sendEvent(BaseEvent(what))
        }
    }

    // A final page (isEnd true) switches load-more off and shows the end state; otherwise
    // load-more is re-enabled. With no stored response it takes the re-enable branch.
    internal fun updateAdapterByResp() {
        mAdapter.loadMoreModule.loadMoreComplete()
        if (mLastTmpResp?.isEnd == true) {
            mAdapter.loadMoreModule.isAutoLoadMore = false
            mAdapter.loadMoreModule.isEnableLoadMore = false
            mAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mAdapter.loadMoreModule.isAutoLoadMore = true
            mAdapter.loadMoreModule.isEnableLoadMore = true
            mAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    // Configures the adapter passed in, which shadows the field: handRespResult calls it before
    // assigning the new adapter, so the RecyclerView and refresh listener are bound to the new one
    // first.
    private fun setAttrForAdapter(mAdapter: MyBaseBinderAdapter) {
        mAdapter.addChildClickViewIds(
            R.id.item_yys_dynamic_layout_zan_img,
            R.id.item_yys_dynamic_layout_more_img,
            R.id.item_yys_dynamic_layout_comment_txt,
        )
        mAdapter.setOnItemClickListener(this)
        mAdapter.setOnItemChildClickListener(this)
        // Load-more does not fire when the first page does not fill the screen.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        //打开自动加载更多功能
        mAdapter.loadMoreModule.isAutoLoadMore = true
        // Requests the next page only when a response is stored and it is not the last page;
        // otherwise the load-more trigger does nothing.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            val tmpResp = mLastTmpResp
            if (tmpResp != null && !tmpResp.isEnd) {
                startLoadData(pageIndex.get() + 1, "上拉加载更多~")
            }
        }
        mBinding.fgYysDynamicRv.adapter = mAdapter
        mBinding.fgYysDynamicRefreshLayout.setOnRefreshListener(this)
    }

    // The row is removed only when the request returns exactly true; null or false keeps it.
    private fun removeDynamic(item: YysOfDynamic, position: Int) {
        launchStart(
            block = { deleteDynamicRequest(item) },
            onSuccess = {
                if (it == true) {
                    // Removes by item rather than by the captured position, so the right post goes
                    // even if rows shifted.
                    mAdapter.remove(item)
                    MyToastUtil.showSucToast("删除成功~")
                    sendNotifyEvent(
                        what = WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_REMOVED,
                        from = "删除了动态",
                    )
                }
            },
            onError = RemoveDynamicFailCallback,
            onStart = { showLoadingView() },
            onFinish = { closeLoadingView() }
        )
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    // Pull-to-refresh always restarts from page 1.
    override fun onRefresh() {
        startLoadData(1, REFRESH_FLAG)
    }

    // Attaches the adapter built at construction; setAttrForAdapter needs mBinding, so it runs
    // here rather than earlier.
    override fun initViews() {
        setAttrForAdapter(mAdapter)
    }

    // Each of the five post and comment change events reloads from page 1.
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_CREATED) {
            startLoadData(1, "新增了动态")
        }
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_REMOVED) {
            startLoadData(1, "删除了动态")
        }
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_UPDATED) {
            startLoadData(1, "修改了动态")
        }
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_MSG_CREATED) {
            startLoadData(1, "新增了消息")
        }
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_MSG_REMOVED) {
            startLoadData(1, "删除了消息")
        }
    }

    // Binds one post row; the callback is held weakly so rows do not keep the fragment alive, and
    // showCocTag is fixed for the adapter's life.
    private class YysOfDynamicHolder(
        var wrCallback: WeakReference<OnYysOfDynamicOpCallback>,
        val showCocTag: Boolean
    ) : QuickItemBinder<YysOfDynamic>() {
        override fun getLayoutId(): Int {
            return R.layout.item_yys_dynamic_layout
        }

        // 按图片数量生成指示点，只有一张图时不显示
        private fun initIndicator(xLayout: LinearLayout, adapterCount: Int, ctx: Context) {
            // Clears dots from the recycled view first; with zero or one image the layout stays
            // empty.
            xLayout.removeAllViews()
            if (adapterCount > 1) {
                for (i in 0 until adapterCount) {
                    val view = ImageView(ctx)
                    view.setImageResource(R.drawable.ic_yys_dot_normal)
                    val dpInt = getDpInt(2F)
                    view.setPadding(dpInt, dpInt, dpInt, dpInt)
                    xLayout.addView(
                        view,
                        LinearLayout.LayoutParams(getDpInt(10F), getDpInt(10F))
                    )
                }
                // Starts with the first dot selected to match the gallery's initial item.
                updateDotsChanged(xLayout, 0)
            }
        }

        /**
         * Marks only the dot at pos as selected; a pos outside the dot count leaves every dot
         * unselected.
         */
        private fun updateDotsChanged(xLayout: LinearLayout, pos: Int) {
            val childCount = xLayout.childCount
            for (i in 0 until childCount) {
                val dotView = xLayout.getChildAt(i) as ImageView
                dotView.setImageResource(if (pos == i) R.drawable.ic_yys_dot_selected else R.drawable.ic_yys_dot_normal)
            }
        }

        /**
         * Runs for each bind of a recycled row, so every part resets views that an earlier post
         * may have changed.
         */
        override fun convert(holder: BaseViewHolder, data: YysOfDynamic) {
            // 设置头像
            val userIconView = holder.getView<ImageView>(R.id.item_yys_dynamic_layout_user_icon_img)
            // Falls back to the default member icon when the creator or its icon is missing.
            GlideUtils.loadUrl(
                imgUrl = data.creator?.userIcon,
                iv = userIconView,
                defaultRes = R.mipmap.ic_member_default_icon
            )
            holder.setText(R.id.item_yys_dynamic_layout_user_nickname_txt, data.creator?.displayNickName())
            val cocs = data.circleLst
            val creatorSameWithMe = AppConstants.userID == data.creator?.userId
            val mTagFlowLayout = holder.getView<TagFlowLayout>(R.id.item_yys_dynamic_layout_circle_tags)
            // Recycled rows may still hold another post's tags, so they are cleared before
            // deciding.
            if (mTagFlowLayout.childCount > 0) {
                mTagFlowLayout.removeAllViews()
            }
            // Circle tags show only when the adapter allows them, the current user created the
            // post and the post has circles.
            if (showCocTag && creatorSameWithMe && !cocs.isNullOrEmpty()) {
                mTagFlowLayout.visibility = View.VISIBLE
                val mAdapter = MyTagAdapter()
                // A negative max select count is passed to the tag layout.
                mTagFlowLayout.maxSelectCount = -1
                mTagFlowLayout.adapter = mAdapter
                cocs.forEach {
                    mAdapter.addTagToLast(
                        tagItem = TagItem(title = it.title ?: "")
                    )
                }
                mAdapter.notifyDataChanged()

            } else {
                mTagFlowLayout.visibility = View.GONE
            }
            // 设置24小时可见标记
            holder.setVisible(
                R.id.item_yys_dynamic_layout_24_tag_view,
                data.is24Visible
            )
            // The whole gallery hides when there are no images.
            val mRlBannerWarp = holder.getView<View>(R.id.item_yys_dynamic_layout_img_warp)
            val thisImgLst = data.imgList
            val len = thisImgLst?.size ?: 0
            if (len > 0) {
                if (mRlBannerWarp.visibility != View.VISIBLE) {
                    mRlBannerWarp.visibility = View.VISIBLE
                }
                // 设置banner相关
                val mCircleAdapter = BaseBinderAdapter()
                // A fresh image adapter is built on each bind; tapping image n opens the browser
                // for this post at index n.
                mCircleAdapter.addItemBinder(String::class.java, YysOfDynamicImgHolder(), null)
                val mRV = holder.getView<RecyclerView>(R.id.item_yys_dynamic_layout_img_rv)
                mCircleAdapter.setOnItemClickListener { _, _, postion ->
                    context.startActivity(
                        YysOfPicBrowseActivity.createIntent(
                            context,
                            data,
                            postion
                        )
                    )
                }
                mRV.adapter = mCircleAdapter
                if (thisImgLst != null) {
                    val mSrcList = ArrayList<Any>()
                    for (imgUrl in thisImgLst) {
                        mSrcList.add(imgUrl)
                    }
                    mCircleAdapter.setNewInstance(mSrcList)
                }

                val mIndLayout =
                    holder.getView<LinearLayout>(R.id.item_yys_dynamic_layout_indicator_lay)
                // One dot per image.
                initIndicator(mIndLayout, mCircleAdapter.itemCount, context)

                // A new scroll helper on each bind; selected gallery items update the dots through
                // weak references to this binder and the layout.
                val mScaleHelper = GalleryScrollHelper()
                mScaleHelper.attach(
                    mRV,
                    ImageItemSelectListener(WeakReference(this), WeakReference(mIndLayout))
                )
                // Indicator is shown only for two or more images.
                val indicatorVisibility = if (len >= 2) View.VISIBLE else View.GONE
                if (mIndLayout.visibility != indicatorVisibility) {
                    mIndLayout.visibility = indicatorVisibility
                }
            } else {
                if (mRlBannerWarp.visibility != View.GONE) {
                    mRlBannerWarp.visibility = View.GONE
                }
            }
            // 设置文字
            holder.getView<ExpandableTextView>(R.id.item_yys_dynamic_layout_content_tv).content =
                data.emojiTitleStr
            // 设置位置信息
            val locationTxt = data.location?.trim()?.toString() ?: ""
            // Location text is trimmed and hidden when blank or missing.
            holder.setText(R.id.item_yys_dynamic_layout_location_txt, locationTxt)
            holder.setVisible(R.id.item_yys_dynamic_layout_location_txt, locationTxt.isNotBlank())
            // 设置发布时间
            holder.setText(R.id.item_yys_dynamic_layout_time_txt, data.timeFormatStr())
            // 设置一级、二级回复列表
            val mRecyclerView = YysOfMsgAdapter()
                .apply {
                    // Three providers, chosen by message itemType: first-level comment,
                    // second-level reply and separator.
                    addItemProvider(YysOfMsg1Holder())
                    addItemProvider(YysOfMsg2Holder())
                    addItemProvider(YysOfMsgDividerHolder())
                }
            // One listener for both taps and long presses; it captures the row's adapter position
            // at bind time for the fragment callbacks.
            val itemClickListener = MsgItemClickListener(
                data,
                wrCallback,
                holder.adapterPosition,
                WeakReference(mRecyclerView)
            )
            mRecyclerView.setOnItemClickListener(itemClickListener)
            mRecyclerView.setOnItemLongClickListener(itemClickListener)

            val rvList = holder.getView<RecyclerView>(R.id.item_yys_dynamic_layout_msg_rv)
            rvList.adapter = mRecyclerView
            // 设置赞列表
            val zanLst = data.msgLstOfZan
            // Liker avatars are rebuilt from scratch on each bind.
            val likeWarpLay = holder.getView<LinearLayout>(R.id.item_yys_dynamic_layout_zan_item_layout)
            likeWarpLay.removeAllViews()
            val likeDividerViw = holder.getView<View>(R.id.item_yys_dynamic_layout_dive_1)
            if (zanLst.isNullOrEmpty()) {
                likeDividerViw.visibility = View.GONE
                holder.setImageResource(
                    R.id.item_yys_dynamic_layout_zan_img,
                    R.mipmap.item_dynamic_item_bottom_zan_1_img
                )
            } else {
                likeDividerViw.visibility = View.VISIBLE

                var iHaveZan: YysOfMsg? = null
                zanLst.forEachIndexed { idx, zanMsg ->
                    val curAva = CircleImageView(context)
                    // Each avatar is 22dp square; after the first, a negative 4dp left margin
                    // makes them overlap.
                    val mLLP = LinearLayout.LayoutParams(
                        getDpInt(22F),
                        getDpInt(22F)
                    )
                    val canOverlap = if (idx == 0) 0F else 4F
                    mLLP.leftMargin = -1 * getDpInt(canOverlap)
                    likeWarpLay.addView(curAva, mLLP)

                    val zaner = zanMsg.creator
                    if (zaner != null) {
                        val tmpUserIconUrl = zaner.userIcon
                        LogUtil.i(
                            MY_TAG,
                            "convert(),tmpUserIconUrl=${tmpUserIconUrl}"
                        )
                        GlideUtils.loadUrl(
                            imgUrl = tmpUserIconUrl,
                            iv = curAva,
                            defaultRes = R.mipmap.ic_member_default_icon
                        )
                        // Any liker matching the current user switches the like icon to its liked
                        // state.
                        if (zaner.userId == AppConstants.userID) {
                            iHaveZan = zanMsg
                        }
                    }
                }
                if (iHaveZan != null) {
                    holder.setImageResource(
                        R.id.item_yys_dynamic_layout_zan_img,
                        R.mipmap.item_dynamic_img_zan_img
                    )
                } else {
                    holder.setImageResource(
                        R.id.item_yys_dynamic_layout_zan_img,
                        R.mipmap.item_dynamic_item_bottom_zan_1_img
                    )
                }
            }

            // Flattens comments: each first-level comment is followed by its replies. Example: A
            // with replies r1, r2, then B gives A, sep, r1, sep, r2, sep, B.
            val tmpLstForMsg = ArrayList<YysOfMsg>()
            val firstMsgLst = data.msgOfCommentFirst
            // Both lists are sorted in place before grouping, so replies appear in sorted order
            // under each comment.
            Collections.sort(firstMsgLst)
            val secondMsgLst = data.msgOfCommentSecond
            Collections.sort(secondMsgLst)
            LogUtil.i(
                MY_TAG,
                "convert(),zanLst.size=${zanLst?.size},firstMsgLst.size=${firstMsgLst.size},secondMsgLst.size=${secondMsgLst.size}"
            )
            firstMsgLst.forEach { oneMsg ->
                if (mRecyclerView.data.size > 0 || tmpLstForMsg.size > 0) {
                    // Separator between first-level groups, not before the first one.
                    tmpLstForMsg.add(YysOfMsg.createSepLine())
                }
                tmpLstForMsg.add(oneMsg)
                val tmpMsgLst = secondMsgLst
                    .filter {
                        // A reply belongs under a comment when it answers it directly or names it
                        // as parent; a reply matching no first-level comment is not shown.
                        it.replyId == oneMsg.id || it.parentMsgId == oneMsg.id
                    }
                if (tmpMsgLst.isNotEmpty()) {
                    for (idx in tmpMsgLst.indices) {
                        val tmpSecondMsg = tmpMsgLst[idx]
                        // Each reply gets its own separator before it.
                        tmpLstForMsg.add(YysOfMsg.createSepLine())
                        tmpLstForMsg.add(tmpSecondMsg)
                    }
                }
            }
            mRecyclerView.setNewInstance(tmpLstForMsg)

            val mDeleteImgView = holder.getView<ImageView>(R.id.item_yys_dynamic_layout_more_img)
            val curManagerUid = AppConstants.userID
            val manager = data.creator?.userId ?: ""
            // The more button shows only on posts created by the current user.
            mDeleteImgView.visibility = if (curManagerUid == manager) View.VISIBLE else View.GONE
            // Local sample posts hide the like and comment controls because they have no server
            // record.
            if (data.tmpIsLocalData) {
                holder.setVisible(R.id.item_yys_dynamic_layout_zan_img, false)
                holder.setVisible(R.id.item_yys_dynamic_layout_comment_txt, false)
            } else {
                holder.setVisible(R.id.item_yys_dynamic_layout_zan_img, true)
                holder.setVisible(R.id.item_yys_dynamic_layout_comment_txt, true)
            }
        }

        /**
         * Holds both targets weakly and does nothing once the indicator layout has been collected.
         */
        private class ImageItemSelectListener(
            val wrHolder: WeakReference<YysOfDynamicHolder>,
            val wrLayout: WeakReference<LinearLayout>
        ) : OnGalleryItemSelectedListener {
            override fun onItemSelected(
                recyclerView: RecyclerView?,
                itemView: View?,
                position: Int
            ) {
                val mLay = wrLayout.get() ?: return
                val mHolder = wrHolder.get()
                mHolder?.updateDotsChanged(mLay, position)
            }

        }

        /**
         * Forwards taps on comment rows to the fragment for the post bound at itemPos.
         */
        private class MsgItemClickListener(
            val dynamic: YysOfDynamic,
            val wrCb: WeakReference<OnYysOfDynamicOpCallback>,
            val itemPos: Int,
            val wrAdapter: WeakReference<YysOfMsgAdapter>
        ) : OnItemClickListener, OnItemLongClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val tmpAdapter = wrAdapter.get() ?: return
                val itemMsg = tmpAdapter.getItem(position) as? YysOfMsg ?: return
                // Separator rows do nothing.
                if (itemMsg.itemType == YysOfMsg.MsgType.SEP_LINE.dbValue) {
                    return
                }
                val mCb = wrCb.get() ?: return
                mCb.onItemClickByMsgItem(dynamic, itemMsg, itemPos)
            }

            /**
             * Returns true on every path, so long presses are always consumed, including on
             * separators or once references are gone.
             */
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ): Boolean {
                val tmpAdapter = wrAdapter.get() ?: return true
                val itemMsg = tmpAdapter.getItem(position) as? YysOfMsg ?: return true
                if (itemMsg.itemType == YysOfMsg.MsgType.SEP_LINE.dbValue) {
                    return true
                }
                val mCb = wrCb.get() ?: return true
                mCb.onItemLongClickByMsgItem(dynamic, itemMsg, itemPos, view)
                return true
            }

        }
    }

    // Chooses the provider by each message's itemType; a type with no registered provider has no
    // layout.
    private class YysOfMsgAdapter() : BaseProviderMultiAdapter<YysOfMsg>() {
        override fun getItemType(data: List<YysOfMsg>, position: Int): Int {
            return data[position].itemType
        }
    }

    private class YysOfDynamicDividerHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId(): Int {
            return R.layout.item_yys_dynamic_divider_layout
        }

        /**
         * The divider layout needs no data.
         */
        override fun convert(holder: BaseViewHolder, data: DividerItem) {
        }
    }

    private class YysOfDynamicImgHolder : QuickItemBinder<String>() {
        override fun getLayoutId(): Int {
            return R.layout.item_yys_dynamic_rv_img_layout
        }

        /**
         * Each item is an image URL, shown with a placeholder.
         */
        override fun convert(holder: BaseViewHolder, data: String) {
            val tmpImgV = holder.getView<ImageView>(R.id.item_yys_dynamic_rv_img)
            GlideUtils.loadUrl(
                data,
                tmpImgV,
                R.mipmap.img_place_hold_rec_remark
            )
        }
    }


    private class YysOfMsg1Holder : BaseItemProvider<YysOfMsg>() {
        override val itemViewType: Int
            get() = YysOfMsg.MsgType.LEVEL_1.dbValue
        override val layoutId: Int = R.layout.item_yys_dynamic_msg_layout_1

        /**
         * First-level comment: author nickname and text.
         */
        override fun convert(helper: BaseViewHolder, item: YysOfMsg) {
            helper.setText(R.id.item_yys_dynamic_msg_layout_1_user_nickname_txt, item.creator?.displayNickName())
            helper.setText(R.id.item_yys_dynamic_msg_layout_1_content_txt, item.emojiTitleStr)
        }
    }

    private class YysOfMsg2Holder : BaseItemProvider<YysOfMsg>() {
        override val itemViewType: Int
            get() = YysOfMsg.MsgType.LEVEL_2.dbValue
        override val layoutId: Int = R.layout.item_yys_dynamic_msg_layout_2

        /**
         * Second-level reply: author, addressee and text.
         */
        override fun convert(helper: BaseViewHolder, item: YysOfMsg) {
            helper.setText(R.id.item_yys_dynamic_msg_layout_1_user_nickname_txt, item.creator?.displayNickName())
            helper.setText(R.id.item_yys_dynamic_msg_layout_2_rec_nickname_txt, item.receiver?.displayNickName())
            helper.setText(R.id.item_yys_dynamic_msg_layout_1_content_txt, item.emojiTitleStr)
        }
    }


    private class YysOfMsgDividerHolder : BaseItemProvider<YysOfMsg>() {
        override val itemViewType: Int
            get() = YysOfMsg.MsgType.SEP_LINE.dbValue
        override val layoutId: Int = R.layout.item_yys_dynamic_msg_layout_divider

        override fun convert(helper: BaseViewHolder, item: YysOfMsg) {

        }
    }

    // Tag views are inflated without a parent from the application context.
    private class MyTagAdapter : TagAdapter<TagItem>() {
        override fun getView(parent: FlowLayout?, position: Int, t: TagItem?): View {
            val view = LayoutInflater.from(AppConstants.context).inflate(
                R.layout.item_circle_divider_layout_tag,
                null
            )
            if (t != null) {
                val circleCategoryTxt = view.findViewById<TextView>(R.id.item_circle_hot_layout_tag_txt)
                val tmpTag = t.title
                // Titles under 6 characters show in full; longer ones keep the first 5 characters
                // plus an ellipsis, so "abcdefg" becomes "abcde...".
                circleCategoryTxt.text = if (tmpTag.length < 6) tmpTag else tmpTag.subSequence(0, 5)
                    .toString() + "..."
            }

            return view
        }
    }
}
