/*
 * Base for widget style holders. It keeps the widget id, config, context, provider class and
 * intent passed to setExtraParams, and sends explicit update broadcasts to the provider a subclass
 * names. It also renders a style layout offscreen into a bitmap. Call setExtraParams before
 * rendering or broadcasting: until then ctx falls back to AppConstants.context and mConf stays
 * null. viewToBitmap picks a frame layout and a pixel size by widget size, nests the subclass
 * layout from resLayoutId() inside it, measures and lays it out, lets convertMy bind data, then
 * draws it. Companion helpers cache the corner radius and look up widths and heights for each
 * size.
 */
package com.ma.pretty.assembly.holder

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RemoteViews

import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.assembly.pub.WidgetParamByUpdate
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.common.AwWidgetConfig

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope

/**
 * 提供公共功能方法
 */
abstract class WidgetStyleHolderBase : WidgetStyleHolder {

    /**
     * Null until setExtraParams runs; that same call fills in the fields below.
     */
    var mConf: AwWidgetConfig? = null

    var clazz: Class<*>? = null
    var mCtx: Context? = null
    var mIntent: Intent? = null
    var mAppWidgetId: Int = 0

    override val mainScope: CoroutineScope
        get() = super.mainScope

    final override val ctx: Context
        get() = mCtx ?: AppConstants.context

    override fun updateAfter(
        awManager: AppWidgetManager,
        rvs: RemoteViews
    ) {
        super.updateAfter(awManager, rvs)
    }

    final override fun setExtraParams(
        appWidgetId: Int,
        conf: AwWidgetConfig?,
        ctx: Context,
        clazz: Class<*>, intent: Intent
    ) {
        mAppWidgetId = appWidgetId
        mConf = conf
        // Only the application context is stored, so the holder never keeps the caller's component
        // context.
        mCtx = ctx.applicationContext
        this.clazz = clazz

        mIntent = intent
    }

    /**
     * The component is set, so the broadcast is explicit and reaches just the provider from
     * buildComponentName; it carries the requested action.
     */
    final override fun sendUpdateBroadCast(param: WidgetParamByUpdate) {
        val updateIntent = Intent(param.action)
        updateIntent.component = buildComponentName()
        ctx.sendBroadcast(updateIntent)
    }

    /**
     * view转bitmap
     */
    suspend fun viewToBitmap(awSize: AwWidgetSize, item: Any): Bitmap? {
        //获取资源
        val resourceRes = ctx.resources ?: return null

        //第一步：根据widget的实例范围，大中小进行判断，从而去填充样式
        var wallLayoutId = R.layout.days_widget_bg_content_small
        // The defaults equal the SMALL values. Widths use getDimensionPixelSize, which rounds, and
        // heights use getDimensionPixelOffset, which truncates, so a 120.6px dimension gives a
        // width of 121 but a height of 120.
        var w = resourceRes.getDimensionPixelSize(R.dimen.ma_aw_width_small)
        var h = resourceRes.getDimensionPixelOffset(R.dimen.ma_aw_height_small)

        when (awSize) {
            AwWidgetSize.SMALL -> {
                wallLayoutId = R.layout.days_widget_bg_content_small
                w = resourceRes.getDimensionPixelSize(R.dimen.ma_aw_width_small)
                h = resourceRes.getDimensionPixelOffset(R.dimen.ma_aw_height_small)
            }
            AwWidgetSize.MIDDLE -> {
                wallLayoutId = R.layout.days_widget_bg_content_middle
                w = resourceRes.getDimensionPixelSize(R.dimen.ma_aw_width_middle)
                h = resourceRes.getDimensionPixelOffset(R.dimen.ma_aw_height_middle)
            }
            AwWidgetSize.BIG -> {
                wallLayoutId = R.layout.days_widget_bg_content_big
                w = resourceRes.getDimensionPixelSize(R.dimen.ma_aw_width_big)
                h = resourceRes.getDimensionPixelOffset(R.dimen.ma_aw_height_big)
            }
        }

        // Inflated with no parent, so the root's XML layout params are dropped; the root must be a
        // ViewGroup or the cast throws.
        val layoutViewFrameWall =
            LayoutInflater.from(ctx).inflate(wallLayoutId, null) as ViewGroup

        val layoutViewNormal = LayoutInflater.from(ctx).inflate(resLayoutId(), null)
        // The style layout is given exactly w by h, the same size the frame is forced to below.
        layoutViewFrameWall.addView(
            layoutViewNormal,
            LinearLayout.LayoutParams(
                w,
                h
            )
        )

        // EXACTLY specs force the frame to w by h whatever its XML says. A detached view has no
        // size until measure and layout run, and createBitmap throws on a zero width or height.
        layoutViewFrameWall.measure(
            View.MeasureSpec.makeMeasureSpec(
                w,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                h,
                View.MeasureSpec.EXACTLY
            )
        )
        val m5 = layoutViewFrameWall.measuredWidth
        val m6 = layoutViewFrameWall.measuredHeight
        layoutViewFrameWall.layout(0, 0, m5, m6)
        LogUtil.i(TAG, "viewToBitmap_1(),width=$m5,height=$m6")
        val bitmap4Layout =
            Bitmap.createBitmap(m5, m6, Bitmap.Config.ARGB_8888)
        // Binding failures are only logged; the bitmap is still drawn from whatever state the
        // views were left in.
        try {
            LogUtil.i(TAG, "viewToBitmap_2(),draw before")
            convertMy(layoutViewFrameWall, item)
            LogUtil.i(TAG, "viewToBitmap_3(),draw after")
        } catch (e: Exception) {
            LogUtil.e(TAG, "viewToBitmap_err(),errMsg=${e.message}")
        }

        // No new measure or layout pass runs after convertMy, so content it changes is drawn
        // within the bounds computed above.
        val canvas = Canvas(bitmap4Layout)
        layoutViewFrameWall.draw(canvas)

        return bitmap4Layout
    }

