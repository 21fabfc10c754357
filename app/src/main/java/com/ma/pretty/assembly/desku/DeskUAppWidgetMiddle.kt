/*
 * Builds and pushes the content of a mid-size home-screen widget that shows up to three friend
 * slots, each with a picture or a placeholder and a nickname. handOnUpdate loads the widget's
 * stored configuration and picture list on the IO dispatcher and drops friends no longer in the
 * full friend list. It caps the pictures at the slot count, then hands the friends and pictures to
 * updateRv to fill a fresh RemoteViews before pushing it to AppWidgetManager. The parallel view-id
 * lists are indexed by slot position, and nick_name_arr sets how many slots exist. Subclasses can
 * swap layouts, placeholders and id lists through the open members.
 */
package com.ma.pretty.assembly.desku

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.ext.dp
import com.ma.pretty.ext.dpInt
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.model.desku.DeskUFriend
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//desktop middle widget
open class DeskUAppWidgetMiddle : DeskUAppWidgetBase() {

    /**
     * Corner radius used for the placeholder bitmaps and for the refresh button bitmap.
     */
    override val roundRadius = 12F.dp

    /**
     * Side length in pixels of one square slot; orientations 1–4 halve one side of it when sizing
     * the decoded picture.
     */
    override val mItemWxH = 100F.dpInt
    /**
     * Width and height passed to getRefreshBitmap when the refresh button is shown.
     */
    override val mRefreshPicWxH = 60F.dpInt //60*60.dp

    override val mDeskUWidgetStyle = DeskUWidgetStyle.MIDDLE_1

    /**
     * Placeholder drawn in a slot that has no friend, at mItemWxH square with roundRadius corners.
     */
    @DrawableRes
    open val noFriendRes = R.drawable.no_friend
    /**
     * Placeholder drawn for a friend who has no picture URL.
     */
    @DrawableRes
    open val noPicRes = R.drawable.no_pic

    /**
     * Left half of the left/right split per slot; entry i belongs to slot i. Each id list must be
     * at least as long as nick_name_arr, because updateRv indexes every list with nick_name_arr's
     * indices.
     */
    open val left_right_iv1_arr = listOf(
        R.id.left_right_iv1_0,
        R.id.left_right_iv1_1,
        R.id.left_right_iv1_2,
    )

    /**
     * Right half of the left/right split per slot.
     */
    open val left_right_iv2_arr = listOf(
        R.id.left_right_iv2_0,
        R.id.left_right_iv2_1,
        R.id.left_right_iv2_2,
    )

    /**
     * Top half of the top/bottom split per slot.
     */
    open val top_bottom_iv3_arr = listOf(
        R.id.top_bottom_iv3_0,
        R.id.top_bottom_iv3_1,
        R.id.top_bottom_iv3_2,
    )

    /**
     * Bottom half of the top/bottom split per slot.
     */
    open val top_bottom_iv4_arr = listOf(
        R.id.top_bottom_iv4_0,
        R.id.top_bottom_iv4_1,
        R.id.top_bottom_iv4_2,
    )

    /**
     * Single full-size image view per slot. It is also the view that receives the slot's click
     * intent.
     */
    open val iv_u_arr = listOf(
        R.id.iv_0,
        R.id.iv_1,
        R.id.iv_2,
    )

    /**
     * Nickname text views. The size of this list is the slot count, three here, which bounds both
     * the updateRv loop and how many pictures are kept.
     */
    open val nick_name_arr = listOf(
        R.id.tv_nick_0,
        R.id.tv_nick_1,
        R.id.tv_nick_2,
    )
    /**
     * Optional nickname background view per slot; an entry of 0 means no view is toggled for that
     * slot.
     */
    open val nick_name_bg_arr = listOf(
        0,
        0,
        0,
    )

    /**
     * Fixed width reported to the base class for the status layout background picture.
     */
    override val statusLayoutBgPicWidth: Float
        get() = 1080F

    /**
     * Fixed height paired with the width above.
     */
    override val statusLayoutBgPicHeight: Float
        get() = 105F

