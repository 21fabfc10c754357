/*
 * A horizontal ruler whose whole state is stepIndex, the number of steps from min: both value and
 * the drawing come from it. setValue snaps a value to the nearest step without calling the
 * listener. A drag moves stepIndex one step per gap of finger travel, clamped to the range, and
 * calls the listener only when stepIndex changes.
 */
package cn.elnelix.jfyd.widget.ruler

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.elnelix.jfyd.kt.getDp
import kotlin.math.roundToInt

/**
 * 水平刻度尺: ticks from min to max a step apart, a long one with its number every perCount; the
 * value under the centre line moves as the ruler is dragged, in whole steps.
 */
class HorizontalRuleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var min = 0f
    private var max = 100f
    private var step = 1f
    private var perCount = 10
    private var stepIndex = 0
    private val gap = getDp(8f)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = getDp(1f)
        textSize = getDp(12f)
        textAlign = Paint.Align.CENTER
    }
    private var lastX = 0f
    /**
     * Finger travel not yet turned into steps, in pixels; dragging to the left adds to it and
     * raises the value.
     */
    private var dragged = 0f
    private var listener: ((Float) -> Unit)? = null

    val value: Float get() = min + stepIndex * step

    fun setValue(min: Float, max: Float, cur: Float, step: Float, perCount: Int) {
        this.min = min
        this.max = max
        this.step = step
        this.perCount = perCount
        // Example: min 30, max 150, step 0.5 and cur 65.3 give 35.3 / 0.5 = 70.6, rounded to 71,
        // so value is 65.5.
        stepIndex = ((cur.coerceIn(min, max) - min) / step).roundToInt()
        invalidate()
    }

    fun setOnValueChangedListener(listener: (Float) -> Unit) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                dragged = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                dragged += lastX - event.x
                lastX = event.x
                val steps = (dragged / gap).toInt()
                if (steps != 0) {
                    // toInt truncates toward zero and the rest is kept: with a gap of 24 px,
                    // dragged 53 moves 2 steps and keeps 5, and dragged -30 moves -1 step and
                    // keeps -6.
                    dragged -= steps * gap
                    val maxIndex = ((max - min) / step).roundToInt()
                    val newIndex = (stepIndex + steps).coerceIn(0, maxIndex)
                    if (newIndex != stepIndex) {
                        stepIndex = newIndex
                        listener?.invoke(value)
                        invalidate()
                    }
                }
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = width / 2f
        val maxIndex = ((max - min) / step).roundToInt()
        for (i in 0..maxIndex) {
            // Tick stepIndex lands on the centre. With width 1080, gap 24 and stepIndex 71, tick
            // 70 is at 516; ticks off screen are skipped.
            val x = centre + (i - stepIndex) * gap
            if (x < 0 || x > width) continue
            val long = i % perCount == 0
            paint.color = Color.GRAY
            canvas.drawLine(x, 0f, x, if (long) height / 2f else height / 4f, paint)
            if (long) canvas.drawText((min + i * step).roundToInt().toString(), x, height * 0.8f, paint)
        }
        paint.color = Color.parseColor("#04D47F")
        canvas.drawLine(centre, 0f, centre, height / 2f, paint)
    }
}
