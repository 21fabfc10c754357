/*
 * Lists the small home-screen widgets placed for DeskUAppWidgetSmall and shows each one's chosen
 * friends and latest photo in a RecyclerView. startLoadData passes four blocks to launchStart: one
 * builds one DeskUAppWidgetInfo per widget id and auto-binds a friend to empty configs, one hands
 * a non-null result to the adapter, one logs errors, and the last toggles the empty view. A
 * FriendChoiceChangedEvent for the SMALL size reruns that load. SmallWidgetHolder renders each row
 * from a coroutine that reads friends from the widget config, fetches the newest photo on the IO
 * dispatcher and picks an image view by the photo's dir value. Tapping either edit view opens
 * DeskUFriendManagerDialog for that widget.
 */
package com.ma.pretty.fg.user

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.graphics.Color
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
import com.ma.pretty.assembly.desku.DeskUAppWidgetSmall
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.core.AppConstants
import com.ma.pretty.databinding.FgMyWidgetsChildBinding
import com.ma.pretty.event.desku.FriendChoiceChangedEvent
import com.ma.pretty.fg.desku.DeskUFriendManagerDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.desku.AwPicUploadItem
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

/**
 * 小尺寸
 */
class MyWidgetsChildFragmentBySmall : MyWidgetsChildFragmentByBase<FgMyWidgetsChildBinding>(),
    OnItemChildClickListener {
    /**
     * These ids are registered as clickable children in initViews and checked again in
     * onItemChildClick, so an id added here both becomes clickable and opens the friend dialog.
     */
    private val childClickIds = listOf(
        R.id.widgets_edit_order_img_iv,
        R.id.widgets_edit_info_ll
    )
    /**
     * Always SMALL; it selects which stored config getAwWidgetConfig returns for each widget id.
     */
    private val awWidgetSize: AwWidgetSize by lazy { AwWidgetSize.SMALL }
    /**
     * Only SmallWidgetHolder is registered, so every item handed to this adapter is rendered by
     * that provider.
     */
    private val mAdapter: DeskUAppWidgetInfoAdapter by lazy {
        val mAdapter = DeskUAppWidgetInfoAdapter()
        mAdapter.addItemProvider(SmallWidgetHolder())
        mAdapter
    }

    /**
     * from is used only in the log line. The friend list is read once and shared by every widget,
     * and a null list becomes an empty one so autoBindFriendForSingle always gets a list. Rows
     * follow the order of getAppWidgetIds, and with no placed widgets the list is empty and the
     * empty view is shown.
     */
    private fun startLoadData(from: String) {
        LogUtil.i(TAG, "startLoadData(),from=$from")
        launchStart({
            val mDeskUWidgetStyle = DeskUWidgetStyle.SMALL_1
            val iconList = AppWidgetManager.getInstance(AppConstants.context)
                .getAppWidgetIds(ComponentName(AppConstants.context, DeskUAppWidgetSmall::class.java))
            val rstList = ArrayList<MultiItemEntity>()
            val sourceFrom = "我的小组件_${mDeskUWidgetStyle.name}"
            val friendLst = DeskUAppWidgetBase.getAllFriendLst(sourceFrom, mDeskUWidgetStyle)
                ?: ArrayList<DeskUFriend>()
            iconList.forEach { appWidgetId ->
                val config = DeskUAppWidgetBase.getAwWidgetConfig(appWidgetId, awWidgetSize)
                val item =
                    DeskUAppWidgetInfo.createNewInstance(appWidgetId, config, mDeskUWidgetStyle)
                rstList.add(item)
                if (config.isEmptyDeskU()) {
                    autoBindFriendForSingle(friendLst, item)
                }
            }
            return@launchStart rstList
        }, {
            // A null result is ignored, so the adapter keeps the rows it already had.
            if (it == null) return@launchStart
            mAdapter.setNewInstance(it)
        }, {
            LogUtil.e(TAG, "startLoadData(),errMsg=${it.message}")
        }) {
            // Decided from the adapter's data rather than the new result, so an error that leaves
            // old rows in place still hides the empty view.
            if (mAdapter.data.isNullOrEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Events for other widget sizes are ignored here, so only changes to small widgets trigger
        // a reload.
        if (evt.what == WhatHelper.WHAT_FRIEND_CHOICE_CHANGED) {
            val data = evt.data as FriendChoiceChangedEvent
            if (data.awWidgetSize == AwWidgetSize.SMALL) {
                startLoadData("executeEvent()")
            }
        }
    }

    /**
     * Click ids and the listener are set up before the adapter is attached, and the first load
     * starts only after that.
     */
    override fun initViews() {
        childClickIds.forEach {
            mAdapter.addChildClickViewIds(it)
        }
        mAdapter.setOnItemChildClickListener(this)
        mBinding.fgMyWidgetsChildRv.adapter = mAdapter
        startLoadData("initViews()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.setOnItemChildClickListener(this)
    }

    /**
     * The cast holds because startLoadData only adds DeskUAppWidgetInfo items. The stat is
     * recorded before the dialog opens.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (childClickIds.contains(view.id)) {
            val data = mAdapter.getItem(position) as DeskUAppWidgetInfo
            StatHelper.addStat("mi_widgets", "mi_widgets_item_edit_click")
            DeskUFriendManagerDialog.create(
                childFragmentManager, data, 0
            ).startShow()
        }
    }

    /**
     * One widget per row.
     */
    override val mRowItemCount: Int
        get() = 1

    override fun inflateViewBinding(): FgMyWidgetsChildBinding {
        return FgMyWidgetsChildBinding.inflate(layoutInflater)
    }

    /**
     * The style and both placeholder drawables are open so a subclass can reuse this binding
     * logic. mainScope and launchCancel come from KtHttpRequest.
     */
    open class SmallWidgetHolder : BaseItemProvider<MultiItemEntity>(), KtHttpRequest {
        val TAG = javaClass.simpleName
        open val mDeskUWidgetStyle = DeskUWidgetStyle.SMALL_1

        @DrawableRes
        open val noFriendRes: Int = R.drawable.ic_no_friends1

        @DrawableRes
        open val noPicRes: Int = R.drawable.ic_no_pic

        /**
         * Holds one bind job per view holder. Weak keys let entries for collected holders drop out
         * on their own.
         */
        private val bindJobs = WeakHashMap<BaseViewHolder, Job>()


        /**
         * Runs on mainScope, so view updates happen outside withContext and only the photo request
         * runs on IO. Every exit path ends in handIvs, so the avatar slots always match what was
         * bound.
         */
        private suspend fun handConvert(helper: BaseViewHolder, item: DeskUAppWidgetInfo) {
            val confInfo = item.config.toConfByDeskU()
            val appWidgetId = item.appWidgetId
            LogUtil.i(TAG, "handConvert_1(),appWidgetId=$appWidgetId,awStyle=${mDeskUWidgetStyle.name}")
            val friendIvList = listOf(
                helper.getView<ImageView>(R.id.widgets_edit_order_left_friend1_iv),
                helper.getView<ImageView>(R.id.widgets_edit_order_left_friend2_iv),
                helper.getView<ImageView>(R.id.widgets_edit_order_left_friend3_iv),
                helper.getView<ImageView>(R.id.widgets_edit_order_left_friend4_iv),
                helper.getView<ImageView>(R.id.widgets_edit_order_left_friend5_iv)
            )
            // Null when the widget has no config, which later selects the request with null ids.
            val friendLst = confInfo?.getFriendLstByStyle(mDeskUWidgetStyle)
            val widgetsImgIv = helper.getView<ImageView>(R.id.widgets_img_iv)
            val widgetsEditFriendNickTv = helper.getView<TextView>(R.id.widgets_edit_friend_nick_tv)
            val widgetsEditOrderBlockTv = helper.getView<View>(R.id.widgets_edit_order_block_tv)
            // 两组成对的图片视图, 按图片的 dir 选择其中一组显示
            val pairFirstIv = helper.getView<ImageView>(R.id.widgets_pair_first_iv)
            val pairSecondIv = helper.getView<ImageView>(R.id.widgets_pair_second_iv)
            val altPairFirstIv = helper.getView<ImageView>(R.id.widgets_alt_pair_first_iv)
            val altPairSecondIv = helper.getView<ImageView>(R.id.widgets_alt_pair_second_iv)
            // Used only to decide the no-friends state; it is never drawn.
            val allFriendLst = DeskUAppWidgetBase.getAllFriendLst("我的小组件->$TAG", mDeskUWidgetStyle)

            // Copies config friends until AppConstants.friendMaxCount is reached. For example,
            // with 8 friends and a cap of 3, indices 0 to 2 are added and the loop breaks.
            var position = 0
            val lastFriendLst = ArrayList<DeskUFriend>()
            if (friendLst != null && friendLst.isNotEmpty()) {
                var maxSize = friendLst.size
                while (position < maxSize) {
                    //最多显示N张
                    lastFriendLst.add(friendLst[position])
                    if (lastFriendLst.size >= AppConstants.friendMaxCount) {
                        break
                    }
                    position++
                }
            }
            val itemFriendSize = lastFriendLst.size
            val maxIvCount = friendIvList.size
            // The number of avatars is also limited by the five image views: 7 kept friends show 5
            // avatars.
            val effIvSize = minOf(itemFriendSize, maxIvCount)

            //无好友
            if ((friendLst.isNullOrEmpty() && allFriendLst.isNullOrEmpty()) || confInfo?.isNoFriends() == true) {
                // Taken when neither the config nor the global list has friends, or the config
                // reports none. It shows the placeholder, hides all paired views, clears the
                // nickname and background, and returns before any request.
                widgetsImgIv.setImageResource(noFriendRes)
                widgetsImgIv.visibility = View.VISIBLE
                pairFirstIv.visibility = View.GONE
                pairSecondIv.visibility = View.GONE
                altPairFirstIv.visibility = View.GONE
                altPairSecondIv.visibility = View.GONE
                widgetsEditFriendNickTv.setText("")
                widgetsEditOrderBlockTv.setBackgroundColor(Color.TRANSPARENT)
                LogUtil.e(TAG, "handConvert_err1(),好友列表为空,appWidgetId=$appWidgetId")
                handIvs(friendIvList, effIvSize)
                return
            }

            // 接口请求出错时置为 1
            val errFlag = AtomicInteger(0)
            // With no config, the request uses null ids; with friend ids, it uses those ids; an
            // empty id list sends no request and yields null. In each case only the last entry of
            // lists is kept. Any exception is logged and flagged instead of being thrown.
            val awPicItem = withContext(Dispatchers.IO) {
                var ret: AwPicUploadItem? = null
                try {
                    val array = friendLst?.map {
                        it.usrId
                    } ?: emptyList()
                    if (confInfo == null) {
                        LogUtil.w(TAG, "handConvert_2a(),开始请求接口,ids=null")
                        //拉取最后一张图片
                        ret = HttpService.loadListSendPhotos(null, mDeskUWidgetStyle)?.lists?.lastOrNull()
                    } else if (array.isNotEmpty()) {
                        LogUtil.w(TAG, "handConvert_2b(),开始请求接口,ids=$array")
                        ret = HttpService.loadListSendPhotos(array, mDeskUWidgetStyle)?.lists?.lastOrNull()
                    } else {
                        LogUtil.w(TAG, "handConvert_2c(),不请求接口,直接返回NULL")
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "handConvert_err2(),接口请求出错~,errMsg=${e.message}")
                    errFlag.set(1)
                }
                return@withContext ret
            }

            // After a failed request, every avatar slot is hidden and the photo views keep
            // whatever a previous bind left in them.
            if (errFlag.get() == 1) {
                handIvs(friendIvList, 0)
                return
            }
            // dir 1 or 2 uses the side-by-side pair and dir 3 or 4 uses the alternate pair. An odd
            // value puts the photo in the first view and a default half drawable in the second,
            // and an even value does the reverse. Any other value, including 0 when there is no
            // photo item, uses widgetsImgIv. For example, dir 2 gives pairFirstIv the left-half
            // default and loads the photo into pairSecondIv.
            val ori = awPicItem?.dir ?: 0
            //需要填充不同视图
            val singleIv = if (ori == 1) {
                pairFirstIv.visibility = View.VISIBLE
                pairSecondIv.visibility = View.VISIBLE
                altPairFirstIv.visibility = View.INVISIBLE
                altPairSecondIv.visibility = View.INVISIBLE
                widgetsImgIv.visibility = View.GONE
                pairSecondIv.setImageResource(R.drawable.ic_merge_half_right_default)
                pairFirstIv
            } else if (ori == 2) {
                pairFirstIv.visibility = View.VISIBLE
                pairSecondIv.visibility = View.VISIBLE
                altPairFirstIv.visibility = View.INVISIBLE
                altPairSecondIv.visibility = View.INVISIBLE
                widgetsImgIv.visibility = View.GONE
                pairFirstIv.setImageResource(R.drawable.ic_merge_half_left_default)
                pairSecondIv
            } else if (ori == 3) {
                pairFirstIv.visibility = View.INVISIBLE
                pairSecondIv.visibility = View.INVISIBLE
                altPairFirstIv.visibility = View.VISIBLE
                altPairSecondIv.visibility = View.VISIBLE
                widgetsImgIv.visibility = View.GONE
                altPairSecondIv.setImageResource(R.drawable.ic_merge_half_tb_default)
                altPairFirstIv
            } else if (ori == 4) {
                pairFirstIv.visibility = View.INVISIBLE
                pairSecondIv.visibility = View.INVISIBLE
                altPairFirstIv.visibility = View.VISIBLE
                altPairSecondIv.visibility = View.VISIBLE
                widgetsImgIv.visibility = View.GONE
                altPairFirstIv.setImageResource(R.drawable.ic_merge_half_tb_default)
                altPairSecondIv
            } else {
                pairFirstIv.visibility = View.INVISIBLE
                pairSecondIv.visibility = View.INVISIBLE
                altPairFirstIv.visibility = View.INVISIBLE
                altPairSecondIv.visibility = View.INVISIBLE
                widgetsImgIv.visibility = View.VISIBLE
                widgetsImgIv
            }
            //发送人
            val sendNickName = awPicItem?.sendUser?.showNickName
            widgetsEditFriendNickTv.text = sendNickName
            widgetsEditOrderBlockTv.setBackgroundResource(R.drawable.shape_my_widgets_child_alpha_bg)
            //url
            val sourceUrl = awPicItem?.imgUrl
            // Only the single-view layout (ori 0) gets noPicRes; for dir 1 to 4 the chosen view
            // keeps its previous image.
            if (sourceUrl.isNullOrEmpty()) {
                LogUtil.i(TAG, "handConvert_3a(),imgUrl is empty,ori=$ori")
                if (ori == 0) {
                    singleIv.setImageResource(noPicRes)
                }
            } else {
                val url: String = sourceUrl
                LogUtil.i(TAG, "handConvert_3b(),imgUrl=$url")
                // If GlideUtils.with returns null, the load is skipped silently.
                with(GlideUtils.with(context)) {
                    this?.load(url)?.into(singleIv)
                }
            }
            // Avatars load in list order into the first effIvSize views, with the default round
            // avatar as both placeholder and error image.
            for (idx in 0 until effIvSize) {
                val friend = lastFriendLst[idx]
                val friendImg = friendIvList[idx]
                with(GlideUtils.with(context)) {
                    this?.load(friend.usrIconUrl)?.placeholder(R.drawable.ic_default_avatar_round)
                        ?.error(R.drawable.ic_default_avatar_round)?.into(friendImg)
                }
            }
            handIvs(friendIvList, effIvSize)
        }

        /**
         * Shows the first effIvSize views and hides the rest: effIvSize 2 leaves views 0 and 1
         * visible and views 2 to 4 GONE, and 0 hides all of them.
         */
        private fun handIvs(friendIvList: List<ImageView>, effIvSize: Int) {
            for (idx in friendIvList.indices) {
                if (idx >= effIvSize) {
                    friendIvList[idx].visibility = View.GONE
                } else {
                    friendIvList[idx].visibility = View.VISIBLE
                }
            }
        }

        override val layoutId: Int
            get() = R.layout.adapter_my_widgets_child_small_1

        /**
         * The multi-type adapter uses this value to route items to this provider.
         */
        override val itemViewType: Int
            get() = 1


        /**
         * Any row leaving the window calls launchCancel; bindJobs entries are left as they are.
         */
        override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
            super.onViewDetachedFromWindow(holder)
            launchCancel()
        }

        /**
         * Cancels this holder's previous bind before starting a new one, so a recycled row is not
         * overwritten by a slower request for the item it showed before.
         */
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            bindJobs[helper]?.cancel()
            bindJobs[helper] = mainScope.launch {
                handConvert(helper, item as DeskUAppWidgetInfo)
            }
        }
    }
}