    /**
     * Runs one full refresh for appWidgetId. It either shows the no-friend state and returns
     * early, or fills the slots, shows or clears the refresh button, pushes the views and then
     * shows a tip through handFlag.
     */
    override suspend fun handOnUpdate(
        appWidgetId: Int, intent: Intent, ctx: Context
    ) {
        LogUtil.i(TAG, "handOnUpdate_1(),appWidgetId=$appWidgetId,awStyle=${this.mDeskUWidgetStyle.name}")
        val appWidgetManager: AppWidgetManager = getWidgetManager(ctx)
        val remoteViews: RemoteViews = makeAwRemoteView(ctx)
        //单图显示区域
        remoteViews.setViewVisibility(R.id.normal_one_pic_rl, View.INVISIBLE)
        //图片列表
        remoteViews.setViewVisibility(R.id.normal_three_pic_rl, View.VISIBLE)


        //更新配置
        val ttConf: AwTemplateConfByDeskU? = withContext(Dispatchers.IO) {
            // A null configuration later makes the slots use the full friend list instead of the
            // widget's own friends.
            confByDeskU(appWidgetId)
        }

        //桌面小组件好友列表(从头到尾的)
        val deskuWidgetFriendLst: List<DeskUFriend>? = ttConf?.getFriendLstByStyle(mDeskUWidgetStyle)
        //所有最新,要对比最新的好友
        val mwAllFriendLst: List<DeskUFriend>? = getAllFriendLst("桌面小组件->$TAG", mDeskUWidgetStyle)
        //过滤好友(id)
        val newFriendIdLst: MutableList<String> = deskuWidgetFriendLst?.map { it.usrId }?.toMutableList() ?: mutableListOf()
        // When the full list is null, this becomes empty, and the filter below is skipped so the
        // widget's ids are kept unchanged.
        val allFriendIdLst: List<String> = mwAllFriendLst?.map { it.usrId } ?: mutableListOf()
        // Drops widget friend ids missing from the full list, only when both lists have entries.
        // Example: widget ids [a,b,c] and full list [a,c] leave [a,c].
        if (allFriendIdLst.isNotEmpty() && newFriendIdLst.isNotEmpty()) {
            // Removals are gathered first and applied afterwards, so newFriendIdLst is never
            // changed while it is being iterated.
            val friendRemoveLst: MutableList<String> = mutableListOf()
            newFriendIdLst.forEach {
                if (!allFriendIdLst.contains(it)) {//在已删除好友中找到
                    friendRemoveLst.add(it)
                }
            }
            friendRemoveLst.forEach {
                newFriendIdLst.remove(it)
            }
        }
        //标记没有任何好友
        val flagNoFriend = (deskuWidgetFriendLst.isNullOrEmpty() && mwAllFriendLst.isNullOrEmpty()) || ttConf?.isNoFriends ?: false

        // flagNoFriend is true when both friend lists are null or empty, or when the configuration
        // reports isNoFriends (the elvis binds tighter than ||, so a null config counts as false
        // there).
        if (flagNoFriend) {//没有任何好友,显示“去添加好友”提示图片,隐藏自动刷新按钮，并且退出控制
            LogUtil.e(TAG, "handOnUpdate_2(),没有任何好友,appWidgetId=$appWidgetId")
            // Empty lists make updateRv draw the no-friend placeholder in every slot. The refresh
            // image is cleared, and the method returns before any refresh click intent is set.
            updateRv(remoteViews, mutableListOf(), mutableListOf(), appWidgetId, ctx)
            remoteViews.setImageViewBitmap(refreshViewId, null)
            //隐藏进度条
            remoteViews.setViewVisibility(R.id.progress_bar, View.INVISIBLE)
            //更新widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            return
        }

        //用来描述3种情况["没有图片","有图片","解析图片出现问题"]
        val flag = AtomicInteger(0)
        // flag records the outcome: 1 means no pictures, 2 means pictures found, 3 means loading
        // threw. Only these three values are set before flag is read.
        val currPageImgUrlLst: MutableList<AwPicUploadItem> = mutableListOf()

        //获取到具体的图片
        try {
            // Any exception from resultLst lands in the catch and sets flag to 3, leaving
            // currPageImgUrlLst empty.
            val picLst: List<AwPicUploadItem>? = withContext(Dispatchers.IO) {
                resultLst(deskuWidgetFriendLst, ttConf)
            }
            if (picLst.isNullOrEmpty()) {
                flag.set(1)
            } else {
                flag.set(2)
            }
            //最多取昵称控件数量的图片
            picLst?.let {
                // Keeps pictures in list order until the slot count is reached. Example: five
                // items keep only the first three, and later items never reach updateRv even if
                // they belong to a shown friend.
                for (item in it) {
                    currPageImgUrlLst.add(item)
                    if (currPageImgUrlLst.size >= nick_name_arr.size) {
                        break
                    }
                }
            }
        } catch (e: Exception) {//处理图片异常
            // Exceptions here are swallowed. The update still goes on with whatever pictures were
            // collected.
            flag.set(3)
        }
        LogUtil.i(TAG, "handOnUpdate_3(),appWidgetId=$appWidgetId,flag=${flag.get()},friendIdLst.size()=${newFriendIdLst.size},filterLst.size()=${currPageImgUrlLst.size}")

        //更新  appwidget.
        val flagIntValue = flag.get()
        // Times only the updateRv call below, which includes any bitmap decoding on IO.
        val startTime = System.currentTimeMillis()
        //待展示的好友列表
        val dupTmpFfLst: MutableList<DeskUFriend> = mutableListOf()
        // With a configuration, only the widget's own friends that survived the id filter are
        // shown, in their stored order. Without one, the whole friend list is used unfiltered.
        if (ttConf != null) {//用户添加的桌面好友
            if (deskuWidgetFriendLst != null) {
                dupTmpFfLst.addAll(deskuWidgetFriendLst.filter { newFriendIdLst.contains(it.usrId) })
            }
        } else {//所有的好友
            if (!mwAllFriendLst.isNullOrEmpty()) {
                dupTmpFfLst.addAll(mwAllFriendLst)
            }
        }
        updateRv(remoteViews, dupTmpFfLst, currPageImgUrlLst, appWidgetId, ctx)

        //耗时太短时稍作等待
        val costTime = System.currentTimeMillis() - startTime
        // Example: if filling the slots took 200 ms, blockTime(800) is still called. At 600 ms or
        // more, no extra wait happens here.
        if (costTime < 600) {
            blockTime(800)
        }
        //用户刷新事件
        setRefreshClickIntent(remoteViews, ctx, appWidgetId, mDeskUWidgetStyle)

        //1.显示刷新按钮，隐藏进度条
        when (flagIntValue) {
            // Only the no-picture case shows the refresh button bitmap and hides the progress bar.
            // Flags 2 and 3 clear the refresh image and leave the progress bar's visibility
            // unchanged here.
            1 -> {//没有图片
                //隐藏进度条
                remoteViews.setViewVisibility(R.id.progress_bar, View.INVISIBLE)
                //获取刷新图片...
                remoteViews.setImageViewBitmap(refreshViewId, getRefreshBitmap(mRefreshPicWxH, roundRadius))
            }
            else -> {
                remoteViews.setImageViewBitmap(refreshViewId, null)
            }
        }
        LogUtil.i(TAG, "handOnUpdate_4(),appWidgetId=$appWidgetId,flag=${flag.get()}")
        //更新widget(先更新，再展示提示语)
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        // The views are pushed before the wait, so the slots are on screen before handFlag shows a
        // tip. Flag 1 produces no tip.
        blockTime(800)
        //2.展示提示语
        when (flagIntValue) {
            2 ->//有图片
                handFlag(ctx, appWidgetManager, appWidgetId, 2)
            3 ->//出现异常
                handFlag(ctx, appWidgetManager, appWidgetId, 3)
            else -> {

            }
        }
        LogUtil.i(TAG, "handOnUpdate_5(),appWidgetId=$appWidgetId,flag=$flagIntValue")
    }

