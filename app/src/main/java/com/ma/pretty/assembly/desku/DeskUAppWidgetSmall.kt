/*
 * Renders one update of a small desktop widget that shows a picture sent by a friend. handOnUpdate
 * drives the whole update. It loads the widget's friend configuration on the IO dispatcher and
 * drops selected friends whose ids are missing from the full friend list. It then either shows a
 * no-friend placeholder and returns, or requests a picture item through respBlock. An
 * AtomicInteger flag passed to respBlock carries the outcome (3 request failed, 1 empty image URL,
 * 4 bitmap load failed, 2 shown). setBitmap lays out a loaded bitmap by its direction value, and
 * the final flag chooses the fallback views and is handed to handFlag after the widget is pushed
 * to the AppWidgetManager.
 */
package com.ma.pretty.assembly.desku

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.DeskUFriend
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All sizes are computed once with getDpInt when the instance is created. The SMALL_1 style is
 * what handOnUpdate uses to choose the selected friends, the text size and the click intents.
 */
open class DeskUAppWidgetSmall : DeskUAppWidgetBase() {
    override val mWidgetWidth: Int = 150f.getDpInt()
    override val mItemWxH: Int = 150f.getDpInt()
    /**
     * The refresh icon is drawn at 75 dp, half of the 150 dp item side.
     */
    override val mRefreshPicWxH: Int = 75f.getDpInt()
    override val mDeskUWidgetStyle: DeskUWidgetStyle = DeskUWidgetStyle.SMALL_1

    /**
     * Placeholder shown in the single normal image view when there are no selected friends and no
     * friends at all, or when the config reports no friends. It is open, so a subclass can supply
     * its own drawable.
     */
    @DrawableRes
    open val noFriendRes = R.drawable.aw_desku_no_friend_small_load_faild

