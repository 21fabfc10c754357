/*
 * Draws a saturation and value picker for one hue and reports the color under a draggable pointer.
 * attachColor stores a color, splits it into HSV and rebuilds three stacked layers: a solid
 * full-strength hue, a left-to-right white fade and a top-to-bottom black fade. onLayout rebuilds
 * the same layers once the view has a size. onDraw paints the layers in order and then the pointer
 * bitmap. A touch clamps the pointer inside the panel, and calcColor turns its position into
 * saturation and value, keeps the stored hue, and passes the result to the listener.
 */
package com.ma.pretty.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.ma.pretty.R
import com.ma.pretty.ext.dp
import com.ma.pretty.listener.OnColorModulationPanelViewEventListener
import kotlin.jvm.JvmOverloads

class ColorModulationPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "ColorModulationPanelView"
        /**
         * Only the starting selColor; hsv stays all zeros until attachColor fills it.
         */
        private const val DEFAULT_COLOR = Color.RED
    }

    /**
     * 色彩调色板导航图标
     */
    private val pointerBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.img_pointer)

    /**
     * 导航图标半径
     */
    private var indicatorRadius = pointerBitmap.width / 2f

    /**
     * Layers are drawn in list order by onDraw. The list is rebuilt by calcColorModulation and
     * stays empty while the view has no height.
     */
    private val rowList: ArrayList<ColorModulationInfo> = ArrayList()

    /**
     * 颜色导航左 x 坐标
     */
    private var indicatorX = 0f

    /**
     * 颜色导航顶部 y 坐标
     */
    private var indicatorY = 0f

    /**
     * 当前选中的颜色
     */
    @ColorInt
    private var selColor = DEFAULT_COLOR

    private val rectPaint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Hue, saturation and value of the attached color. calcColor overwrites saturation and value
     * only briefly, so the hue from attachColor persists.
     */
    private val hsv = FloatArray(3)

    /**
     * Renames the generated setter on the JVM so it does not clash with the explicit setter
     * function below, which has the same name and signature.
     */
    @set:JvmName("mOnColorModulationPanelViewEventListenerAssign")
    var mOnColorModulationPanelViewEventListener: OnColorModulationPanelViewEventListener? = null
    fun setMOnColorModulationPanelViewEventListener(listener: OnColorModulationPanelViewEventListener?) {
        mOnColorModulationPanelViewEventListener = listener
    }

    /**
     * Does not move the pointer, so a new color keeps the previous pointer position.
     */
    fun attachColor(selColor: Int) {
        this.selColor = selColor
        // Must run before calcColorModulation, which reads hsv[0] for the base layer.
        initColorHsv()
        calcColorModulation()
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A selColor of 0 (fully transparent) draws neither the layers nor the pointer.
        if (selColor == 0) return
        canvas?.apply {
            rowList.forEach {
                rectPaint.shader = it.linearGradient
                drawRoundRect(it.rect, 10f.dp, 10f.dp, rectPaint)
                rectPaint.shader = null
            }
            // Drawn last so the pointer sits on top; indicatorX and indicatorY are the bitmap's
            // top-left corner.
            drawBitmap(pointerBitmap, indicatorX, indicatorY, null)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width and height are known here; earlier calls returned early while the height was 0.
        calcColorModulation()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val specModeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val specSizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specModeHeight = MeasureSpec.getMode(heightMeasureSpec)
        val specSizeHeight = MeasureSpec.getSize(heightMeasureSpec)

        // In modes other than EXACTLY, such as wrap_content, the view falls back to its suggested
        // minimum size.
        setMeasuredDimension(
            if (specModeWidth == MeasureSpec.EXACTLY) specSizeWidth else suggestedMinimumWidth,
            if (specModeHeight == MeasureSpec.EXACTLY) specSizeHeight else suggestedMinimumHeight
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)

        var x = event.x
        var y = event.y
        // Keeps the pointer's centre inside the panel. For example, with width 300 and radius 20,
        // x is limited to 20..280.
        if (x < indicatorRadius) {
            x = indicatorRadius
        }

        if (x > width - indicatorRadius) {
            x = width - indicatorRadius
        }

        if (y < indicatorRadius) {
            y = indicatorRadius
        }

        if (y > height - indicatorRadius) {
            y = height - indicatorRadius
        }

        // Converts the clamped centre into the bitmap's top-left corner. In that example,
        // indicatorX ranges over 0..260.
        indicatorX = x - indicatorRadius
        indicatorY = y - indicatorRadius

        calcColor()
        postInvalidate()
        // Consumes every event so the view keeps receiving move events during a drag.
        return true
    }

    /**
     * Converts the selected color into HSV components.
     */
    private fun initColorHsv() = Color.colorToHSV(selColor, hsv)

    /**
     * Maps the pointer's corner to saturation left to right and to value bottom to top. With width
     * 300 and radius 20, indicatorX 130 gives 130/260 = 0.5 saturation, and indicatorY 0 gives
     * value 1.
     */
    private fun calcColor() {
        val s = hsv[1]
        val v = hsv[2]

        var calcS = indicatorX / (width - indicatorRadius * 2)
        var calcV = 1f - indicatorY / (height - indicatorRadius * 2)

        hsv[1] = calcS
        hsv[2] = calcV

        val calcColor = Color.HSVToColor(hsv)

        // Restores the attached saturation and value so that only the reported color changes.
        hsv[1] = s
        hsv[2] = v

        mOnColorModulationPanelViewEventListener?.onColorChange(calcColor)
    }

    private fun calcColorModulation() {
        // Before layout the height is 0; skipping here leaves the previous layers untouched.
        if (height == 0) return

        rowList.clear()

        // Base layer filled with the selected color's hue at full saturation and value, the color
        // that calcColor gives at the top right.
        var rect = RectF(
            indicatorRadius,
            indicatorRadius,
            width - indicatorRadius,
            (height - indicatorRadius)
        )
        // Both stops use the same color, so the gradient is a solid fill of the hue at full
        // saturation and value.
        var linearGradient = LinearGradient(
            rect.left,
            rect.top,
            rect.right,
            rect.bottom,
            IntArray(2).apply {
                fill(Color.HSVToColor(floatArrayOf(hsv[0], 1f, 1f)))
            },
            FloatArray(2).apply {
                set(0, 0f)
                set(1, 1f)
            },
            Shader.TileMode.CLAMP
        )
        rowList.add(ColorModulationInfo(rect, linearGradient))

        // Horizontal white fade (saturation).
        rect = RectF(
            indicatorRadius,
            indicatorRadius,
            width - indicatorRadius,
            height - indicatorRadius
        )

        // The start and end y are both rect.top, so the shade changes only along x. White at the
        // left matches calcS being 0 there.
        linearGradient = LinearGradient(
            rect.left,
            rect.top,
            rect.right,
            rect.top,
            IntArray(2).apply {
                set(0, Color.WHITE)
                set(1, Color.TRANSPARENT)
            },
            FloatArray(2).apply {
                set(0, 0f)
                set(1, 1f)
            },
            Shader.TileMode.CLAMP
        )

        rowList.add(ColorModulationInfo(rect, linearGradient))

        // Vertical black fade (value).
        rect = RectF(
            indicatorRadius,
            indicatorRadius,
            width - indicatorRadius,
            height - indicatorRadius
        )

        // The start and end x match, so the shade changes only along y: transparent at the top
        // (value 1) and black at the bottom (value 0).
        linearGradient = LinearGradient(
            rect.left,
            rect.top,
            rect.left,
            rect.bottom,
            IntArray(2).apply {
                set(0, Color.TRANSPARENT)
                set(1, Color.BLACK)
            },
            FloatArray(2).apply {
                set(0, 0f)
                set(1, 1f)
            },
            Shader.TileMode.CLAMP
        )

        // Adding the layers in this order makes the black fade cover both the white fade and the
        // base hue.
        rowList.add(ColorModulationInfo(rect, linearGradient))
    }
}