    /**
     * Fills each slot i from the friend found by findFriendByPos at position i. The slot ends up
     * in one of four states: no-friend placeholder, no-picture placeholder, split picture or
     * single picture. The generic click intent is set first and replaced with a picture-specific
     * one when a picture is found. A slot that hits continue keeps its layout defaults apart from
     * the click intent and nickname already set.
     */
    private suspend fun updateRv(
        rv: RemoteViews,
        tmpFfLst: List<DeskUFriend>,
        itemLst: List<AwPicUploadItem>,
        appWidgetId: Int,
        ctx: Context
    ) {
        for (index in nick_name_arr.indices) {
            val ivU = iv_u_arr[index]
            val iv1 = left_right_iv1_arr[index]
            val iv2 = left_right_iv2_arr[index]
            val iv3 = top_bottom_iv3_arr[index]
            val iv4 = top_bottom_iv4_arr[index]
            val tvNickName = nick_name_arr[index]//昵称文案
            val nick_name_bg = nick_name_bg_arr[index]//昵称bg
            //具体某一个好友
            val tmpFriend: DeskUFriend? = findFriendByPos(tmpFfLst, index)

            //点击事件
            rv.setOnClickPendingIntent(ivU, buildClickIntentByStartApp(appWidgetId, null, mDeskUWidgetStyle, index, tmpFriend))
            LogUtil.i(TAG, "======================start(pos=$index),appWidgetId=$appWidgetId,tmpFriend.usrId=${tmpFriend?.usrId}")
            // A friend counts as present only with a non-empty usrId. Otherwise the slot takes the
            // no-friend branch.
            if (tmpFriend != null && tmpFriend.usrId.isNotEmpty()) {
                //某一个好友具体的图片
                val item: AwPicUploadItem? = findItemByUserId(itemLst, tmpFriend.usrId)
                // True when no picture item matches the friend or its URL is null or empty.
                val isEmpty = item == null || item?.imgUrl.isNullOrEmpty()
                if (isEmpty) {//没有图片
                    var widgetBgBitmap = getRoundBitmapByFloat(noPicRes, roundRadius, mItemWxH, mItemWxH)
                    //没有图片显示的bitmap
                    rv.setImageViewBitmap(ivU, widgetBgBitmap)
                    //好友昵称
                    rv.setTextViewText(tvNickName, tmpFriend.nickName)
                    //更新好友的昵称*.更新ImageViewU组件
                    rv.setViewVisibility(ivU, View.VISIBLE)
                    //各种隐藏
                    rv.setViewVisibility(iv1, View.INVISIBLE)
                    rv.setViewVisibility(iv2, View.INVISIBLE)
                    rv.setViewVisibility(iv3, View.INVISIBLE)
                    rv.setViewVisibility(iv4, View.INVISIBLE)
                    LogUtil.i(TAG, "=======end_2(pos=$index),appWidgetId=$appWidgetId,item.imgUrl is empty")
                } else {//找到好友图片
                    //1.点击事件(带具体好友参数)
                    rv.setOnClickPendingIntent(ivU, buildClickIntentByStartApp(appWidgetId, item, mDeskUWidgetStyle, index, tmpFriend))
                    //2.好友昵称
                    rv.setTextViewText(tvNickName, item?.sendUser?.showNickName)

                    if (nick_name_bg != 0) {//显示昵称字样的背景
                        rv.setViewVisibility(nick_name_bg, View.VISIBLE)
                    }
                    // A missing dir becomes 0, which falls to the square branch below.
                    val ori = item?.dir ?: 0
                    val imgUrl = item?.imgUrl
                    if (imgUrl.isNullOrEmpty()) {
                        LogUtil.i(TAG, "=======end_3(pos=$index),图片为空,appWidgetId=$appWidgetId,imgUrl=[$imgUrl],orienation=$ori")
                        continue
                    }
                    // Split orientations halve one side. Example: if mItemWxH is 300 px, ori 1 or
                    // 2 gives 150×300, ori 3 or 4 gives 300×150, and any other value gives
                    // 300×300.
                    var bmpW = if (ori == 1 || ori == 2) {//左右: view宽度的1/2
                        mItemWxH / 2
                    } else {//其余: view宽度
                        mItemWxH
                    }
                    var bmpH = if (ori == 3 || ori == 4) {//上下: view宽度的1/2
                        mItemWxH / 2
                    } else {//其余: view宽度
                        mItemWxH
                    }
                    //这个真实的拿出来,放大缩小
                    val rBmp: Bitmap? = withContext(Dispatchers.IO) {
                        // Decoding runs on the IO dispatcher. A null result skips the slot without
                        // changing visibilities.
                        decodeItemBitmap(ctx, imgUrl, bmpW, bmpH, ori, this@DeskUAppWidgetMiddle)
                    }
                    if (rBmp == null) {
                        LogUtil.i(TAG, "=======end_4(pos=$index),bmp is null,appWidgetId=$appWidgetId,imgUrl=[$imgUrl],orienation=$ori")
                        continue
                    }
                    LogUtil.i(TAG, "=======end_5(pos=$index),appWidgetId=$appWidgetId,bmp.wxh=${rBmp.width}x${rBmp.height},bmp.size=${rBmp.byteCount.toKb()}")

                    when (ori) {
                        // Orientation 1 puts the picture in the left half and a resBitmap1 image
                        // in the right half, hiding the other views.
                        1 -> {
                            rv.setViewVisibility(iv1, View.VISIBLE)
                            rv.setViewVisibility(iv2, View.VISIBLE)
                            rv.setViewVisibility(iv3, View.INVISIBLE)
                            rv.setViewVisibility(iv4, View.INVISIBLE)
                            rv.setViewVisibility(ivU, View.INVISIBLE)
                            rv.setImageViewBitmap(iv1, rBmp)
                            //第二个弄成不支持
                            val resBmp2: Bitmap? = withContext(Dispatchers.IO) {
                                resBitmap1(this@DeskUAppWidgetMiddle, bmpW, bmpH)
                            }
                            rv.setImageViewBitmap(iv2, resBmp2)
                        }

                        // Orientation 2 mirrors case 1: the picture goes right, and resBitmap2
                        // fills the left half.
                        2 -> {
                            rv.setViewVisibility(iv1, View.VISIBLE)
                            rv.setViewVisibility(iv2, View.VISIBLE)
                            rv.setViewVisibility(iv3, View.INVISIBLE)
                            rv.setViewVisibility(iv4, View.INVISIBLE)
                            rv.setViewVisibility(ivU, View.INVISIBLE)

                            rv.setImageViewBitmap(iv2, rBmp)
                            //第一个图片加入默认图片
                            val resBmp1: Bitmap? = withContext(Dispatchers.IO) {
                                resBitmap2(this@DeskUAppWidgetMiddle, bmpW, bmpH)
                            }
                            rv.setImageViewBitmap(iv1, resBmp1)
                        }

                        // Orientation 3 puts the picture in the top half and a resBitmap3 image in
                        // the bottom half.
                        3 -> {
                            rv.setViewVisibility(iv1, View.INVISIBLE)
                            rv.setViewVisibility(iv2, View.INVISIBLE)
                            rv.setViewVisibility(iv3, View.VISIBLE)
                            rv.setViewVisibility(iv4, View.VISIBLE)
                            rv.setViewVisibility(ivU, View.INVISIBLE)
                            rv.setImageViewBitmap(iv3, rBmp)

                            val resBmp: Bitmap? = withContext(Dispatchers.IO) {
                                resBitmap3(this@DeskUAppWidgetMiddle, bmpW, bmpH)
                            }
                            rv.setImageViewBitmap(iv4, resBmp)
                        }

                        // Orientation 4 mirrors case 3: the picture goes to the bottom, and
                        // resBitmap4 fills the top half.
                        4 -> {
                            rv.setViewVisibility(iv1, View.INVISIBLE)
                            rv.setViewVisibility(iv2, View.INVISIBLE)
                            rv.setViewVisibility(iv3, View.VISIBLE)
                            rv.setViewVisibility(iv4, View.VISIBLE)
                            rv.setViewVisibility(ivU, View.INVISIBLE)

                            rv.setImageViewBitmap(iv4, rBmp)
                            val resBmp: Bitmap? = withContext(Dispatchers.IO) {
                                resBitmap4(this@DeskUAppWidgetMiddle, bmpW, bmpH)
                            }
                            rv.setImageViewBitmap(iv3, resBmp)
                        }

                        else -> {//正方形 1:1
                            // Any other orientation, including the default 0, shows the picture at
                            // full slot size in the single image view.
                            rv.setViewVisibility(iv1, View.INVISIBLE)
                            rv.setViewVisibility(iv2, View.INVISIBLE)
                            rv.setViewVisibility(iv3, View.INVISIBLE)
                            rv.setViewVisibility(iv4, View.INVISIBLE)
                            rv.setViewVisibility(ivU, View.VISIBLE)
                            rv.setImageViewBitmap(ivU, rBmp)
                        }
                    }
                }//找到好友图片
            } else {//没有找到好友,显示无此好友图片
                // An empty slot shows the no-friend placeholder, clears the nickname and hides any
                // configured nickname background.
                val noFriendBitmap = getRoundBitmapByFloat(noFriendRes, roundRadius, mItemWxH, mItemWxH)
                rv.setImageViewBitmap(ivU, noFriendBitmap)
                //没有好友,没有昵称
                rv.setTextViewText(tvNickName, "")
                //只展示"个人头像"和"昵称"
                rv.setViewVisibility(ivU, View.VISIBLE)
                //各种隐藏
                rv.setViewVisibility(iv1, View.INVISIBLE)
                rv.setViewVisibility(iv2, View.INVISIBLE)
                rv.setViewVisibility(iv3, View.INVISIBLE)
                rv.setViewVisibility(iv4, View.INVISIBLE)
                LogUtil.i(TAG, "=======end_1(pos=$index),appWidgetId=$appWidgetId,tmpFriend is null")

                if (nick_name_bg != 0) {//隐藏昵称字样的背景
                    rv.setViewVisibility(nick_name_bg, View.INVISIBLE)
                }
            }
        }

    }

    /**
     * A fresh RemoteViews is built on each call, so each update starts from the layout's default
     * visibilities.
     */
    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.resp_aw_normal_multi_pic)
    }

    /**
     * Loads the stored widget configuration using the MIDDLE size.
     */
    override suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig? {
        return getAwWidgetConfig(appWidgetId, AwWidgetSize.MIDDLE)
    }

    /**
     * Returns DeskUAppWidgetMiddle's class, and subclasses inherit this unless they override it.
     */
    override fun makeTargetClazz(): Class<*> {
        return DeskUAppWidgetMiddle::class.java
    }
}
