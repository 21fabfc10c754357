/*
 * Dims the whole view and leaves a transparent circle over a chosen target view. changeGuideV
 * records the target's centre and half its width as the radius, then triggers a redraw. onDraw
 * paints the dim layer and then clears the circle.
 */
package com.ma.pretty.widget.circle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ColorUtils

/**
 * 引导用户动作的背景布局
 */
class CircleSceneHomePageGuideBgV @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attr, defStyle) {

    private val guideLayerPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = Color.RED
        // CLEAR ignores the source color, so the red never shows; the circle only erases pixels.
        it.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }


    private var tempLayerId = 0
    private var guideRadius = 50f
    private var guidePoint = PointF(0f,0f)

    fun changeGuideV(guideTargetV:View) {
        guideRadius = guideTargetV.width/2f
        val guideTargetIntArr = intArrayOf(0,0)
        guideTargetV.getLocationOnScreen(guideTargetIntArr)
        // The centre comes from screen coordinates and is used as-is in this view's own
        // coordinates.
        guidePoint.set(guideTargetIntArr[0]+guideTargetV.width/2f,guideTargetIntArr[1]+guideTargetV.height/2f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?:return
        // An offscreen layer is needed so that CLEAR erases only the dim fill drawn into it,
        // leaving the hole transparent to the content below.
        tempLayerId = canvas.saveLayer(0f,0f,width.toFloat(),height.toFloat(),null)
        // Fills the layer with black at 60% opacity.
        canvas.drawColor(ColorUtils.setAlphaComponent(Color.BLACK,0.6f))
        canvas.drawCircle(guidePoint.x,guidePoint.y,guideRadius,guideLayerPaint)
        canvas.restoreToCount(tempLayerId)
    }
}
