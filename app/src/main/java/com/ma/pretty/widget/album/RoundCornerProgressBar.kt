/*
 * Draws a horizontal pill-shaped progress bar: a thin outlined rounded track with a filled rounded
 * bar from the left edge whose length follows currentProgress / maxProgress. Colors and the three
 * progress values come from XML attributes in init. onLayout builds both rectangles from the
 * measured size and sets the corner radius. Setting currentProgress rebuilds only the fill
 * rectangle and schedules a redraw. onDraw draws nothing until the first layout has created the
 * track rectangle.
 */
package com.ma.pretty.widget.album

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.ma.pretty.R
import com.ma.pretty.ext.dp

class RoundCornerProgressBar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attr, defStyle) {

    private val roundPaint = Paint()
    private val roundProPaint = Paint()

    var currentProgress = 0f
        set(value) {
            field = value
            // The fill width scales with measured width, e.g. progress 30 of max 100 on a 200px
            // view gives a 60px fill.
            val currentWidth = value / maxProgress * measuredWidth
            roundRectT = RectF(0f, 0f, currentWidth, measuredHeight.toFloat())
            postInvalidate()
        }
    var maxProgress = 0f
    var minProgress = 0f

    private var roundCorner = 0f
    /**
     * Track rectangle covering the whole view; it stays null until the first onLayout, and onDraw
     * skips drawing until then.
     */
    private var roundRectB: RectF? = null
    private var roundRectT: RectF? = null
    private var roundColor = DEFAULT_ROUND_COLOR
    private var roundProgressColor = DEFAULT_ROUND_PRO_COLOR

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundCornerProgressBar)
        roundColor = typedArray.getColor(R.styleable.RoundCornerProgressBar_rcpb_roundColor, DEFAULT_ROUND_COLOR)
        roundProgressColor = typedArray.getColor(
            R.styleable.RoundCornerProgressBar_rcpb_roundProgressColor, DEFAULT_ROUND_PRO_COLOR
        )
        currentProgress = typedArray.getFloat(R.styleable.RoundCornerProgressBar_rcpb_currentProgress, 0f)
        maxProgress = typedArray.getFloat(R.styleable.RoundCornerProgressBar_rcpb_maxProgress, 100f)
        minProgress = typedArray.getFloat(R.styleable.RoundCornerProgressBar_rcpb_minProgress, 0f)
        typedArray.recycle()

        // The track is a 0.5dp stroke-only outline, while the progress paint keeps the default
        // fill style, so the bar is solid.
        roundPaint.isAntiAlias = true
        roundPaint.color = roundColor
        roundPaint.style = Paint.Style.STROKE
        roundPaint.strokeWidth = 0.5f.dp

        roundProPaint.isAntiAlias = true
        roundProPaint.color = roundProgressColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val roundRectB = roundRectB ?: return
        canvas?.apply {
            // The outline is drawn first and the fill on top, so the filled part covers the track
            // stroke beneath it.
            drawRoundRect(roundRectB, roundCorner, roundCorner, roundPaint)
            drawRoundRect(roundRectT!!, roundCorner, roundCorner, roundProPaint)
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both rectangles are recreated from the measured size on every layout, so size changes
        // and progress set before layout are reflected.
        roundRectB = RectF(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())

        val currentWidth = currentProgress / maxProgress * measuredWidth
        roundRectT = RectF(0f, 0f, currentWidth, measuredHeight.toFloat())
        // A radius of half the height turns both short ends into semicircles, e.g. a 10px-high bar
        // gets 5px corners.
        roundCorner = measuredHeight / 2f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // Each EXACTLY size is used as given; an AT_MOST width falls back to
        // half the app screen width, and an AT_MOST height to 10dp.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, heightSize)
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(minWidth.toInt(), if (heightMode == MeasureSpec.EXACTLY) heightSize else minHeight.toInt())
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, minHeight.toInt())
        } else {
            // Here neither mode is AT_MOST; an EXACTLY width is kept, and the height takes the
            // 10dp fallback.
            setMeasuredDimension(if (widthMode == MeasureSpec.EXACTLY) widthSize else minWidth.toInt(), minHeight.toInt())
        }
    }

    companion object {
        private const val DEFAULT_ROUND_COLOR = 0xff6e6e6e.toInt()
        private const val DEFAULT_ROUND_PRO_COLOR = 0xffff0000.toInt()
        /**
         * Computed once when the companion object is first loaded, from the app screen width at
         * that moment.
         */
        private val minWidth = ScreenUtils.getAppScreenWidth() / 2f
        private val minHeight = 10f.dp
    }
}