    /**
     * Placeholder shown when the request succeeds but returns no image URL, which is flag 1.
     */
    @DrawableRes
    open val noPicRes = R.drawable.aw_desku_load_faild_small

    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.aw_desku_layout_small)
    }

    /**
     * Reads the stored config for the SMALL size bucket; a null result is passed straight back.
     */
    override suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig? {
        return getAwWidgetConfig(appWidgetId, AwWidgetSize.SMALL)
    }

    override fun makeTargetClazz(): Class<*> {
        return DeskUAppWidgetSmall::class.java
    }

    /**
     * Must run in a coroutine, and IO-bound steps switch to Dispatchers.IO and then return here. A
     * fresh RemoteViews is built on each call, so no view state from an earlier update carries
     * over into this one.
     */
    override suspend fun handOnUpdate(appWidgetId: Int, intent: Intent, ctx: Context) {
        val awStyle = mDeskUWidgetStyle.name
        LogUtil.i(TAG, "handOnUpdate_1(),appWidgetId=$appWidgetId,awStyle=$awStyle")
        val appWidgetMgr = getWidgetManager(ctx)
        val rv = makeAwRemoteView(ctx)

        // The timing around confByDeskUBlock only feeds the log. The result may be null, and every
        // later use of deskUConf is null-safe.
        val deskUConf = withContext(Dispatchers.IO) {
            val taskStartMs = System.currentTimeMillis()
            return@withContext confByDeskUBlock(this@DeskUAppWidgetSmall, appWidgetId).also {
                val diff = System.currentTimeMillis() - taskStartMs
                LogUtil.i(
                    TAG,
                    "handOnUpdate_1a(),confByDeskUBlock(),隐私接口请求花费diff=$diff"
                )
            }
        }

        // Friends the user picked for this style; the list may be null or may hold ids that no
        // longer appear in the full friend list.
        val styleFriends = deskUConf?.getFriendLstByStyle(mDeskUWidgetStyle)
        //如果已选小型好友数量ok,放心大胆用;如果选中的小型好友数量不ok,则在全部好友中找第一个用
        val allFriendsTag = "桌面小组件->$TAG"
        // The full friend list, used both to validate the selection and as the fallback pool for
        // the click target.
        val allFriends: List<DeskUFriend>? =
            getAllFriendLst(allFriendsTag, mDeskUWidgetStyle)


        //已选小型好友的id列表
        val styleAllFriendsIdLst = styleFriends?.map { it.usrId }?.toMutableList() ?: mutableListOf()

        //全部好友的id列表
        val allFriendsIdLst = allFriends?.map { it.usrId } ?: emptyList()
        //删除已选小型好友列表中，无效id,比如好友已被删除
        if (allFriendsIdLst.isNotEmpty() && styleAllFriendsIdLst.isNotEmpty()) {
            // Ids are collected first and removed afterwards, so the list is not changed while
            // forEach walks it. For example, selected [a, b, c] with all [a, c] leaves [a, c]. If
            // either list is empty nothing is removed, so an empty full list keeps every selected
            // id.
            val removeSet = mutableListOf<String>()
            styleAllFriendsIdLst.forEach {
                if (!allFriendsIdLst.contains(it)) {
                    removeSet.add(it)
                }
            }
            removeSet.forEach {
                styleAllFriendsIdLst.remove(it)
            }

        }
        // Keeps the original DeskUFriend objects whose id survived the pruning; the result is null
        // when styleFriends is null.
        val validStyleFriends = styleFriends?.filterTo(mutableListOf()) { styleAllFriendsIdLst.contains(it.usrId) }
        // A subclass that reports BIG_1 gets 15 dip text; every other style, including SMALL_1
        // here, gets 11 dip.
        val fontSize = if (mDeskUWidgetStyle == DeskUWidgetStyle.BIG_1) {
            15f
        } else {
            11f
        }
        rv.setTextViewTextSize(R.id.awdeskuLayoutSmallAWWidgetTextId, TypedValue.COMPLEX_UNIT_DIP, fontSize)

        // The early exit needs both lists empty, so a non-empty selection with an empty full list
        // still goes on to the request.
        val hasNoStyleFriend = styleFriends.isNullOrEmpty() && allFriends.isNullOrEmpty() //没有小型好友 && 全部好友
        // Only an explicit true counts here; a null config leaves this false.
        val hasNoAwOrUsrFriends = deskUConf?.isNoFriends == true
        if (hasNoStyleFriend || hasNoAwOrUsrFriends) {
            LogUtil.e(
                TAG, "handOnUpdate_err(),没有任何好友,appWidgetId=$appWidgetId"
            )
            rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.INVISIBLE)
            rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.INVISIBLE)
            rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.INVISIBLE)
            rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.INVISIBLE)


            // The placeholder is rounded and sized to the full square item, and it takes the place
            // of the split image views hidden just above.
            rv.setImageViewBitmap(
                R.id.aw_desku_layout_small_img_normal,
                getRoundBitmapByFloat(
                    noFriendRes,
                    roundRadius,
                    mItemWxH,
                    mItemWxH
                )
            )
            rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.VISIBLE)
            // Clears the refresh image, so no refresh icon is drawn in the no-friend state.
            rv.setImageViewBitmap(refreshViewId, null)

            rv.setTextViewText(
                R.id.awdeskuLayoutSmallAWWidgetTextId,
                ""
            )

            rv.setViewVisibility(R.id.awdeskuLayoutSmallNickNameContainerId, View.GONE)
            rv.setViewVisibility(R.id.aw_desku_layout_small_refresh_pb, View.INVISIBLE)
            //兜底点击事件_OK
            rv.setOnClickPendingIntent(
                R.id.aw_desku_layout_small_pic_container,
                buildClickIntentByStartApp(
                    appWidgetId = appWidgetId,
                    item = null,
                    style = mDeskUWidgetStyle,
                    atPos = 0,
                    deskUFriend = null
                )
            )
            // This path returns right after pushing the widget, so handFlag is never called and no
            // picture is requested.
            appWidgetMgr.updateAppWidget(appWidgetId, rv)
            return
        }
        // Passed to respBlock on the IO dispatcher. Afterwards the value 3 is treated as request
        // failure, and otherwise this method sets 1, 2 or 4 itself.
        val flagRef = AtomicInteger(0)
        if (flagRef.get() == 0) {
            // handFlag is called with 0 before the request starts and again with the final flag at
            // the end.
            handFlag(ctx, appWidgetMgr, appWidgetId, 0)
        }

        //请求 and 加载图片
        val nowMs = System.currentTimeMillis()
        var ori = 0
        var awImgUrl: String? = null
        var itemInfo: AwPicUploadItem? = null

        // Starts empty and is passed to respBlock; its text is read only for the log when the flag
        // is 3.
        val errMsgRef = Ref.ObjectRef<String>().apply { element = "" }
        // respBlock receives the pruned selection rather than the raw styleFriends.
        val respLocal = withContext(Dispatchers.IO) {
            val block = respBlock(validStyleFriends, deskUConf, this@DeskUAppWidgetSmall, errMsgRef, flagRef)
            return@withContext block
        }
        // itemInfo keeps the item even when its URL turns out to be empty, so the nickname and
        // click intent can still use its sender.
        itemInfo = respLocal
        if (respLocal != null) {
            awImgUrl = respLocal.imgUrl
            ori = respLocal.dir
        }
        //图片接口请求失败
        if (flagRef.get() == 3) {
            // On flag 3 no bitmap is loaded and the flag stays 3.
            LogUtil.e(
                TAG, "handOnUpdate_3a(),接口请求失败," +
                        "errMsg=${errMsgRef.element}"
            )
        } else {
            // Both null and an empty URL count as missing. The flag becomes 1, which later shows
            // the no-picture placeholder and the refresh icon.
            if (awImgUrl.isNullOrEmpty()) {
                flagRef.set(1)
                LogUtil.e(TAG, "handOnUpdate_3b(),接口请求成功,但 imgUrl is null")
            } else {
                // ori is the item's dir value. It goes both to the loader and to setBitmap, so the
                // layout matches the loaded bitmap.
                val awImgBmp = loadBitmap(ctx, awImgUrl, ori)
                if (awImgBmp == null) {
                    //图片加载失败
                    flagRef.set(4)
                    LogUtil.e(TAG, "handOnUpdate_3c(),接口请求成功_但图片加载失败,imgUrl=$awImgUrl")
                } else {
                    flagRef.set(2)
                    LogUtil.i(
                        TAG, "handOnUpdate_3d(),接口请求成功_图片加载成功,ori=$ori,bmp.wxh=${awImgBmp.width}x${awImgBmp.height}," +
                            "imgUrl=$awImgUrl"
                    )
                    //加载图片
                    setBitmap(ctx, rv, awImgBmp, ori)
                }
            }
        }
        // The elapsed time covers the request and the bitmap load. If they took 200 ms, the extra
        // blockTime(800) runs; at 700 ms it is skipped.
        if (System.currentTimeMillis() - nowMs < 600L) {
            blockTime(800L)
        }

        // Read once here; the when branch, the log and handFlag all use this snapshot.
        val flag = flagRef.get()

        //show 图片来源昵称
        val nickNameStr = itemInfo?.sendUser?.showNickName ?: ""
        // The text is empty when there is no item or no sender, and that also hides the nickname
        // container below.
        rv.setTextViewText(
            R.id.awdeskuLayoutSmallAWWidgetTextId,
            nickNameStr
        )
        // When the nickname is empty the container is hidden and given a null bitmap. Otherwise it
        // gets a rounded background sized to the widget width.
        if (nickNameStr.isEmpty()) {
            rv.setViewVisibility(R.id.awdeskuLayoutSmallNickNameContainerId, View.GONE)
            rv.setImageViewBitmap(R.id.awdeskuLayoutSmallNickNameContainerId, null)
        } else {
            val wUseData = mWidgetWidth
            // The height keeps the background picture's aspect ratio at the widget width. For
            // instance, a width of 450 px with a 300 by 60 picture gives 450 * 60 / 300 = 90 px.
            val hUsedData =
                (wUseData * statusLayoutBgPicHeight / statusLayoutBgPicWidth).roundToInt()
            val bgBmp =
                getNickNameBgBitmap(wUseData, hUsedData, roundRadius)
            rv.setViewVisibility(R.id.awdeskuLayoutSmallNickNameContainerId, View.VISIBLE)
            rv.setImageViewBitmap(R.id.awdeskuLayoutSmallNickNameContainerId, bgBmp)
        }

        LogUtil.i(TAG, "handOnUpdate_4(),appWidgetId=$appWidgetId,nickNameStr=$nickNameStr,flag=$flag")
        //重新拉取
        setRefreshClickIntent(
            rv = rv,
            ctx = ctx,
            appWidgetId = appWidgetId,
            style = mDeskUWidgetStyle
        )

        //at me
        val atMeUserId = itemInfo?.sendUser?.userId
        // Candidates for the click target are the pruned selection if it has anyone, otherwise the
        // full list. The list stays empty if both are empty.
        val atMeLst = mutableListOf<DeskUFriend>()
        if (!validStyleFriends.isNullOrEmpty()) {
            atMeLst.addAll(validStyleFriends)
        } else if (!allFriends.isNullOrEmpty()) {
            atMeLst.addAll(allFriends)
        }
        // Picks the sender from atMeLst when present, else the first friend. Both branches pick from atMeLst.
        val atMeUsr: DeskUFriend? = if (!atMeUserId.isNullOrEmpty()) {
            atMeLst.firstOrNull { it.usrId == atMeUserId } ?: atMeLst.firstOrNull()
        } else {
            atMeLst.firstOrNull()  //@第一个好友
        }
        // item is null when respBlock returned nothing, and atMeUsr is null when atMeLst is empty.
        rv.setOnClickPendingIntent(
            R.id.aw_desku_layout_small_pic_container,
            buildClickIntentByStartApp(
                appWidgetId = appWidgetId,
                item = itemInfo,
                style = mDeskUWidgetStyle,
                atPos = 0,
                deskUFriend = atMeUsr
            )
        )

        // Only flag 1 gets explicit fallback views here. For flag 2, setBitmap has already filled
        // the image views; for flags 3 and 4, no picture bitmap is set in this pass.
        when (flag) {
            1 -> {
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.INVISIBLE)
                val noPicBmp = getRoundBitmapByFloat(
                    noPicRes,
                    roundRadius,
                    mItemWxH, mItemWxH
                )
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_normal, noPicBmp)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.VISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_refresh_pb, View.INVISIBLE)
                rv.setImageViewBitmap(
                    refreshViewId,
                    getRefreshBitmap(
                        mRefreshPicWxH,
                        roundRadius
                    )
                )
            }
            else -> {
                // The refresh bitmap appears only in the empty-URL case; every other flag clears
                // it.
                rv.setImageViewBitmap(refreshViewId, null)
            }
        }

        //更新进度条状态
        appWidgetMgr.updateAppWidget(appWidgetId, rv)
        // The widget is pushed before the pause, and handFlag then runs with the final flag, so
        // the pushed layout is already in place when handFlag is called.
        blockTime(800L)
        handFlag(ctx, appWidgetMgr, appWidgetId, flag)

        LogUtil.i(
            TAG, "handOnUpdate_5(),appWidgetId=$appWidgetId," +
                    "flag=$flag"
        )
    }

    /**
     * Lays out bmp according to its direction value. Directions 1 and 2 use the left pair of
     * views, directions 3 and 4 use the right pair, and any other value fills the single normal
     * view. For directions 1 to 4, bmp goes into one view of the pair and a rounded placeholder
     * drawable goes into the other.
     */
    private suspend fun setBitmap(ctx: Context, rv: RemoteViews, bmp: Bitmap, ori: Int) {
        val wUseData: Int
        val hUsedData: Int
        // With the 150 dp item, directions 1 and 2 give a placeholder half the item wide and full
        // height, and directions 3 and 4 give one full width and half high. Integer division drops
        // any odd pixel. The square size in the else branch is never used for a placeholder.
        when (ori) {
            1, 2 -> {
                wUseData = mItemWxH / 2
                hUsedData = mItemWxH
            }
            3, 4 -> {
                wUseData = mItemWxH
                hUsedData = mItemWxH / 2
            }
            else -> {
                wUseData = mItemWxH
                hUsedData = mItemWxH
            }
        }

        // Each branch sets the visibility of all five views, so nothing from another direction
        // stays visible.
        when (ori) {
            1 -> {
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.VISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.VISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.INVISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.GONE)

                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_left, bmp)
                // The radii follow the corner order top-left, top-right, bottom-right,
                // bottom-left, with two values each. Here the top-right and bottom-right corners
                // are rounded and the other two stay square.
                val leftBottomBmp = withContext(Dispatchers.IO) {
                    val roundFloats =
                        floatArrayOf(
                            0f,
                            0f,
                            roundRadius,
                            roundRadius,
                            roundRadius,
                            roundRadius,
                            0f,
                            0f
                        )
                    // recycle is false, so toRoundCorner leaves the source bitmap from
                    // getBitmapByResId unrecycled.
                    val leftBottomBmp = ImageUtils.toRoundCorner(
                        getBitmapByResId(
                            R.drawable.aw_desku_load_faild_small_bottom,
                            wUseData,
                            hUsedData
                        ), roundFloats, 0f, 0, false
                    )
                    return@withContext leftBottomBmp
                }
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_left_top, leftBottomBmp)
            }
            2 -> {
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.VISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.VISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.INVISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.GONE)

                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_left_top, bmp)
                // Rounds the top-left and bottom-left corners. bmp goes into left_top and the top
                // placeholder into left, the reverse of direction 1.
                val leftBottomBmp = withContext(Dispatchers.IO) {
                    val roundFloats  =
                        floatArrayOf(
                            roundRadius,
                            roundRadius,
                            0f,
                            0f,
                            0f,
                            0f,
                            roundRadius,
                            roundRadius
                        )
                    val leftBottomBmp = ImageUtils.toRoundCorner(
                        getBitmapByResId(
                            R.drawable.aw_desku_load_faild_small_top,
                            wUseData,
                            hUsedData
                        ), roundFloats, 0f, 0, false
                    )
                    return@withContext leftBottomBmp
                }
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_left, leftBottomBmp)
            }
            3 -> {
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.INVISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.VISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.VISIBLE)


                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.GONE)

                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_right, bmp)
                // Rounds the bottom-right and bottom-left corners. bmp goes into right and the
                // placeholder into right_top.
                val leftBottomBmp = withContext(Dispatchers.IO) {
                    val roundFloats  =
                        floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            roundRadius,
                            roundRadius,
                            roundRadius,
                            roundRadius
                        )
                    val leftBottomBmp = ImageUtils.toRoundCorner(
                        getBitmapByResId(
                            R.drawable.aw_desku_load_faild_small_left, wUseData, hUsedData
                        ), roundFloats, 0f, 0, false
                    )
                    return@withContext leftBottomBmp
                }
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_right_top, leftBottomBmp)
            }
            4 -> {
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.INVISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.VISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.VISIBLE)


                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.GONE)

                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_right_top, bmp)
                // Rounds the top-left and top-right corners. Directions 3 and 4 both use the same
                // left drawable, with bmp in right_top and the placeholder in right.
                val leftBottomBmp = withContext(Dispatchers.IO) {
                    val roundFloats  =
                        floatArrayOf(
                            roundRadius,
                            roundRadius,
                            roundRadius,
                            roundRadius,
                            0f,
                            0f,
                            0f,
                            0f
                        )
                    val leftBottomBmp = ImageUtils.toRoundCorner(
                        getBitmapByResId(
                            R.drawable.aw_desku_load_faild_small_left,
                            wUseData,
                            hUsedData
                        ), roundFloats, 0f, 0, false
                    )
                    return@withContext leftBottomBmp
                }
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_right, leftBottomBmp)
            }
            else -> {
                // Hides all four split views and shows bmp as it is in the normal view, with no
                // rounding and no placeholder.
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_left_top, View.INVISIBLE)

                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right, View.INVISIBLE)
                rv.setViewVisibility(R.id.aw_desku_layout_small_img_right_top, View.INVISIBLE)


                rv.setViewVisibility(R.id.aw_desku_layout_small_img_normal, View.VISIBLE)
                rv.setImageViewBitmap(R.id.aw_desku_layout_small_img_normal, bmp)
            }
        }
    }

    //加载图片
    private suspend fun loadBitmap(ctx: Context, imgUrl: String, ori: Int): Bitmap? {
        // The bitmap load runs on Dispatchers.IO. A null result means the load failed, and
        // handOnUpdate records that as flag 4.
        val loadBmp = withContext(Dispatchers.IO) {
            val blockLocal = loadBitmapBlock(ori, this@DeskUAppWidgetSmall, ctx, imgUrl)
            return@withContext blockLocal
        }
        return loadBmp
    }


}