    /**
     * A no-op hook called once per render with the laid-out frame and the caller's item; an
     * override is where item can be bound to the views.
     */
    open suspend fun convertMy(view: View, item: Any) {}

    override fun <T> runOnSuspend(block: suspend CoroutineScope.() -> T) {
        super.runOnSuspend(block)
    }

    override fun <T> launchStart(
        block: suspend CoroutineScope.() -> T,
        onSuccess: (T) -> Unit,
        onError: (java.lang.Exception) -> Unit,
        onStart: () -> Unit,
        onFinish: () -> Unit
    ) {
        super.launchStart(block, onSuccess, onError, onStart, onFinish)
    }

    override fun launchCancel() {
        super.launchCancel()
    }

    companion object {

        private const val TAG = "WidgetStyleHolderBase"

        const val method_setBackgroundColor = "setBackgroundColor"
        const val method_setColorFilter = "setColorFilter"

        /**
         * Cached radius in pixels. A value of 0 means it has not been read yet, so a resource that
         * resolves to 0 is read again on every call.
         */
        private val corner_px = AtomicInteger(0)

        fun getRoundingRadius(): Int {
            var cpx = corner_px.get()
            if (cpx != 0) {
                return cpx
            }
            cpx = AppConstants.context.resources.getDimensionPixelSize(R.dimen.outer_circle_px)
            corner_px.set(cpx)
            return cpx
        }

        /**
         * Reads all three heights on every call and returns the one for awSize. It uses
         * getDimensionPixelSize, so its result can differ by one pixel from the height
         * viewToBitmap gets with getDimensionPixelOffset.
         */
        fun getTempHeight2(awSize: AwWidgetSize): Int {
            var h = AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_height_small)

            val hMiddle =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_height_middle)

            val hBig =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_height_big)

            when (awSize) {
                AwWidgetSize.SMALL -> {
                    h = h
                }
                AwWidgetSize.MIDDLE -> {
                    h = hMiddle
                }
                AwWidgetSize.BIG -> {
                    h = hBig
                }
            }

            return h
        }

        /**
         * The width counterpart of getTempHeight2; it uses the same rounding call as viewToBitmap,
         * so both widths agree.
         */
        fun getTempWidth2(awSize: AwWidgetSize): Int {
            var w = AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_width_small)

            val wMiddle =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_width_middle)

            val wBig =
                AppConstants.context.resources.getDimensionPixelSize(R.dimen.ma_aw_width_big)

            when (awSize) {
                AwWidgetSize.SMALL -> {
                    w = w
                }
                AwWidgetSize.MIDDLE -> {
                    w = wMiddle
                }
                AwWidgetSize.BIG -> {
                    w = wBig
                }
            }

            return w
        }
    }
}
