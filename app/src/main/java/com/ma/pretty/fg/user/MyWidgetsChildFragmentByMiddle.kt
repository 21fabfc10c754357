/*
 * Lists the medium desk widgets now placed on the home screen, one row per appWidgetId, and lets
 * the user tap one of three slots in a row to open the friend manager dialog for it. startLoadData
 * reads the widget ids, builds a DeskUAppWidgetInfo per id, calls autoBindFriend for ids whose
 * config is empty, then gives the list to the adapter and switches the empty view. It runs on
 * initViews and again whenever a friend-choice event for the MIDDLE size arrives.
 * MiddleWidgetHolder draws each row. Its convert starts one coroutine per holder, cancelling the
 * previous one, which reads the friend config, fetches photos on the IO dispatcher and paints the
 * three slots by position and direction.
 */
package com.ma.pretty.fg.user

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.desku.DeskUAppWidgetBase
import com.ma.pretty.assembly.desku.DeskUAppWidgetMiddle
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.core.AppConstants
import com.ma.pretty.databinding.FgMyWidgetsChildBinding
import com.ma.pretty.event.desku.FriendChoiceChangedEvent
import com.ma.pretty.fg.desku.DeskUFriendManagerDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.model.desku.DeskUAppWidgetInfo
import com.ma.pretty.model.desku.DeskUAppWidgetInfoAdapter
import com.ma.pretty.model.desku.DeskUFriend
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyWidgetsChildFragmentByMiddle : MyWidgetsChildFragmentByBase<FgMyWidgetsChildBinding>(), OnItemChildClickListener {

    /**
     * The adapter is created on first use with MiddleWidgetHolder as its item provider, so rows
     * reported with view type 2 are drawn by that holder.
     */
    private val mAdapter: DeskUAppWidgetInfoAdapter by lazy {
        DeskUAppWidgetInfoAdapter().apply {
            addItemProvider(MiddleWidgetHolder())
        }
    }
    private val awWidgetSize by lazy { AwWidgetSize.MIDDLE }
    /**
     * Order matters: a slot's index in this list is the edit index passed to the dialog, so a tap
     * on iv_3 opens slot 2.
     */
    private val childClickIds = listOf(R.id.iv_1, R.id.iv_2, R.id.iv_3)

    /**
     * Events for other widget sizes are ignored. evt.data is cast without a check, so a
     * friend-choice event carrying other data throws here.
     */
    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        //自己处理
        if (evt.what == WhatHelper.WHAT_FRIEND_CHOICE_CHANGED) {
            val tmpEvt = evt.data as FriendChoiceChangedEvent
            if (tmpEvt.awWidgetSize == AwWidgetSize.MIDDLE) {
                startLoadData("executeEvent()")
            }
        }
    }

    /**
     * Three slots per row, matching the three-entry id lists in MiddleWidgetHolder.
     */
    override val mRowItemCount: Int
        get() = 3

    /**
     * Each slot id is registered so that its clicks reach onItemChildClick. The first load starts
     * only after the adapter is attached.
     */
    override fun initViews() {
        childClickIds.forEach {
            mAdapter.addChildClickViewIds(it)
        }
        mAdapter.setOnItemChildClickListener(this)
        mBinding.fgMyWidgetsChildRv.apply {
            activity
            adapter = mAdapter
        }

        startLoadData("initViews()")
    }

    /**
     * from is only written to the log, to tell the call sites apart.
     */
    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=${from}")
        launchStart({
            // The same MIDDLE_1 style is used for the full friend list and for each item, so both
            // refer to one style's configuration.
            val mDeskUWidgetStyle = DeskUWidgetStyle.MIDDLE_1

            //1、先读取屏幕上到底有几个小组件
            val appWidgetIdLst = AppWidgetManager.getInstance(AppConstants.context)
                .getAppWidgetIds(ComponentName(AppConstants.context, DeskUAppWidgetMiddle::class.java))
            val itemLst = java.util.ArrayList<MultiItemEntity>()
            //2、将所有配置内全量的好友列表先读取到
            val allFriendsLst = DeskUAppWidgetBase.getAllFriendLst("我的小组件_${mDeskUWidgetStyle.name}", mDeskUWidgetStyle) ?: arrayListOf()
            //3、直接根据本地屏幕上的小组件来生成DeskUAppWidgetInfo的数据结构
            //循环遍历已经配置好的桌面小组件
            for (appWidgetId in appWidgetIdLst) {
                //3.1、根据appWidgetId来获取到所有配置对象
                val appWidgetBaseConf = DeskUAppWidgetBase.getAwWidgetConfig(appWidgetId, awWidgetSize)
                //3.2、根据配置对象来转换成前端页面的显示
                val awItem = DeskUAppWidgetInfo.createNewInstance(appWidgetId, appWidgetBaseConf, mDeskUWidgetStyle)
                // The item is added before auto-binding, so a widget with an empty config still
                // gets a row.
                itemLst.add(awItem)

                //3.3、如果是处理为空的Item，直接将小组件里面的好友数据来自动关联和绑定
                if (appWidgetBaseConf.isEmptyDeskU()) {
                    // Only configs that report isEmptyDeskU get the full friend list. If
                    // getAllFriendLst returns null, the empty fallback list is passed instead.
                    autoBindFriend(allFriendsLst, mDeskUWidgetStyle, awItem)
                }
            }
            // The list is the block's last expression and becomes the value handed to the success
            // callback below.
            itemLst
        }, {
            // A null result leaves the rows already in the adapter untouched.
            if (it != null) {
                mAdapter.setNewInstance(it)
            }
        }, { e ->
            LogUtil.e(TAG, "startLoadData(),errMsg=${e.message}")
        }, onFinish = {
            //空布局展示
            if (mAdapter.data.isEmpty()) {
                // Decided from the adapter's data, not from the new result. With zero widget ids
                // on screen the list is empty, so the empty view shows.
                showEmptyView()
            } else {
                hideEmptyView()
            }
        })
    }

    /**
     * 修改配置
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (childClickIds.contains(view.id)) {
            // The cast assumes every row is a DeskUAppWidgetInfo, which holds while
            // MiddleWidgetHolder is the only provider.
            val friendInfo = mAdapter.getItem(position) as DeskUAppWidgetInfo
            val editIndex = childClickIds.indexOf(view.id)
            //统计
            StatHelper.addStat("mi_widgets", "mi_widgets_item_edit_click")
            // The clicked widget and the slot index 0 to 2 go to the dialog. The stat is recorded
            // before it opens.
            DeskUFriendManagerDialog.create(childFragmentManager, friendInfo, editIndex).startShow()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.setOnItemChildClickListener(this)
    }

    override fun inflateViewBinding() = FgMyWidgetsChildBinding.inflate(layoutInflater)

    /**
     * 中号的配置及绘制内容-holder
     */
    open class MiddleWidgetHolder : BaseItemProvider<MultiItemEntity>(), KtHttpRequest {
        // Taken from the runtime class, so a subclass logs under its own name.
        val TAG = this::class.java.simpleName
        // Open so a subclass can change the style. The style selects both the friend lists and the
        // photo request.
        open val mDeskUWidgetStyle = DeskUWidgetStyle.MIDDLE_1

        override val layoutId: Int
            get() = R.layout.item_fg_my_widgets_middle
        // Must match the view type that DeskUAppWidgetInfoAdapter gives these items, or no row
        // reaches this provider.
        override val itemViewType: Int
            get() = 2

        //占位图
        @DrawableRes
        open val noFriendRes = R.drawable.icon_no_friend
        @DrawableRes
        open val noPicRes = R.drawable.icon_no_pic

        //布局中对应的ID数组
        open val left_right_iv1_arr = listOf(R.id.left_right_iv1_1, R.id.left_right_iv1_2, R.id.left_right_iv1_3)
        open val left_right_iv2_arr = listOf(R.id.left_right_iv2_1, R.id.left_right_iv2_2, R.id.left_right_iv2_3)
        open val top_bottom_iv3_arr = listOf(R.id.top_bottom_iv3_1, R.id.top_bottom_iv3_2, R.id.top_bottom_iv3_3)
        open val top_bottom_iv4_arr = listOf(R.id.top_bottom_iv4_1, R.id.top_bottom_iv4_2, R.id.top_bottom_iv4_3)
        open val iv_u_arr = listOf(R.id.iv_u_1, R.id.iv_u_2, R.id.iv_u_3)
        open val nick_name_arr = listOf(R.id.nick_name1, R.id.nick_name2, R.id.nick_name3)
        open val edit_icon_arr = listOf(R.id.iv_edit_1, R.id.iv_edit_2, R.id.iv_edit_3)
        // Zeros here mean no background view. The value is only read through getViewOrNull, and
        // every use of its result is null-safe, so a subclass can supply real ids.
        open val nick_name_bg_arr = listOf(0, 0, 0)

        /**
         * 获取处于此位置的好友
         */
        private fun findFriendByPos(tmpFfLst: List<DeskUFriend>, atPos: Int): DeskUFriend? {
            // Returns the first friend whose atPos equals the slot, or null. A later friend with
            // the same atPos is never drawn.
            var dstFriend: DeskUFriend? = null
            for (i in tmpFfLst) {
                if (i.atPos == atPos) {
                    dstFriend = i
                    break
                }
            }
            return dstFriend
        }

        /**
         * [重要]从接口返回的数据集中，匹配到对应的好友数据
         */
        private fun findItemByUserId(itemLst: List<AwPicUploadItem>, usrId: String?): AwPicUploadItem? {
            var matchedItem: AwPicUploadItem? = null
            for (item in itemLst) {
                // Plain == on nullable values, so a null usrId matches an item whose sendUser or
                // userId is null.
                if (item.sendUser?.userId == usrId) {
                    matchedItem = item
                    break
                }
            }
            return matchedItem
        }

        // Keyed weakly by holder, so the map keeps at most one live job per holder and does not
        // itself keep holders from being collected.
        private val bindJobs = WeakHashMap<BaseViewHolder, Job>()

        /**
         * 重要：接口调用，不能阻塞线程
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // Cancelling the earlier job keeps a slow request for a previous item from painting a
            // recycled holder after the newer item's draw.
            bindJobs[helper]?.cancel()
            bindJobs[helper] = mainScope.launch {
                handConvert(helper, item as DeskUAppWidgetInfo)
            }
        }

        private suspend fun handConvert(helper: BaseViewHolder, item: DeskUAppWidgetInfo) {
            val appWidgetId = item.appWidgetId
            // The config may be null. That null later picks the request without ids and the full
            // friend list for drawing.
            val awTemplateConfByDeskU: AwTemplateConfByDeskU? = item.config.toConfByDeskU()

            val friendsLst: List<DeskUFriend>? = awTemplateConfByDeskU?.getFriendLstByStyle(mDeskUWidgetStyle)
            val allFriendsLst: List<DeskUFriend>? =
                DeskUAppWidgetBase.getAllFriendLst("我的小组件->${TAG}", mDeskUWidgetStyle)
            LogUtil.i(TAG, "handConvert_begin(),appWidgetId=${appWidgetId},friendsLst.size=${friendsLst?.size},allFriendsLst.size=${allFriendsLst?.size}")

            //1、判断，是否没有任何好友配置
            if ((friendsLst.isNullOrEmpty() && allFriendsLst.isNullOrEmpty())) {
                LogUtil.e(TAG, "handConvert_err1(),没有任何好友,appWidgetId=${appWidgetId}")
                //直接使用缺省的展示，不需要请求接口了
                iv_u_arr.forEachIndexed { index, ivTarget ->
                    helper.setImageResource(ivTarget, noFriendRes)
                    helper.setText(nick_name_arr[index], "")
                    helper.setVisible(ivTarget, true)
                    helper.setVisible(left_right_iv1_arr[index], false)
                    helper.setVisible(left_right_iv2_arr[index], false)
                    helper.setVisible(top_bottom_iv3_arr[index], false)
                    helper.setVisible(top_bottom_iv4_arr[index], false)
                }
                return
            }
            // The IO block yields null both on failure and when no request is made, so this flag
            // is the only way to tell the two apart.
            val errFlag = AtomicInteger(0)
            //2、开启协程来获取好友的图片地址
            val itemLst = withContext(Dispatchers.IO) {
                try {
                    //获取指定小组件的好友usrId
                    val usrIdLst = arrayListOf<String?>()
                    friendsLst?.forEach {
                        usrIdLst.add(it.usrId)
                    }
                    // Three cases. With no config, the request is sent without ids. With
                    // configured friends, their ids are sent. A config with no friends returns
                    // null without a request.
                    return@withContext if (awTemplateConfByDeskU == null) {
                        LogUtil.w(TAG, "handConvert_2a(),开始请求接口,ids=null")
                        HttpService.loadListSendPhotos(null, mDeskUWidgetStyle)?.lists
                    } else if (usrIdLst.isNotEmpty()) {
                        LogUtil.w(TAG, "handConvert_2b(),开始请求接口,ids=$usrIdLst")
                        HttpService.loadListSendPhotos(usrIdLst, mDeskUWidgetStyle)?.lists
                    } else {
                        LogUtil.w(TAG, "handConvert_2c(),不请求接口,直接返回NULL")
                        null
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "handConvert_err2(),接口请求出错~,errMsg=${e.message}")
                    errFlag.set(1)
                }
                // Reached only after the catch, since every try branch returns with
                // return@withContext.
                null
            }
            // On a failed request the row is not repainted and keeps whatever it showed before.
            if (errFlag.get() == 1) {
                return
            }
            //3、最多只取小组件上可显示的数量
            val filterItemLst = arrayListOf<AwPicUploadItem>()
            // Keeps the first items in server order up to the slot count. For example, 5 returned
            // items become the first 3.
            itemLst?.let {
                for (i in it) {
                    filterItemLst.add(i)
                    if (filterItemLst.size >= nick_name_arr.size) {
                        break
                    }
                }
            }

            //4、确定要绘制的好友列表：有配置时用配置内的好友，否则用全量的好友列表
            val tmpFfLst = arrayListOf<DeskUFriend>()
            // A config's own list wins even when empty. The full list is used only when there is
            // no config at all.
            if (awTemplateConfByDeskU != null) {
                friendsLst?.let { tmpFfLst.addAll(it) }
            } else {
                if (!allFriendsLst.isNullOrEmpty()) {
                    tmpFfLst.addAll(allFriendsLst)
                }
            }
            LogUtil.i(TAG, "handConvert_end(),tmpFfLst.size=${tmpFfLst.size},filterLst.size=${filterItemLst.size}")
            //循环绘制
            updateRv(helper, tmpFfLst, filterItemLst, appWidgetId)
        }


        /**
         * 绘制界面内容
         */
        private suspend fun updateRv(
            helper: BaseViewHolder,
            tmpFfLst: List<DeskUFriend>,
            itemLst: List<AwPicUploadItem>,
            appWidgetId: Int
        ) {
            // All three slots are visited even when fewer friends exist, so leftover slots get
            // reset and drawn empty.
            val arrLength = nick_name_arr.size
            val itemSize = itemLst.size
            val tmpFfLstSize = tmpFfLst.size
            for (pos in 0 until arrLength) {
                val iv1 = helper.getView<ImageView>(left_right_iv1_arr[pos])
                val iv2 = helper.getView<ImageView>(left_right_iv2_arr[pos])
                val iv3 = helper.getView<ImageView>(top_bottom_iv3_arr[pos])
                val iv4 = helper.getView<ImageView>(top_bottom_iv4_arr[pos])
                val iv_u = helper.getView<ImageView>(iv_u_arr[pos])
                val nickName = helper.getView<TextView>(nick_name_arr[pos])
                val editIcon = helper.getView<ImageView>(edit_icon_arr[pos])
                val nick_name_bg = helper.getViewOrNull<View>(nick_name_bg_arr[pos])
                // Cleared on every pass so a reused holder never keeps the previous name or
                // direction pictures when the slot is empty; iv_u shows until a direction is drawn.
                nickName.text = ""
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.INVISIBLE
                iv4.visibility = View.INVISIBLE
                iv_u.visibility = View.VISIBLE

                //根据当前位置，将对应内容显示到该位置的小组件上
                val tmpFriend = findFriendByPos(tmpFfLst, pos)
                LogUtil.e(TAG, "updateRv_01(pos=$pos),tmpFriend.usrId=${tmpFriend?.usrId}")

                //控制图片显示逻辑
                if (tmpFriend == null || tmpFriend.usrId.isNullOrEmpty()) {
                    iv_u.setImageResource(noFriendRes)
                    editIcon.visibility = View.GONE
                    nick_name_bg?.visibility = View.GONE
                } else {
                    editIcon.visibility = View.VISIBLE
                    nick_name_bg?.visibility = View.VISIBLE
                    //遍历获取对应item
                    val item = findItemByUserId(itemLst, tmpFriend.usrId)
                    LogUtil.i(TAG, "updateRv_02(pos=$pos),item.imgUrl=${item?.imgUrl}")

                    // continue skips the dir layout and image loading below, so the slot shows
                    // iv_u alone, as set above.
                    if (item == null || item.imgUrl.isNullOrEmpty()) {
                        iv_u.setImageResource(noPicRes)
                        nickName.text = tmpFriend.nickName
                        continue
                    }
                    nickName.text = tmpFriend.nickName
                    //根据dir决定显示哪组图片以及加载图片的目标控件
                    var targetIv = iv_u
                    val dir = item.dir
                    LogUtil.i(TAG, "updateRv_1(),appWidgetId=${appWidgetId},dir=${dir}")
                    // dir 1 and 2 use the left/right pair, and dir 3 and 4 use the top/bottom
                    // pair. In each, one view gets the photo and its partner gets a fixed drawable
                    // (user_font, user_back or user_mid). For example, dir 2 loads into iv2 and
                    // puts user_back on iv1.
                    when (dir) {
                        1 -> {
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.VISIBLE
                            iv3.visibility = View.INVISIBLE
                            iv4.visibility = View.INVISIBLE
                            iv_u.visibility = View.INVISIBLE

                            iv2.setImageResource(R.drawable.user_font)
                            targetIv = iv1
                        }
                        2 -> {
                            iv1.visibility = View.VISIBLE
                            iv2.visibility = View.VISIBLE
                            iv3.visibility = View.INVISIBLE
                            iv4.visibility = View.INVISIBLE
                            iv_u.visibility = View.INVISIBLE

                            iv1.setImageResource(R.drawable.user_back)
                            targetIv = iv2
                        }
                        3 -> {
                            iv1.visibility = View.INVISIBLE
                            iv2.visibility = View.INVISIBLE
                            iv3.visibility = View.VISIBLE
                            iv4.visibility = View.VISIBLE
                            iv_u.visibility = View.INVISIBLE

                            iv4.setImageResource(R.drawable.user_mid)
                            targetIv = iv3
                        }
                        4 -> {
                            iv1.visibility = View.INVISIBLE
                            iv2.visibility = View.INVISIBLE
                            iv3.visibility = View.VISIBLE
                            iv4.visibility = View.VISIBLE
                            iv_u.visibility = View.INVISIBLE

                            iv3.setImageResource(R.drawable.user_mid)
                            targetIv = iv4
                        }
                        else -> {//其他情况居中显示
                            iv1.visibility = View.INVISIBLE
                            iv2.visibility = View.INVISIBLE
                            iv3.visibility = View.INVISIBLE
                            iv4.visibility = View.INVISIBLE
                            iv_u.visibility = View.VISIBLE
                        }
                    }

                    //加载图片
                    val imgUrl = item.imgUrl
                    if (imgUrl.isNullOrEmpty()) {
                        LogUtil.i(TAG, "updateRv_2(),imgUrl is empty")
                        //图标实际空内容显示的是占位图
                        if (dir == 0) {
                            targetIv.setImageResource(noPicRes)
                        }
                    } else {
                        LogUtil.i(TAG, "updateRv_3(),imgUrl=${imgUrl}")
                        // GlideUtils.with may give null, and then nothing is loaded into the
                        // target.
                        GlideUtils.with(context)?.load(imgUrl)?.into(targetIv)
                    }
                }
            }
        }

        /**
         * [重要]View滑出，则隐藏之后，避免网络请求异常
         */
        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Runs launchCancel from KtHttpRequest when any row leaves the window. The bindJobs
            // entry for that holder is left in place.
            launchCancel()
        }
    }
}
