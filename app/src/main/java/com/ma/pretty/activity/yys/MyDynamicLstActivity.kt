/*
 * Shows the user's own posts as a paged list grouped under year headings, with an edit mode for
 * picking rows to delete or to change their visibility. startLoadData fetches one page, stores it
 * in mLastTmpResp and hands it to handRespResult, which adds divider and year-title rows and
 * appends everything to the adapter, whose three binders draw posts, dividers and titles.
 * pageIndex, mLastTmpResp and yearMap are shared by the first load, load-more and reloads. Edit
 * mode is tracked through the bottom bar's visibility and the tmpIsEditMode and tmpIsChecked flags
 * on each post, which the post binder reads when it draws.
 */
package com.ma.pretty.activity.yys

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.csdn.roundview.RoundTextView
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActMyDynamicLstBinding
import com.ma.pretty.fg.common.IpConfirmDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.DividerItem
import com.ma.pretty.model.common.MyBaseBinderAdapter
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.yys.RespForDynamicLstResult
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 我的动态列表
 */
class MyDynamicLstActivity : SuperActivityByDefaultActionBar<ActMyDynamicLstBinding>(),
    View.OnClickListener, OnItemChildClickListener, OnItemClickListener {
    companion object {
        /**
         * Builds the intent that opens this screen; it carries no extras, so a new screen starts
         * from page 1.
         */
        fun createIntent(ctx: Context): Intent = Intent(ctx, MyDynamicLstActivity::class.java)
    }

    // 分页 index
    private val pageIndex = AtomicInteger(1)

    //最后请求的临时响应结果
    private var mLastTmpResp: RespForDynamicLstResult? = null

    // 年份标题缓存
    private val yearMap = mutableMapOf<String, MyDynamicItemTitle>()

    /**
     * The list mixes three row classes, each drawn by its own binder; only YysOfDynamic rows react
     * to the item and child click handlers below.
     */
    private val mAdapter: MyBaseBinderAdapter = MyBaseBinderAdapter().apply {
        addItemBinder(YysOfDynamic::class.java, MyDynamicHolder(), null)
        addItemBinder(DividerItem::class.java, MyDynamicDividerHolder(), null)
        addItemBinder(MyDynamicItemTitle::class.java, MyDynamicItemTitleHolder(), null)
    }

    /**
     * 处理响应结果
     *
     * @param newPageIndex 新的页码值
     */
    private fun handRespResult(newPageIndex: Int) {
        // Works on the response startLoadData just stored; with none stored it changes nothing,
        // not even the page-1 clear.
        val curTmpResp: RespForDynamicLstResult = mLastTmpResp ?: return

        val tmpLst: List<YysOfDynamic>? = curTmpResp.lists
        // Page 1 replaces all rows, so a reload from page 1 rebuilds the dividers and year titles
        // from scratch, and an empty page 1 leaves the list empty.
        if (newPageIndex == 1) {
            mAdapter.setNewInstance(ArrayList())
            yearMap.clear()
        }
        if (tmpLst.isNullOrEmpty()) {
            LogUtil.i(TAG, "handRespResult(),tmpLst is empty")
            return
        }

        // 待添加的条目（含分隔线和年份标题）
        val tmpLst2 = ArrayList<Any>()
        // 年份头构建过程
        var lastYear = 0
        // curYear is the device's current year; the separate calendar is reused to read each
        // item's year from its createTime in milliseconds.
        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        val calendar = Calendar.getInstance()
        // Rows loaded while the edit bar shows join edit mode.
        val isEditMode = mBinding.actMyDBottomLayout.visibility == View.VISIBLE
        tmpLst.forEach { item ->
            item.tmpIsEditMode = isEditMode
            calendar.timeInMillis = item.createTime
            val year = calendar.get(Calendar.YEAR)
            // Only a change from the previous item's year can add a title. Example: items from
            // this year, then two from year Y-1, then one from Y-2 become: this year's items,
            // divider, title Y-1, both Y-1 items, divider, title Y-2, its item.
            if (lastYear != year) {
                lastYear = year
                // Items from the current year never get a title row. A list holding only this
                // year's posts shows no year header. A year already titled on an earlier page
                // gets no second title.
                if (year != curYear && !yearMap.containsKey("${year}年")) {
                    // A divider goes only above a title that has rows before it, either already in
                    // the adapter or earlier in this batch, so a title at the very top has none.
                    if (mAdapter.data.size > 0 || tmpLst2.size > 0) {
                        tmpLst2.add(DividerItem())
                    }
                    val title = MyDynamicItemTitle("${year}年")
                    yearMap[title.title] = title
                    tmpLst2.add(title)
                }
            }
            tmpLst2.add(item)
        }

        // Titles and dividers live in the adapter data too, so adapter positions do not match
        // indices in the response list.
        mAdapter.addData(tmpLst2)

        // The page index advances only after a non-empty page has been appended. A null or empty
        // list returns earlier and leaves the index unchanged.
        pageIndex.set(newPageIndex)
    }

    //删除前确认
    private fun showConfirmDialogByRemove() {
        // Collects checked posts by scanning every adapter position; title and divider rows fail
        // the type check and are skipped.
        val delItemLst = ArrayList<YysOfDynamic>()
        for (i in 0..<mAdapter.data.size) {
            val item = mAdapter.getItem(i)
            val model = if (item is YysOfDynamic) item else null
            if (model != null && model.tmpIsChecked) {
                delItemLst.add(model)
            }
        }
        if (delItemLst.isEmpty()) {
            MyToastUtil.showInfoToast("请选择要删除的动态~")
            return
        }

        // Example: three checked posts give a message asking to delete 3 items.
        val msg = "确认要删除选中的" + delItemLst.size + "条数据吗？"

        val dialog =
            IpConfirmDialog.create(supportFragmentManager)
        dialog.mPublicConfirmModel =
            PublicConfirmModel(
                msg, "删除后将不可恢复"
            )
        dialog.mOnPublicConfirmEventListener = object :
            OnPublicConfirmEventListener {
            // The right button confirms; the list captured when the dialog was built is what gets
            // deleted.
            override fun onConfirmRightClick() {
                handBtnByRemove(delItemLst)
                dialog.dismiss()
            }

            override fun onConfirmLeftClick() {
                super.onConfirmLeftClick()
                dialog.dismiss()
            }

            override fun onDisplayed() {
            }
        }
        dialog.startShow()
    }

    // opMode：要设置的可见性类型
    private fun showConfirmDialogByUpdate(opMode: Int) {
        val lstItems = ArrayList<YysOfDynamic>()
        for (i in 0..<mAdapter.data.size) {
            val item = mAdapter.getItem(i)
            val model = if (item is YysOfDynamic) item else null
            if (model != null && model.tmpIsChecked) {
                lstItems.add(model)
            }
        }
        if (lstItems.isEmpty()) {
            MyToastUtil.showInfoToast("请选择要修改的动态~")
            return
        }

        // Unlike removal, visibility changes go straight to the request without a confirmation
        // dialog.
        handBtnByUpdate(lstItems, opMode)
    }

    private fun startLoadData(newPageIndex: Int, from: String) {
        LogUtil.i(TAG, "startLoadData(),newPageIndex=$newPageIndex,from=$from")
        // 标记是否获得正常的响应
        val requestSuc = AtomicBoolean(false)
        launchStart(
            { HttpService.listMyDynamic(newPageIndex) },
            {
                requestSuc.set(true)
                // Stored before handRespResult runs because that method reads the response from
                // this field, not from a parameter.
                mLastTmpResp = it
                handRespResult(newPageIndex)
            },
            {
                requestSuc.set(false)
                LogUtil.e(TAG, "startLoadData_error(),errMsg=" + it.message)
                // Only a failed first page shows the retry view; later pages report failure
                // through the load-more footer.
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
                    // loadMoreComplete applies only to pages fetched by load-more; a page-1 load
                    // does not go through the footer.
                    if (newPageIndex > 1) {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The empty view reflects the whole adapter, so an empty later page does not
                    // show it once rows exist.
                    if (mAdapter.data.isEmpty()) {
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

                // Checked after both outcomes; a failed request leaves the previous response in
                // place, so an earlier isEnd still disables load-more.
                if (mLastTmpResp?.isEnd == true) {
                    mAdapter.loadMoreModule.isEnableLoadMore = false
                    mAdapter.loadMoreModule.loadMoreEnd(true)
                }
            })
    }

    //切换编辑模式
    private fun toggleEditMode(isEditMode: Boolean) {
        // The edit icon and bell give way to the done text, and the bottom bar shown here is also
        // what handRespResult reads to put newly loaded rows in edit mode.
        if (isEditMode) {
            mActionBarViewBinding.layoutActionBarRightIv.visibility = View.GONE
            mActionBarViewBinding.layoutActionBarRightIv2.visibility = View.GONE
            mActionBarViewBinding.layoutActionBarRightTv.visibility = View.VISIBLE
            mBinding.actMyDBottomLayout.visibility = View.VISIBLE
        } else {
            mActionBarViewBinding.layoutActionBarRightIv.visibility = View.VISIBLE
            mActionBarViewBinding.layoutActionBarRightIv2.visibility = View.VISIBLE
            mActionBarViewBinding.layoutActionBarRightTv.visibility = View.GONE
            mBinding.actMyDBottomLayout.visibility = View.GONE
        }
        // Every post is unchecked on both entering and leaving edit mode, so a later delete or
        // update never picks up a selection from an earlier edit session.
        for (i in 0..<mAdapter.data.size) {
            try {
                val model = mAdapter.getItem(i) as? YysOfDynamic
                if (model != null) {
                    model.tmpIsEditMode = isEditMode
                    model.tmpIsChecked = false
                }
            } catch (e: Exception) {
            }
        }
        // A full refresh, since every post row may have changed its edit state.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Rows are removed locally only when the server returns true; any other result leaves the list
     * as it is and shows no message. The broadcast event is handled in executeEvent below, where
     * it reloads page 1.
     */
    private fun handBtnByRemove(itemLst: List<YysOfDynamic>,) {
        launchStart(
            { HttpService.deleteDynamic(itemLst.map { it.id }.toMutableList()) },
            { suc ->
                if (suc == true) {
                    for (item in itemLst) {
                        mAdapter.remove(item)
                    }

                    EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_REMOVED))
                }
            },
            {
                MyToastUtil.showFailToast("删除失败~")
            })
    }

    /**
     * Changes the local posts in place through modifyVisible with the same opMode sent to the
     * server, so the rows are redrawn without a reload.
     */
    private fun handBtnByUpdate(itemLst: List<YysOfDynamic>,opMode: Int) {
        launchStart(
            { HttpService.editDynamic(itemLst.map { it.id }.toMutableList(), opMode) },
            { suc ->
                if (suc == true) {
                    for (i in itemLst.indices) {
                        itemLst[i].modifyVisible(opMode)
                    }
                    mAdapter.notifyDataSetChanged()

                    EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_UPDATED))

                    MyToastUtil.showSucToast("修改成功~")
                } else {
                    MyToastUtil.showFailToast("修改失败~")
                }
            },
            {
                MyToastUtil.showFailToast("修改失败，请稍后再试~")
            })
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // An update only redraws existing rows, while a removal reloads from page 1 so titles,
        // dividers and the page index are rebuilt.
        if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_UPDATED) {
            if (mAdapter.data.size > 0) {
                mAdapter.notifyDataSetChanged()
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_REMOVED) {
            startLoadData(1, "删除了动态")
        }
    }

    /**
     * The left and middle buttons send opMode 0 and 1 through the same update path; the right
     * button deletes after a confirmation.
     */
    override fun onClick(v: View?) {
        if (v == mActionBarViewBinding.layoutActionBarRightIv) {//进入编辑模式
            StatHelper.addStat("mi_myMoment", "mi_myMoment_edit_click")
            toggleEditMode(true)
        } else if (v == mActionBarViewBinding.layoutActionBarRightIv2) {//查看消息列表
            StatHelper.addStat("mi_myMoment", "mi_myMoment_news_click")
            startActivity(MyMsgLstActivity.createIntent(this@MyDynamicLstActivity))
        } else if (v == mActionBarViewBinding.layoutActionBarRightTv) {//切换到正常模式
            toggleEditMode(false)
        } else if (v == mBinding.actMyDBottomLayoutLeft) {//修改可见性
            showConfirmDialogByUpdate(0)
        } else if (v == mBinding.actMyDBottomLayoutMiddle) {//修改可见性
            showConfirmDialogByUpdate(1)
        } else if (v == mBinding.actMyDBottomLayoutRight) {//删除
            showConfirmDialogByRemove()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.addStat("mi_myMoment", "mi_myMoment_view")
        abSetTitleTextStr("我的动态")
        mActionBarViewBinding.apply {
            layoutActionBarRightIv.apply {
                setImageResource(R.mipmap.act_my_dal_edit)
                setColorFilter(Color.BLACK)
                visibility = View.VISIBLE
                setOnClickListener(this@MyDynamicLstActivity)
            }
            layoutActionBarRightIv2.apply {
                setImageResource(R.mipmap.ic_bell_black_48)
                visibility = View.VISIBLE
                setOnClickListener(this@MyDynamicLstActivity)
            }

            layoutActionBarRightTv.apply {
                visibility = View.GONE
                text = "完成"
                setOnClickListener(this@MyDynamicLstActivity)
            }
        }

        mBinding.apply {
            actMyDBottomLayoutLeft.setOnClickListener(this@MyDynamicLstActivity)
            actMyDBottomLayoutMiddle.setOnClickListener(this@MyDynamicLstActivity)
            actMyDBottomLayoutRight.setOnClickListener(this@MyDynamicLstActivity)
        }

        mAdapter.apply {
            addChildClickViewIds(R.id.item_my_dynamic_edit_layout, R.id.item_my_dynamic_edit_cb)
            setOnItemChildClickListener(this@MyDynamicLstActivity)
            setOnItemClickListener(this@MyDynamicLstActivity)
            // Load-more is not offered for a first page that does not fill the screen, and the
            // listener requests the next page only once a response exists and is not marked as the
            // end.
            mAdapter.loadMoreModule.run {
                isEnableLoadMoreIfNotFullPage = false
                isAutoLoadMore = true
                setOnLoadMoreListener {
                    mLastTmpResp?.let { resp ->
                        if (resp.isEnd) {
                            mAdapter.loadMoreModule.loadMoreComplete()
                        } else {
                            startLoadData(pageIndex.get() + 1, "上拉加载更多~")
                        }
                    }
                }
            }
        }

        //加载一次列表
        mBinding.actPubRv.apply {
            adapter = mAdapter
        }
        // pageIndex is still 1 here, so this first load clears the adapter before adding rows.
        startLoadData(pageIndex.get(), "onCreate()")
    }


    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val vId = view.id
        if (vId == R.id.item_my_dynamic_edit_cb || vId == R.id.item_my_dynamic_edit_layout) {
            // Child clicks on title or divider rows fail the cast and are ignored; a post flips
            // its checked flag and only that row is redrawn.
            val model = mAdapter.getItem(position) as? YysOfDynamic ?: return
            model.tmpIsChecked = !model.tmpIsChecked
            mAdapter.notifyItemChanged(position)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only post rows open the detail screen, which receives the post id.
        val model = mAdapter.getItem(position) as? YysOfDynamic ?: return
        StatHelper.addStat("mi_myMoment", "mi_myMoment_item_click")
        startActivity(MyDynamicDetailActivity.createIntent(this@MyDynamicLstActivity, model.id))
    }

    override fun inflateBodyViewBinding(): ActMyDynamicLstBinding {
        return ActMyDynamicLstBinding.inflate(layoutInflater)
    }

    /**
     * Its title text also serves as the yearMap key.
     */
    private data class MyDynamicItemTitle(
        var title: String
    )

    /**
     * Draws one post row from its fields: the private marker shows whenever isAlwaysVisible is
     * false, the thumbnail is the first image URL, and the checkbox area appears only in edit
     * mode.
     */
    open class MyDynamicHolder : QuickItemBinder<YysOfDynamic>() {

        override fun convert(holder: BaseViewHolder, data: YysOfDynamic) {

            holder.setText(R.id.item_my_dynamic_title, data.getEmojiTitleStr())
            holder.setText(R.id.item_my_dynamic_date, DateUtil.formatDate(data.createTime))
            if (data.isAlwaysVisible) {
                holder.setVisible(R.id.item_my_dynamic_private_log, false)
            } else {
                holder.setVisible(R.id.item_my_dynamic_private_log, true)
            }

            val dynamicIv = holder.getView<ImageView>(R.id.item_my_dynamic_iv)
            val dynamicUrl = data.imgList?.firstOrNull()
            // A null list, an empty list or an empty first URL all hide the thumbnail instead of
            // leaving a previous image in a recycled view.
            if (dynamicUrl.isNullOrEmpty()) {
                dynamicIv.visibility = View.GONE
            } else {
                dynamicIv.visibility = View.VISIBLE
                GlideUtils.with(context)?.load(dynamicUrl)?.into(dynamicIv)
            }

            val picTotalTv: TextView = holder.getView<RoundTextView>(R.id.item_my_dynamic_tv)
            // Example: a list of three URLs shows the first as the thumbnail and a label of 共3张; a
            // null list counts as 0 and hides the label.
            val picSize = data.imgList?.size ?: 0
            if (picSize > 0) {
                picTotalTv.visibility = View.VISIBLE
                picTotalTv.text = "共${picSize}张"
            } else {
                picTotalTv.visibility = View.GONE
            }

            val editBtnLayout = holder.getView<View>(R.id.item_my_dynamic_edit_layout)
            if (data.tmpIsEditMode) {
                editBtnLayout.visibility = View.VISIBLE
                val tBtn = holder.getView<ToggleButton>(R.id.item_my_dynamic_edit_cb)
                // The toggle state is set from the model on every bind, so recycled views never
                // keep another row's check.
                tBtn.isChecked = data.tmpIsChecked
            } else {
                editBtnLayout.visibility = View.GONE
            }
        }

        override fun getLayoutId(): Int = R.layout.item_my_dynamic

    }

    /**
     * Inflates a fixed divider layout; there is nothing to bind.
     */
    private class MyDynamicDividerHolder : QuickItemBinder<DividerItem>() {
        override fun getLayoutId(): Int = R.layout.item_divider

        override fun convert(holder: BaseViewHolder, data: DividerItem) {
        }

    }

    private class MyDynamicItemTitleHolder : QuickItemBinder<MyDynamicItemTitle>() {
        override fun getLayoutId(): Int = R.layout.item_my_dynamic_title

        override fun convert(holder: BaseViewHolder, data: MyDynamicItemTitle) {
            // Shows the year text that handRespResult built for this title.
            holder.setText(R.id.item_my_dynamic_title_tv, data.title)
        }

    }
}
