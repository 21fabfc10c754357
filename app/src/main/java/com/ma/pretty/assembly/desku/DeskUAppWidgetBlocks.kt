/*
 * Provides the helpers a DeskU widget uses to refresh. They read the widget's saved config and
 * fetch the photos that friends sent, keeping only the last one. That photo is decoded into a
 * full-size or half-size bitmap with rounded corners on the matching side. The resBitmap helpers
 * give drawable placeholders for the other half. Failures come back as null, and respBlock also
 * reports them through the shared flag and errMsg holders.
 */
package com.ma.pretty.assembly.desku

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.desku.AwPicUploadItem
import com.ma.pretty.model.desku.AwTemplateConfByDeskU
import com.ma.pretty.model.desku.DeskUFriend
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

//读取组件配置,没有配置时为null
suspend fun DeskUAppWidgetBase.confByDeskU(appWidgetId: Int): AwTemplateConfByDeskU? {
    return loadAwWidgetConfig(appWidgetId)?.toConfByDeskU()
}

/**
 * Plain-function form of the confByDeskU extension, for callers that pass the widget as an
 * argument.
 */
suspend fun confByDeskUBlock(widget: DeskUAppWidgetBase, appWidgetId: Int): AwTemplateConfByDeskU? {
    return widget.confByDeskU(appWidgetId)
}

//拉取好友发来的图片:没有配置时不带ids,有好友时带ids,配置中没有好友则不请求
fun DeskUAppWidgetBase.resultLst(friends: List<DeskUFriend>?, conf: AwTemplateConfByDeskU?): List<AwPicUploadItem>? {
    // A null friends list becomes an empty id list, so a non-null conf with no friends skips the
    // request and returns null.
    val ids = friends?.map { it.usrId } ?: emptyList()
    return if (conf == null) {
        HttpService.loadListSendPhotos(null, mDeskUWidgetStyle)?.lists
    } else if (ids.isNotEmpty()) {
        HttpService.loadListSendPhotos(ids, mDeskUWidgetStyle)?.lists
    } else {
        null
    }
}

//只取最后一张图片;接口出错时 flag=3
fun respBlock(
    styleFriends: List<DeskUFriend>?, conf: AwTemplateConfByDeskU?, widget: DeskUAppWidgetBase,
    errMsg: Ref.ObjectRef<String>, flag: AtomicInteger
): AwPicUploadItem? {
    // An empty or missing list gives null and leaves flag unchanged; only a thrown exception sets
    // flag to 3 and stores its message, or "" when there is none.
    return try {
        widget.resultLst(styleFriends, conf)?.lastOrNull()
    } catch (e: Exception) {
        flag.set(3)
        errMsg.element = e.message ?: ""
        null
    }
}

//按方向圆角:1 左半,2 右半,3 上半,4 下半,其余四角
private fun roundByOri(bmp: Bitmap, ori: Int, r: Float): Bitmap {
    // Radii are four x,y pairs in the order top-left, top-right, bottom-right, bottom-left, so ori
    // 1 rounds only the two left corners.
    val radii = when (ori) {
        1 -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
        2 -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
        3 -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        4 -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
        else -> floatArrayOf(r, r, r, r, r, r, r, r)
    }
    return ImageUtils.toRoundCorner(bmp, radii, 0f, 0, false)
}

fun decodeItemBitmap(ctx: Context, url: String, w: Int, h: Int, ori: Int, widget: DeskUAppWidgetBase): Bitmap? {
    return try {
        // submit(w, h).get() blocks the calling thread until Glide has finished loading.
        val bmp = Glide.with(ctx).asBitmap().load(url).centerCrop().submit(w, h).get()
        roundByOri(bmp, ori, widget.roundRadius)
    } catch (e: Exception) {
        LogUtil.e(widget.TAG, "decodeItemBitmap(),url=$url,errMsg=${e.message}")
        null
    }
}

fun loadBitmapBlock(ori: Int, widget: DeskUAppWidgetSmall, ctx: Context, imgUrl: String): Bitmap? {
    // Example: mItemWxH 200 with ori 1 gives a 100x200 left half, ori 3 gives a 200x100 top half,
    // and any other ori gives the full 200x200 square.
    val w = if (ori == 1 || ori == 2) widget.mItemWxH / 2 else widget.mItemWxH
    val h = if (ori == 3 || ori == 4) widget.mItemWxH / 2 else widget.mItemWxH
    return decodeItemBitmap(ctx, imgUrl, w, h, ori, widget)
}

//另一半的占位图,圆角在图片的另一侧
private suspend fun resBitmap(widget: DeskUAppWidgetBase, @DrawableRes resId: Int, w: Int, h: Int, ori: Int): Bitmap? {
    return try {
        roundByOri(widget.getBitmapByResId(resId, w, h), ori, widget.roundRadius)
    } catch (e: Exception) {
        null
    }
}

suspend fun resBitmap1(widget: DeskUAppWidgetBase, w: Int, h: Int) = resBitmap(widget, R.drawable.aw_desku_load_faild_small_bottom, w, h, 2)

suspend fun resBitmap2(widget: DeskUAppWidgetBase, w: Int, h: Int) = resBitmap(widget, R.drawable.aw_desku_load_faild_small_top, w, h, 1)

suspend fun resBitmap3(widget: DeskUAppWidgetBase, w: Int, h: Int) = resBitmap(widget, R.drawable.aw_desku_load_faild_small_left, w, h, 4)

/**
 * resBitmap3 and resBitmap4 use the same left drawable and differ only in which side is rounded.
 */
suspend fun resBitmap4(widget: DeskUAppWidgetBase, w: Int, h: Int) = resBitmap(widget, R.drawable.aw_desku_load_faild_small_left, w, h, 3)
