/*
 * Prepares a 2x2 clock widget layout by painting only its background. The background is a square
 * bitmap half the screen width, filled with a rounded rectangle in the template's background color
 * and set on the layout's background image. The RemoteViews is created lazily once and reused, so
 * each bindView call updates the object buildRemoteViews returns.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews

import cn.elnelix.jfyd.model.WidgetTemplateInfo
import com.ma.base.bus.LogUtil

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ma.pretty.R

class SmallChildHolderByClock2(private val template: WidgetTemplateInfo) : AwBaseHolder {

    private val TAG = SmallChildHolderByClock2::class.java.simpleName

    override fun resLayoutId() = R.layout.app_widget_style_2x2_clock_2

    private val mRemoteViews: RemoteViews by lazy { RemoteViews(ctx.packageName, resLayoutId()) }
    override fun buildRemoteViews(): RemoteViews = mRemoteViews

    override suspend fun bindView(from: String) {


        val scale = 1.0f
        val w = ScreenUtils.getScreenWidth() / 2
        val h = w * scale
        val bitmap = Bitmap.createBitmap(w, h.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, w.toFloat(), h)
        val rounded = SizeUtils.dp2px(10f).toFloat()
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = template.bgColor
        // The corner radius is 10dp in pixels on both axes, since the vertical radius is
        // multiplied by scale 1.0.
        canvas.drawRoundRect(rect, rounded, rounded * scale, paint)
        mRemoteViews.setImageViewBitmap(R.id.widget_style_2x2_clock_bg_iv, bitmap)

        LogUtil.i(TAG, "bindView()")
    }
}
