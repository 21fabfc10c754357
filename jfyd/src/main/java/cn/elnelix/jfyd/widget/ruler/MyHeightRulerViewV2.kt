/*
 * Draws a vertical ruler in which each entry of items is one horizontal tick, with every tenth
 * tick drawn longer and labelled with its text. onMeasure forces the view height from the two
 * padding offsets and the tick spacing, then right-aligns both tick kinds against the measured
 * width. drawScale writes each item's topY while drawing, and calcResultByIndex reads topY back,
 * so its cursor offset is only meaningful after at least one onDraw. calcResult and
 * calcResultByIndex both first reset the bottom padding from the parent height, which may call
 * requestLayout before the result is computed.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.getDp
import cn.elnelix.jfyd.kt.getDpInt
import cn.elnelix.jfyd.widget.ruler.MyHeightRulerView.CalcResult
import com.ma.pretty.R
import com.ma.base.bus.LogUtil

import com.blankj.utilcode.util.SizeUtils

import kotlin.math.roundToInt

/**
 * 垂直的刻度尺,每一根长刻度旁显示刻度数值
 */
open class MyHeightRulerViewV2 : View {

    companion object {
        private const val TAG = "HeightRulerView"

        private val COLOR_LONG_NORMAL = Color.parseColor("#c9c9cc")
        private val COLOR_SHORT_NORMAL = Color.parseColor("#ebebed")
        fun dpToPx(dp: Float): Int {
            return SizeUtils.dp2px(dp)
        }

        /**
         * Returns the advance width from measureText and the tight glyph-bounds height, in that
         * order; an empty or null text gives [0, 0] without touching the paint.
         */
        fun measureTextSize(paint: Paint, text: String): FloatArray {
            if (TextUtils.isEmpty(text)) {
                return FloatArray(2) { 0f }
            }
            val tw = paint.measureText(text, 0, text.length)
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            return floatArrayOf(tw, bounds.height() * 1f)
        }

    }

    /**
     * Each item's topY is overwritten on every draw pass, so these objects double as the store of
     * tick positions.
     */
    private var items = RulerItem.range(250, 100)

    private val scaleColor = COLOR_SHORT_NORMAL

    private val scalePointerColor = COLOR_LONG_NORMAL

    private lateinit var scalePaint: Paint

    private var scaleLeft: Int = 0

    /**
     * Short ticks and the long ticks (scalePointerWidth) both end at the right edge; only their
     * left edges differ, as set in initScaleLeft.
     */
    private val scaleWidth = getDpInt(14f)

    private var pointerScaleLeft = 0

    private val scalePointerWidth = getDpInt(26f)

    private lateinit var scalePointerPaint: Paint

    private lateinit var scalePointerTextPaint: Paint
    /**
     * Vertical distance in px between neighbouring ticks; it is also the unit for snapping scroll
     * offsets to items.
     */
    private var scaleHeight = getDpInt(8f)

    /**
     * 刻度细线的宽度
     */
    private val scaleStrokeWidth = getDp(1f)

    private var paddingTopOffset = dpToPx(80f)

    private var paddingBottomOffset = dpToPx(200f)

    @ColorInt
    private var cursorColor = 0

    /**
     * 记录上一次onMeasure()传递过来的参数
     */
    private var lastWidthMeasureSpec = 0
    private var lastHeightMeasureSpec = 0

