/*
 * Fills a 2x2 clock widget layout with the current date, time and weekday in the template's text
 * color, and paints a rounded background bitmap in the template's background color. One
 * RemoteViews is created lazily and kept, so buildRemoteViews hands out the same object that each
 * bindView call writes into. The values are a snapshot taken when bindView runs.
 */
package cn.elnelix.jfyd.aw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.RemoteViews

import cn.elnelix.jfyd.model.WidgetTemplateInfo
import com.ma.base.bus.LogUtil
import com.ma.base.ui.date.DateUtil
import com.ma.base.utils.DateUtils

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.ma.pretty.R

import java.util.Calendar

open class SmallChildHolderByClock1(private val template: WidgetTemplateInfo) : AwBaseHolder {

    private val TAG = SmallChildHolderByClock1::class.java.simpleName

    override fun resLayoutId() = R.layout.app_widget_style_2x2_clock_1

    private val mRemoteViews: RemoteViews by lazy { RemoteViews(ctx.packageName, resLayoutId()) }
    override fun buildRemoteViews(): RemoteViews = mRemoteViews

    override suspend fun bindView(from: String) {

        // One format call yields both parts joined by '#', so splitting gives the date at index 0
        // and the time at index 1, both from the same instant.
        val dateStr = DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd#HH:mm")
        val strs = dateStr.split("#")
        val time = Calendar.getInstance()
        val day = time[Calendar.DAY_OF_WEEK]  // 获取是几
        val week = DateUtil.getDayOfWeek(day) // 获取星期
        mRemoteViews.setTextViewText(R.id.widget_2x2_clock_date_tv, strs[0])
        mRemoteViews.setTextViewText(R.id.widget_2x2_clock_time_tv, strs[1])
        mRemoteViews.setTextViewText(R.id.widget_2x2_clock_week_tv, week)
        mRemoteViews.setTextColor(R.id.widget_2x2_clock_date_tv, template.textColor)
        mRemoteViews.setTextColor(R.id.widget_2x2_clock_time_tv, template.textColor)
        mRemoteViews.setTextColor(R.id.widget_2x2_clock_week_tv, template.textColor)

        val scale = 1.0f
        // Width is half the screen width in pixels, and scale 1.0 keeps the bitmap square. For
        // example, a 1080-pixel screen gives a 540 by 540 bitmap. Corners outside the rounded rect
        // stay transparent.
        val w = ScreenUtils.getScreenWidth() / 2
        val h = w * scale
        val bitmap = Bitmap.createBitmap(w, h.toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val rect = RectF(0f, 0f, w.toFloat(), h)
        val rounded = SizeUtils.dp2px(10f).toFloat()
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = template.bgColor
        canvas.drawRoundRect(rect, rounded, rounded * scale, paint)
        mRemoteViews.setImageViewBitmap(R.id.widget_style_2x2_clock_bg_iv, bitmap)

        LogUtil.i(TAG, "bindView()")
    }
}
