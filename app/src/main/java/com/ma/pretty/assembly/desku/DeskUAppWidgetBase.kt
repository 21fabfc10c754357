/*
 * Base class for the DeskU home-screen widgets. It turns widget broadcasts into coroutine work,
 * drives a status overlay on the widget, and supplies Glide-backed bitmap helpers and data
 * loaders. onReceive looks up every widget ID of the subclass's own provider. It launches a
 * main-dispatcher coroutine that either hides the overlay or passes each matching widget to the
 * subclass's handOnUpdate. handFlag shows the overlay and, for result codes, hides it again after
 * 1500 ms through handHideStatusLayout, which also binds the refresh tap again. Subclasses supply
 * the style, layout, target class, sizes and update logic that all of these paths use.
 */
package com.ma.pretty.assembly.desku

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NumberUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.GuideActivity
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.assembly.pub.AwWidgetType
import com.ma.pretty.core.AppConstants
import com.ma.pretty.db.AwWidgetConfigDao
import com.ma.pretty.db.AwWidgetMappingDao
import com.ma.pretty.ext.dp
import com.ma.pretty.ext.dpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.DeskUFriend

import java.util.Objects

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every helper rebuilds RemoteViews through makeAwRemoteView and pushes it with updateAppWidget,
 * so each method sets everything it needs on the view it builds.
 */
abstract class DeskUAppWidgetBase : AppWidgetProvider() {

