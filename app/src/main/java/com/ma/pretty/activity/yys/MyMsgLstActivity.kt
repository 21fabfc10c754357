/*
 * Shows the user's messages as a paged list with a divider row between each pair of messages, and
 * lets the user delete a message by swiping it and confirming. startLoadData requests one page,
 * stores the response in mLastTmpResp and passes it to handRespResult, which appends the rows to
 * the adapter; its final callback then sets the loading, retry, empty and load-more states. The
 * load-more listener reads mLastTmpResp and pageIndex to decide whether to fetch the next page. A
 * delete goes from the swipe menu to a confirm dialog, then to handBtnByRemove, which removes the
 * message and one neighbouring divider.
 */
package com.ma.pretty.activity.yys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActMyMsgLstBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.yys.RespForMsgLstResult
import com.ma.pretty.model.yys.YysOfMsg
import com.ma.pretty.utils.GlideUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MyMsgLstActivity : SuperActivityByDefaultActionBar<ActMyMsgLstBinding>(), View.OnClickListener,
    SwipeMenuCreator, OnItemMenuClickListener {

    companion object {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, MyMsgLstActivity::class.java)
        }
    }


    /**
     * Holds the last response that arrived; it stays null until the first request succeeds, so the
     * load-more listener does nothing before then, and a failed request leaves the previous page's
     * value in place.
     */
    private var mLastTmpResp: RespForMsgLstResult? = null

    /**
     * The highest page actually added to the list, not the page being requested; handRespResult
     * raises it only after appending. So if page 2 fails or comes back empty, it stays 1 and the
     * next load-more asks for page 2 again.
     */
    private val pageIndex = AtomicInteger(1)

    /**
     * The adapter holds both YysOfMsg and DividerItem objects, and each class is bound to its own
     * binder here.
     */
    private val mAdapter = MyMsgAdapter().apply {
        addItemBinder(YysOfMsg::class.java, MyMsgHolder(), null)
        addItemBinder(DividerItem::class.java, MyMsgDividerHolder(), null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        abSetTitleTextStr("消息")

        mBinding.actPubRv.setSwipeMenuCreator(this)
        mBinding.actPubRv.setOnItemMenuClickListener(this)

        mAdapter.loadMoreModule.apply {
            // Load-more starts on its own when the user scrolls to the end, but not when the first
            // page is too short to fill the screen.
            isEnableLoadMoreIfNotFullPage = false
            isAutoLoadMore = true
            setOnLoadMoreListener {
                if (null != mLastTmpResp) {
                    if (mLastTmpResp!!.isEnd) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        startLoadData(pageIndex.get() + 1, "上拉加载更多~")
                    }
                }
            }
        }

        mBinding.actPubRv.adapter = mAdapter

        startLoadData(pageIndex.get(), "onCreate()")
    }

    /**
     * No menu items are added for rows with no message behind them: an empty list, header rows,
     * positions past the data, or divider rows. So only message rows can be swiped open.
     */
    override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
        if (mAdapter.data.isEmpty()) {
            return
        }
        if (mAdapter.hasHeaderLayout()) {
            if (position < mAdapter.headerLayoutCount) {
                return
            }
        }

        if (position >= mAdapter.data.size) {
            return
        }

        if (mAdapter.getItem(position) is DividerItem) {
            return
        }

        // 右侧添加删除按钮
        val item: SwipeMenuItem = SwipeMenuItem(getThis())
            .setWidth(getDpInt(70f))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setBackground(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.shape_trans_orange_bg, null
                )
            )
            .setImage(ContextCompat.getDrawable(getThis(), R.mipmap.icon_yys_msg_remove))
            .setTextColor(Color.WHITE)
        // This is the only button on the right side, so it has index 0, which is the index
        // onItemClick checks.
        rightMenu?.addMenuItem(item)

    }

    override fun onItemClick(menuBridge: SwipeMenuBridge?, adapterPosition: Int) {
        if (null == menuBridge) {
            return
        }
        // The menu is closed before handling the click, so it does not stay open behind the
        // confirm dialog.
        menuBridge.closeMenu()
        if (menuBridge.direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            if (menuBridge.position == 0) {
                handMenuByRemove(adapterPosition)
            }
        }
    }

    override fun inflateBodyViewBinding(): ActMyMsgLstBinding {
        return ActMyMsgLstBinding.inflate(layoutInflater)
    }

    private fun handMenuByRemove(adapterPosition: Int) {
        val rawSize = mAdapter.data.size
        if (rawSize == 0 || adapterPosition < 0 || adapterPosition >= rawSize) {
            return
        }
        // This cast relies on onCreateMenu giving no menu to divider rows, so any position that
        // reaches here holds a message.
        val msgItem = mAdapter.getItem(adapterPosition) as YysOfMsg
        showConfirmDialogByRemove(msgItem, "确认要删除『${msgItem.creator?.displayNickName()}』这条消息吗？")
    }

    private fun showConfirmDialogByRemove(msgItem: YysOfMsg, tipsMsg: String) {
        val dialog = IpConfirmDialog.create(supportFragmentManager)
        dialog.mPublicConfirmModel = PublicConfirmModel(
            tipsMsg, ""
        )

        // The right button deletes the captured message object, not its position, and then
        // dismisses the dialog; the left button only dismisses it.
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onConfirmRightClick() {
                this@MyMsgLstActivity.handBtnByRemove(msgItem)
                dialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onDisplayed() {}

            override fun onDismissed(bundle: Bundle?) {
                super.onDismissed(bundle)
            }
        }
        dialog.startShow()
    }


    private fun startLoadData(newPageIndex: Int, from: String) {
        LogUtil.i(TAG, "startLoadData(),newPageIndex=$newPageIndex,from=$from")
        // The last lambda runs after either the success or the error lambda, and it reads this
        // flag to know which of them ran.
        val requestSuc = AtomicBoolean(false)
        launchStart({
                    HttpService.listUserMessage(newPageIndex)
                },
                {
                    requestSuc.set(true)
                    mLastTmpResp = it
                    handRespResult(newPageIndex)
                },
                {
                    requestSuc.set(false)
                    LogUtil.e(TAG, "startLoadData_error(),errMsg=${it.message}")
                    // Only a failed first page shows the retry view; a failed later page is
                    // reported through loadMoreFail in the final block.
                    if (newPageIndex == 1) {
                        showRetryView()
                    }
                },
                {
                    showLoadingView()
                },
                {
                    closeLoadingView()
                    if (requestSuc.get()) {
                        hideRetryView()
                        if (newPageIndex > 1) {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        }

                        // After a successful request the adapter can still be empty, for example
                        // when page 1 returns no items, because handRespResult then returns before
                        // adding anything.
                        if (mAdapter.data.isNullOrEmpty()) {
                            showEmptyView()
                        } else {
                            hideEmptyView()
                        }
                    } else {
                        if (newPageIndex > 1) {
                            mAdapter.loadMoreModule.loadMoreFail()
                        }
                        hideEmptyView()
                        if (newPageIndex == 1) {
                            showRetryView()
                        }
                    }

                    // Once the server reports the end, load-more is switched off and marked as
                    // ended, so no further page requests start.
                    if (null != mLastTmpResp) {
                        if (mLastTmpResp!!.isEnd) {
                            mAdapter.loadMoreModule.isEnableLoadMore = false
                            mAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    }
                })
    }

    /**
     * Adds one page of messages to the adapter and puts a DividerItem before every message except
     * the first row of the whole list. For example, page 1 with 3 messages gives M,D,M,D,M; page 2
     * with 2 messages then appends D,M,D,M, since the adapter is no longer empty. An empty page
     * returns early, so on page 1 the old rows are not cleared.
     */
    fun handRespResult(newPageIndex: Int) {
        val tmpLst = mLastTmpResp?.lists
        if (null == tmpLst || tmpLst.isEmpty()) {
            LogUtil.i(TAG, "handRespResult(),tmpLst is empty")
            return
        }

        if (newPageIndex == 1) {
            // On page 1 the adapter gets a new list, so a reload replaces the rows instead of
            // adding to them.
            mAdapter.setNewInstance(ArrayList())
        }
        val tmpNewLst = ArrayList<Any>()
        tmpLst.forEach {
            // 每条消息之间插入分隔项
            if (mAdapter.data.size > 0 || tmpNewLst.isNotEmpty()) {
                tmpNewLst.add(DividerItem())
            }
            tmpNewLst.add(it)
        }
        mAdapter.addData(tmpNewLst)

        this.pageIndex.set(newPageIndex)
    }

    /**
     * Deletes the message on the server and, only if the result is true, removes it from the list
     * along with one divider, so dividers never pile up or lead the list. The message is found
     * with indexOf, not by its old position. The row with the higher index is removed first, so
     * the lower index still points to the right row. Example: for M0,D,M1, deleting M1 at index 2
     * removes 2 and then 1; deleting M0 at index 0 removes 1 and then 0.
     */
    private fun handBtnByRemove(msgItem: YysOfMsg) {
        launchStart({ HttpService.delDyMsg(msgItem.id, false) },
            {
                if (it == true) {
                    val idx = mAdapter.data.indexOf(msgItem)
                    if (idx > 0 && mAdapter.data[idx - 1] is DividerItem) {
                        mAdapter.removeAt(idx)
                        mAdapter.removeAt(idx - 1)
                    } else if (idx >= 0 && idx + 1 < mAdapter.data.size && mAdapter.data[idx + 1] is DividerItem) {
                        mAdapter.removeAt(idx + 1)
                        mAdapter.removeAt(idx)
                    } else if (idx >= 0) {
                        mAdapter.removeAt(idx)
                    }
                }
            }, {
                LogUtil.e(TAG, "handBtnByRemove_error(),errMsg=${it.message}")
            })
    }

    override fun onClick(v: View?) {}

    /**
     * Implementing LoadMoreModule is what makes the adapter provide the loadMoreModule used for
     * paging.
     */
    private class MyMsgAdapter : BaseBinderAdapter(), LoadMoreModule {

    }

    /**
     * Binds a message row: the sender's icon and name, the content text, the time, and the
     * thumbnail of the first image.
     */
    private class MyMsgHolder : QuickItemBinder<YysOfMsg>() {
        override fun convert(holder: BaseViewHolder, data: YysOfMsg) {

            val iconView = holder.getView<ImageView>(R.id.item_yys_msg_icon_view)
            GlideUtils.loadUrl(data.creator?.userIcon, iconView, R.mipmap.default_head)
            holder.setText(R.id.item_yys_msg_nick_name_view, data.creator?.displayNickName())

            val contentView = holder.getView<TextView>(R.id.item_yys_msg_content_view)
            contentView.text = data.emojiTitleStr

            // 当年的消息不显示年份
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val createTimeCal = Calendar.getInstance().apply {
                timeInMillis = data.createTime
            }
            val createTimeByFormat = if (currentYear == createTimeCal.get(Calendar.YEAR)) {
                DateUtil.formatDate(data.createTime, "MM月dd日 HH:mm")
            } else {
                DateUtil.formatDate(data.createTime, "yyyy年MM月dd日 HH:mm")
            }
            holder.setText(R.id.item_yys_msg_time_view, createTimeByFormat)

            val firstImgOfDynamic = data.firstImgOfDynamic
            val dynamicImg = holder.getView<ImageView>(R.id.item_yys_msg_target_dynamic_thumb_view)
            // The image is cleared when there is no thumbnail, so a recycled row does not keep the
            // picture from an earlier message.
            if (null != firstImgOfDynamic) {
                GlideUtils.loadUrl(firstImgOfDynamic, dynamicImg)
            } else {
                dynamicImg.setImageDrawable(null)
            }

            val actionThumbView = holder.getView<ImageView>(R.id.item_yys_msg_thumb_action_view)
            // For type 1 the action icon replaces the text. INVISIBLE rather than GONE keeps both
            // views' space, so the row layout does not shift.
            if (data.type == 1) {
                actionThumbView.visibility = View.VISIBLE
                contentView.visibility = View.INVISIBLE
            } else {
                actionThumbView.visibility = View.INVISIBLE
                contentView.visibility = View.VISIBLE
            }
        }

        override fun getLayoutId(): Int = R.layout.item_yys_msg_holder

    }

    /**
     * Divider rows have no data to bind; they only inflate their layout.
     */
    private class MyMsgDividerHolder : QuickItemBinder<DividerItem>() {
        override fun convert(holder: BaseViewHolder, data: DividerItem) {}

        override fun getLayoutId(): Int = R.layout.item_yys_msg_divier_holder

    }
}