    constructor(context: Context) : super(context) {
        resolveAttribute(context, null, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        resolveAttribute(context, attrs, 0, 0)
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        resolveAttribute(context, attrs, defStyleAttr, 0)
        init()
    }

    private fun init() {
        scalePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scaleColor
            style = Paint.Style.FILL
            strokeWidth = getDp(1f)
        }
        scalePointerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = scalePointerColor
            style = Paint.Style.FILL
            strokeWidth = getDp(1f)
        }
        scalePointerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            textSize = dpToPx(16f).toFloat()
        }

    }

    /**
     * Needs measuredWidth, so it only gives correct values after super.onMeasure; e.g. width 300
     * and scaleWidth 42 gives scaleLeft 258.
     */
    private fun initScaleLeft() {
        scaleLeft = measuredWidth - scaleWidth
        pointerScaleLeft = measuredWidth - scalePointerWidth
    }


    /**
     * Only attributes actually present are visited, via indexCount; cursorColor is preset to red
     * so it has a value when the attribute is absent.
     */
    private fun resolveAttribute(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        cursorColor = ContextCompat.getColor(context, R.color.red)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.VerticalRulerView, defStyleAttr, defStyleRes
        )
        for (i in 0 until typedArray.indexCount) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                R.styleable.VerticalRulerView_cursorColor -> {
                    cursorColor = typedArray.getColor(
                        attr, ContextCompat.getColor(
                            context,
                            R.color.red
                        )
                    )
                }
                R.styleable.VerticalRulerView_scaleHeight -> {
                    scaleHeight = typedArray.getDimensionPixelOffset(attr, 5)
                }
                R.styleable.VerticalRulerView_scalePaddingTop -> {
                    paddingTopOffset = typedArray.getDimensionPixelOffset(attr, dpToPx(80f))
                }
                R.styleable.VerticalRulerView_scalePaddingBottom -> {
                    // The setter subtracts whatever paddingTopOffset holds at this point of the
                    // loop, so the stored bottom offset depends on whether scalePaddingTop was
                    // read before it.
                    setScalePaddingBottom(typedArray.getDimensionPixelOffset(attr, dpToPx(200f)),
                        "resolveAttribute()")
                }
            }
        }
        // TypedArray instances are pooled and must be recycled once no value is read from them any
        // more.
        typedArray.recycle()
    }

    /**
     * 计算结果
     */
    fun calcResult(tmpRulerScrollY: Int, parentViewHeight: Int,dirt:RulerScrollDirection):CalcResult{
        // Bottom offset becomes the parent height minus the top offset, which may remeasure the
        // view.
        setScalePaddingBottom(parentViewHeight,"calcResult()")

        var rulerScrollY = tmpRulerScrollY
        // Snaps to the nearest tick multiple; with scaleHeight 24, a scroll of 37 gives
        // 37/24=1.54, rounded to 2, so 48.
        val tmpRulerScrollY = (rulerScrollY*1f/scaleHeight).roundToInt()*scaleHeight
        if ((tmpRulerScrollY*1f/scaleHeight).roundToInt() >= items.size) {
            //因为下标从0开始所以要减1
            rulerScrollY = scaleHeight * (items.size-1)
        } else {
            rulerScrollY = tmpRulerScrollY
        }
        // Recomputing the index from the snapped value and clamping it to 0..size-1 keeps
        // items[itemIndex] in range, e.g. a scroll of -30 rounds to index -1 and is clamped to 0.
        var itemIndex = (rulerScrollY * 1.0f / scaleHeight).roundToInt()
        if (itemIndex >= items.size) {
            itemIndex = items.size - 1
        }else if(itemIndex < 0){
            itemIndex = 0
        }
        val resultItem = items[itemIndex]
        // The cursor is reported as not moved, so scrollY and cursorLastY are both 0.
        val cursorScrollY = 0f.toInt()

        return CalcResult(
            scrollY = cursorScrollY,
            cursorLastY = cursorScrollY,
            itemIndex = itemIndex,
            item = resultItem,
            reviseScrollY = rulerScrollY//校正值
        )
    }

    /**
     * itemIndex must be a valid index of items, otherwise the list lookup throws.
     */
    fun calcResultByIndex(itemIndex: Int, parentViewHeight: Int):CalcResult{
        setScalePaddingBottom(parentViewHeight,"calcResultByIndex()")
        val rulerMaxScrollY = measuredHeight-parentViewHeight

        val paddingTopOffset = this.getPaddingTopOffset()
        val rulerScrollY = itemIndex *scaleHeight
        val item = items[itemIndex]
        val itemY = item.topY
        // After a draw, topY equals index*scaleHeight plus getPaddingTopOffset(), so this
        // difference is 0; before any draw it reflects topY's initial value instead.
        val cursorScrollY = itemY - this.getPaddingTopOffset() - rulerScrollY

        if (AppConstants.isDebugMode()){
            LogUtil.i(
                TAG, "calcResult()," +
                        "scrollY=${rulerScrollY}" +
                        ",rulerMaxScrollY=${rulerMaxScrollY}" +
                        ",parentViewHeight=${parentViewHeight}" +
                        ",itemIndex=${itemIndex}" +
                        ",resultItem=${item.text()}" +
                        ",cursorScrollY=0" +
                        ",cursorLastY=${cursorScrollY}"

            )
        }
        return CalcResult(
            scrollY = 0,
            cursorLastY = cursorScrollY,
            itemIndex = itemIndex,
            item = item,
            reviseScrollY = rulerScrollY
        )
    }

    /**
     * JvmName is needed because the default getter name would clash on the JVM with the
     * getItemOfMax() function below.
     */
    val itemOfMax: Int @JvmName("itemOfMaxValue") get() = getItemOfMax()

    fun getItemOfMax(): Int{
        return items.first().num
    }


    /**
     * Adds half the spacing with integer division, e.g. 25/2 = 12, and every tick's y is measured
     * from this offset.
     */
    fun getPaddingTopOffset(): Int{
        return paddingTopOffset+scaleHeight/2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        drawScale(canvas)
    }

    private fun drawScale(canvas: Canvas) {

        for (i in items.indices) {
            //`scaleHeight / 2`保证绘制中心点位于各个刻度的中间位置,i表示元素的前置个数.i*tick表示i个元素的高度
            val tmpScaleY = i * scaleHeight +this.getPaddingTopOffset()

            items[i].topY =tmpScaleY

            // Indices 0, 10, 20 and so on get the long tick and a label; all others get a short
            // tick.
            if (i%10==0) {
                // The tick is a thin bar of height 2*scaleStrokeWidth centred on tmpScaleY.
                val rectF = RectF(
                    pointerScaleLeft.toFloat(),
                    tmpScaleY.toFloat() - scaleStrokeWidth,
                    pointerScaleLeft + scalePointerWidth.toFloat(),
                    tmpScaleY.toFloat() + scaleStrokeWidth
                )
                canvas.drawRoundRect(rectF, getDp(1f), getDp(1f), scalePointerPaint)
                //绘制指针数字
                val text = items[i].text()
                val textWH = measureTextSize(scalePointerTextPaint,text)
                // The text ends to the left of the long tick with a gap of 0.3 of its own width;
                // adding half the bounds height to the baseline roughly centres it on the tick.
                canvas.drawText(text, pointerScaleLeft-textWH[0]*1.3f,  tmpScaleY.toFloat()+textWH[1]/2, scalePointerTextPaint)
            }else{
                val rectF = RectF(
                    scaleLeft.toFloat(),
                    tmpScaleY.toFloat() - scaleStrokeWidth,
                    scaleLeft + scaleWidth.toFloat(),
                    tmpScaleY.toFloat() + scaleStrokeWidth
                )
                canvas.drawRoundRect(rectF, getDp(1f), getDp(1f), scalePaint)
            }
        }
    }


    /**
     * The incoming height spec is ignored and replaced by an exact height; e.g. with 100 items,
     * 80dp top, 200dp bottom and 8dp spacing this gives 80+200+99*8 = 1072dp.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lastWidthMeasureSpec = widthMeasureSpec
        lastHeightMeasureSpec = heightMeasureSpec

        // scaleHeight 是ruler 条目之间的间距大小
        val tmpHeight = this.paddingTopOffset + paddingBottomOffset + (items.size-1) * scaleHeight
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(tmpHeight, MeasureSpec.EXACTLY))
        LogUtil.i(TAG, "onMeasure(),measuredWidth=${measuredWidth}" +
                ",tmpHeight=${tmpHeight}" +
                ",measuredHeight=${measuredHeight}" )
        // Must run after super.onMeasure so the left edges use the new measured width.
        initScaleLeft()
    }

    /**
     * Stores tmpPb minus the top offset, e.g. parent 600 and top 240 give 360; the equality check
     * returns early, so repeated calcResult calls with the same height do not keep requesting
     * layout.
     */
    fun setScalePaddingBottom(tmpPb: Int,from:String) {
        val newPb = tmpPb-this.paddingTopOffset
        if (newPb == paddingBottomOffset) return
        this.paddingBottomOffset = tmpPb-this.paddingTopOffset
        LogUtil.i(TAG, "setScalePaddingBottom()" +
                ",tmpPb=${tmpPb}" +
                ",newPb=${newPb}" +
                ",from=${from}" )
        requestLayout()

    }

}