    /**
     * The broadcast targets the subclass's own provider and carries the widget ID, so onReceive
     * later handles only that widget. Example: widget 12 with dbValue 2 gets request code 2012.
     * FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
     */
    private fun buildClickIntentByRefresh(ctx: Context, appWidgetId: Int, style: DeskUWidgetStyle): PendingIntent {
        val intent = Intent(ctx, makeTargetClazz())
        intent.action = ACTION_U_BY_LOAD_START
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        //请求码：appWidgetId + 1000 * style.dbValue
        val requestCode = appWidgetId + style.dbValue * 1000
        return PendingIntent.getBroadcast(ctx, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * The fresh view hides the overlay, but the refresh click is set on it again, because an
     * update without it would leave the refresh icon with no click handler.
     */
    internal fun handHideStatusLayout(ctx: Context, awm: AppWidgetManager, appWidgetId: Int) {
        val myView = makeAwRemoteView(ctx)
        //隐藏状态层
        myView.setViewVisibility(R.id.awm_fl_status, View.INVISIBLE)
        //重置刷新图标点击事件
        setRefreshClickIntent(myView, ctx, appWidgetId, mDeskUWidgetStyle)
        awm.updateAppWidget(appWidgetId, myView)
    }

    /**
     * This method uses the application context from AppConstants, not one passed in by the caller.
     */
    fun buildClickIntentByStartApp(
        appWidgetId: Int,
        item: AwPicUploadItem?,
        style: DeskUWidgetStyle,
        atPos: Int,
        deskUFriend: DeskUFriend?
    ): PendingIntent {

        val context = AppConstants.context
        val intent = GuideActivity.createIntentByWidgetDeskU(context, appWidgetId, item, style, atPos, deskUFriend)

        //请求码中加上atPos，使每个位置的PendingIntent各不相同
        val requestCode = Objects.hash(appWidgetId, style.dbValue, atPos)
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Glide's submit().get() blocks, which is why the call runs on the IO dispatcher. Both caches
     * are skipped, so every call decodes and center-crops the drawable again at width x height.
     * Any exception from get() reaches the caller.
     */
    suspend fun getBitmapByResId(@DrawableRes resId: Int, width: Int, height: Int): Bitmap {

        return withContext(Dispatchers.IO) {
            Glide.with(AppConstants.context)
                .asBitmap()
                .load(resId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .submit(width, height)
                .get()
        }
    }

    //按atPos查找好友
    fun findFriendByPos(tmpFfLst: List<DeskUFriend>, atPos: Int): DeskUFriend? {
        // The first friend with a matching atPos wins, and the method returns null for an empty
        // list or no match. After getAllFriendLst with SMALL_1 or BIG_1 every atPos is 0, so
        // position 0 yields the first friend in the list.
        for (ff in tmpFfLst) {
            if (ff.atPos == atPos) return ff
        }
        return null
    }

    /**
     * The first item whose sender has this userId is returned, and items with a null sendUser
     * never match.
     */
    fun findItemByUserId(itemLst: List<AwPicUploadItem>, usrId: String): AwPicUploadItem? {
        for (i in itemLst) {
            if (i.sendUser?.userId == usrId) {
                return i
            }
        }
        return null
    }

    fun getWidgetManager(ctx: Context): AppWidgetManager {
        return AppWidgetManager.getInstance(ctx)
    }

    /**
     * This is the pixel width of the overlay background built by handFlag; subclasses may override
     * it.
     */
    open val mWidgetWidth: Int = 320.0f.dpInt

    /**
     * The flag codes work as follows. 0 shows "refreshing" and leaves the overlay visible until a
     * later call. 2 shows "latest" and 3 or 4 show a failure; both then hide the overlay after
     * 1500 ms. Any other value builds the view but never pushes it.
     */
    suspend fun handFlag(ctx: Context, awm: AppWidgetManager, appWidgetId: Int, fg: Int) {

        val myView = makeAwRemoteView(ctx)
        when (fg) {
            //开始刷新
            0 -> {
                val imgBgBmp = withContext(Dispatchers.IO) {
                    val width = mWidgetWidth
                    // The height keeps the background picture's aspect ratio. Example: width 960
                    // px gives 960 * 62 / 330 = 180.36, which rounds to 180.
                    val height = (width * statusLayoutBgPicHeight / statusLayoutBgPicWidth).roundToInt()
                    // Only the Middle subclass gets the half-width background; every other target
                    // class gets the full one.
                    val imgBgRes = if (makeTargetClazz() == DeskUAppWidgetMiddle::class.java) {
                        R.drawable.bg_desk_u_st_half_640_112
                    } else {
                        R.drawable.bg_desk_u_st_full_640_112
                    }
                    // The eight radii are (x, y) pairs for top-left, top-right, bottom-right and
                    // bottom-left, so only the bottom corners are rounded.
                    ImageUtils.toRoundCorner(
                        Glide.with(ctx).asBitmap().load(imgBgRes).centerCrop().submit(width, height).get(),
                        floatArrayOf(0f, 0f, 0f, 0f, roundRadius, roundRadius, roundRadius, roundRadius),
                        0f, 0, false
                    )
                }
                myView.setImageViewBitmap(R.id.awm_iv_update_bg, imgBgBmp)
                myView.setTextViewText(R.id.awm_tv_status, "刷新中...")
                myView.setViewVisibility(R.id.awm_fl_status, View.VISIBLE)
                awm.updateAppWidget(appWidgetId, myView)
            }

            //已是最新
            2 -> {

                myView.setTextViewText(R.id.awm_tv_status, "已是最新图片")
                myView.setViewVisibility(R.id.awm_fl_status, View.VISIBLE)
                awm.updateAppWidget(appWidgetId, myView)
                // The delay suspends this coroutine, not the main thread, before the overlay is
                // hidden.
                blockTime(DELAY_TIME_1500)
                handHideStatusLayout(ctx, awm, appWidgetId)
            }

            //加载失败
            3, 4 -> {
                myView.setTextViewText(R.id.awm_tv_status, "加载失败")
                myView.setViewVisibility(R.id.awm_fl_status, View.VISIBLE)
                awm.updateAppWidget(appWidgetId, myView)

                blockTime(DELAY_TIME_1500)
                handHideStatusLayout(ctx, awm, appWidgetId)
            }
        }

    }

    private fun makeAwProvider(context: Context): ComponentName {
        return ComponentName(context, makeTargetClazz())
    }

    override fun onReceive(ctx: Context?, intent: Intent?) {
        // The superclass call first dispatches the standard widget callbacks such as onUpdate.
        super.onReceive(ctx, intent)

        if (ctx == null) return
        if (intent == null) return
        val action = intent.action
        LogUtil.i(TAG, "onReceive(),action=[$action]")
        val awm = getWidgetManager(ctx)
        // Only instances of the subclass's own provider are listed, so sibling widget classes are
        // unaffected.
        val ids = awm.getAppWidgetIds(makeAwProvider(ctx))
        if (ids == null || ids.isEmpty()) {
            LogUtil.e(TAG, "onReceive(),appWidgetIds is empty")
            return
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                //只有本组件的两个action才携带指定的appWidgetId，否则处理全部小部件
                val appWidgetId = if (action == ACTION_U_BY_HIDE_LAYOUT || action == ACTION_U_BY_LOAD_START) {
                    // A missing extra yields 0, which the code below treats as "all widgets".
                    intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
                } else {
                    0
                }
                val isTargetWidget = appWidgetId > 0
                //可能存在多个小部件,需要循环
                for (id in ids) {
                    // Example: with IDs [5, 9], a load-start for 9 handles only 9. A system update
                    // action sets appWidgetId to 0, so both 5 and 9 go to handOnUpdate. A hide
                    // action without an ID hides every widget's overlay.
                    if ((isTargetWidget && id == appWidgetId) || (!isTargetWidget)) {

                        when (action) {
                            //隐藏动态层
                            ACTION_U_BY_HIDE_LAYOUT -> {
                                handHideStatusLayout(ctx, awm, id)
                            }

                            //更新动态层
                            else -> {

                                handOnUpdate(id, intent, ctx)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * delay does not hold a thread; switching to IO here only changes the dispatcher the coroutine
     * resumes on.
     */
    suspend fun blockTime(timeMillis: Long) {
        withContext(Dispatchers.IO) {
            delay(timeMillis)
        }
    }

    /**
     * Any failure is logged and turned into null instead of being thrown. Only the bottom corners
     * are rounded, using radius.
     */
    suspend fun getNickNameBgBitmap(picWidth: Int, picHeight: Int, radius: Float = roundRadius): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val bmp = getBitmapByResId(R.drawable.bg_desk_u_nick_name_160_40, picWidth, picHeight)
                val b2 = ImageUtils.toRoundCorner(bmp, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius), 0f, 0)
                LogUtil.i(TAG, "getNickNameBgBitmap(),style=${mDeskUWidgetStyle.name},b2.wxh=${b2.width}x${bmp.height},b2.size=${toKb((b2.byteCount))}")
                b2
            } catch (e: Exception) {
                LogUtil.e(TAG, "getNickNameBgBitmap(),style=${mDeskUWidgetStyle.name},errMsg=${e.message}")
                null
            }
        }
    }

    /**
     * JvmName is needed because the extension and toKb(Int) would otherwise both compile to
     * toKb(int) in this class.
     */
    @JvmName("intToKb") fun Int.toKb(): String = toKb(this)
    /**
     * Example: 2048 bytes gives 2048 / 1024 = 2.0, formatted with two decimals as "2.00kb".
     */
    fun toKb(bytes: Int): String {
        return "${NumberUtils.format(bytes / 1024F, 2)}kb"
    }

    /**
     * All four corners use the same radius, and a failure returns null.
     */
    suspend fun getRoundBitmapByFloat(@DrawableRes resId: Int, radius: Float, maxWidth: Int, maxHeight: Int): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val bitmap = ImageUtils.toRoundCorner(getBitmapByResId(resId, maxWidth, maxHeight), radius)
                LogUtil.e(TAG, "getRoundBitmapByFloat(),style=${mDeskUWidgetStyle.name},b2.wxh=${bitmap.width}x${bitmap.height},b2.size=${toKb((bitmap.byteCount))}")
                bitmap
            } catch (e: Exception) {
                LogUtil.e(TAG, "getRoundBitmapByFloat(),errMsg=${e.message}")
                null
            }
        }
    }

    /**
     * The result is a square bmpWxH bitmap with only its bottom-right corner rounded, and a
     * failure returns null.
     */
    suspend fun getRefreshBitmap(bmpWxH: Int, radius: Float = roundRadius): Bitmap? {
        return withContext(Dispatchers.IO) {
            try {
                val bmp = getBitmapByResId(R.drawable.bg_desk_u_refresh_48, bmpWxH, bmpWxH)
                val b2 = ImageUtils.toRoundCorner(bmp, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f), 0f, 0)
                LogUtil.e(TAG, "getRefreshBitmap(),style=${mDeskUWidgetStyle.name},b2.wxh=${b2.width}x${bmp.height},b2.size=${toKb((b2.byteCount))}")
                b2
            } catch (e: Exception) {
                LogUtil.e(TAG, "getRefreshBitmap(),style=${mDeskUWidgetStyle.name},errMsg=${e.message}")
                null
            }
        }
    }

    fun setRefreshClickIntent(rv: RemoteViews, ctx: Context, appWidgetId: Int, style: DeskUWidgetStyle) {
        rv.setOnClickPendingIntent(R.id.awm_iv_refresh_click, buildClickIntentByRefresh(ctx, appWidgetId, style))
    }

    abstract val mDeskUWidgetStyle: DeskUWidgetStyle
    /**
     * onReceive calls this on the main dispatcher, once for each matching widget.
     */
    abstract suspend fun handOnUpdate(appWidgetId: Int, intent: Intent, ctx: Context)
    /**
     * This class is used for the provider ComponentName, the refresh broadcast target and the
     * background choice in handFlag.
     */
    abstract fun makeTargetClazz(): Class<*>
    abstract fun makeAwRemoteView(ctx: Context): RemoteViews
    abstract suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig?
    abstract val mRefreshPicWxH: Int
    abstract val mItemWxH: Int
    /**
     * The default 330:62 ratio sets the overlay background height relative to mWidgetWidth.
     */
    open val statusLayoutBgPicWidth: Float
        get() = 330.0f
    open val statusLayoutBgPicHeight: Float
        get() = 62.0f
    open val roundRadius: Float = 18.0f.dp
    /**
     * The tag comes from the runtime subclass, so logs name the concrete widget.
     */
    val TAG: String = this.javaClass.simpleName

    val refreshViewId: Int = R.id.awm_iv_refresh

    companion object {

        /**
         * Both actions carry EXTRA_APPWIDGET_ID; every other action is applied to all of this
         * provider's widgets.
         */
        const val ACTION_U_BY_LOAD_START = "com.ma.pretty.action.u_load_start"
        const val ACTION_U_BY_HIDE_LAYOUT = "com.ma.pretty.action.u_hide_st_layout"

        const val DELAY_TIME_1500 = 1500L
        const val DELAY_TIME_800 = 800L

        const val needCheckFriends = true
        const val scaleNum = 1.0f

        //获取全部好友列表，并按组件样式设置atPos
        suspend fun getAllFriendLst(from: String, style: DeskUWidgetStyle): List<DeskUFriend>? {
            return withContext(Dispatchers.IO) {
                try {
                    // Any exception from the request or the conversion makes the whole method
                    // return null.
                    val temp = HttpService.loadFriendList(from, true)
                    val allFf = temp.toDeskUFriendLst()

                    // Example: MIDDLE_1 or BIG_2 with three friends gives atPos 0, 1 and 2.
                    // SMALL_1 and BIG_1 set every atPos to 0. Other styles keep the atPos values
                    // from toDeskUFriendLst.
                    when (style) {
                        DeskUWidgetStyle.SMALL_1 -> {

                            for (i in allFf) i.atPos = 0
                        }

                        DeskUWidgetStyle.MIDDLE_1 -> {
                            for (i in allFf.indices) {
                                allFf[i].atPos = i
                            }
                        }

                        DeskUWidgetStyle.BIG_1 -> {
                            for (i in allFf) i.atPos = 0
                        }

                        DeskUWidgetStyle.BIG_2 -> {
                            for (i in allFf.indices) {
                                allFf[i].atPos = i
                            }
                        }

                        else -> {
                        }
                    }
                    allFf
                } catch (e: Exception) {
                    null
                }
            }
        }

        suspend fun getAwWidgetConfig(appWidgetId: Int, awWidgetSize: AwWidgetSize, layoutStyle: Int = 1): AwWidgetConfig {
            return withContext(Dispatchers.IO) {
                // The widget ID maps to a config ID. If there is no mapping or no config row, an
                // empty DESK_U config of the given size and layoutStyle is returned, so the result
                // is never null.
                AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)?.let {
                    AwWidgetConfigDao.getInstance().queryConfigById(it.configId)
                } ?: AwWidgetConfig.createEmptyWidgetConfig(awWidgetSize, AwWidgetType.DESK_U, layoutStyle)

            }
        }
    }
}
