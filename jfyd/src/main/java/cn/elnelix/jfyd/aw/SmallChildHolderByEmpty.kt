/*
 * Draws the background of an empty 2x2 widget. It is a square rounded rectangle half the screen
 * width wide, in a fixed color rather than a template color. The bitmap is set into a lazily
 * created RemoteViews that buildRemoteViews returns.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews

import com.ma.base.bus.LogUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ma.pretty.R

open class SmallChildHolderByEmpty : AwBaseHolder {

    private val TAG = SmallChildHolderByEmpty::class.java.simpleName

    override fun resLayoutId() = R.layout.app_widget_style_2x2_empty
    private val rv by lazy { RemoteViews(ctx.packageName, resLayoutId()) }
    override fun buildRemoteViews(): RemoteViews = rv

    override suspend fun bindView(from: String) {
        val scale = 1.0f
        // With scale 1.0 the height equals the width. For example, 1080 pixels of screen width
        // give a 540 by 540 bitmap with 10dp corners.
        val w = ScreenUtils.getScreenWidth() / 2
        val h = w * scale
        val bitmap = Bitmap.createBitmap(w, h.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, w.toFloat(), h)
        val rounded = SizeUtils.dp2px(10f).toFloat()
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.parseColor("#529bff")
        canvas.drawRoundRect(rect, rounded, rounded * scale, paint)
        rv.setImageViewBitmap(R.id.widget_style_2x2_empty_bg_iv, bitmap)
        LogUtil.i(TAG, "bindView()")
    }


}
