/*
 * Draws a fixed vertical scale: gray ticks one scaleHeight apart, from the top offset down to the
 * bottom of the view, with a longer tick every tenth, and then the cursor line across the full
 * width at that same offset. The three values are read once from the layout's attributes, so the
 * scale does not change after the view is built.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import cn.elnelix.jfyd.kt.getDp
import com.ma.pretty.R

/**
 * 垂直刻度尺: a tick every scaleHeight from scalePaddingTop down, and the cursor line in
 * cursorColor at the top offset.
 */
class VerticalRulerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val cursorColor: Int
    private val scaleHeight: Int
    private val paddingTopOffset: Int
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = getDp(1f) }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalRulerView)
        cursorColor = a.getColor(R.styleable.VerticalRulerView_cursorColor, ContextCompat.getColor(context, R.color.red))
        scaleHeight = a.getDimensionPixelOffset(R.styleable.VerticalRulerView_scaleHeight, getDp(8f).toInt())
        paddingTopOffset = a.getDimensionPixelOffset(R.styleable.VerticalRulerView_scalePaddingTop, 0)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.color = Color.GRAY
        var y = paddingTopOffset
        var i = 0
        // With a height of 100 px, an offset of 0 and a scaleHeight of 16 px, ticks fall at 0, 16
        // … 96, seven in all.
        while (y <= height) {
            // Ticks 0, 10, 20 … span the full width; the rest start at the middle.
            canvas.drawLine(if (i % 10 == 0) 0f else width / 2f, y.toFloat(), width.toFloat(), y.toFloat(), paint)
            y += scaleHeight
            i++
        }
        // The cursor is drawn last, so it covers the first tick at the same y.
        paint.color = cursorColor
        canvas.drawLine(0f, paddingTopOffset.toFloat(), width.toFloat(), paddingTopOffset.toFloat(), paint)
    }
}
