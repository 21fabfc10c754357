/*
 * Draws a weight ruler as ticks on a large circle whose top arc shows in the view, and lets the
 * user drag or fling it to pick a value from 40 to 280. All position state is one number,
 * mCurrentOrigin.x, which holds the canvas rotation in degrees multiplied by the touch slop.
 * Gestures and the OverScroller change it, and each draw turns it back into degrees, clamps it and
 * derives the selected value. After a finger lift, or when a fling ends or slows below the minimum
 * fling velocity, snapScroll rounds the position to the nearest tick. setCheckNum narrows the
 * range that drawing accepts, and the listener hears of a new value only when a draw finds it
 * changed.
 */
package cn.elnelix.jfyd.widget.ruler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller

import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.kt.getDp
import cn.elnelix.jfyd.kt.getDpInt
import com.ma.base.bus.LogUtil

import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * 弧形的体重刻度尺控件
 */
class MyWeightRulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "MyWeightRulerView"
    }

    /**
     * x is the rotation in degrees times TOUCH_SLOP, so it runs from 0 (value 40) down to -336 *
     * TOUCH_SLOP (value 280); y is never used for drawing.
     */
    private val mCurrentOrigin = PointF(0f, 0f) //当前偏移量，x用于计算画布旋转角度
    internal val scroller by lazy { OverScroller(context) }
    private var mScrollDirection = RulerScrollDirection.NONE //滑动方向
    private val mGestureDetector by lazy {
        GestureDetectorCompat(context, onGestureListener)
    }

    /**
     * Optional limits set by setCheckNum; zero means no limit, and drawScale enforces them only
     * when either is above zero.
     */
    private var checkMinNum = 0
    private var checkMaxNum = 0

    private var rectLeft = 0f//左边x坐标
    private var rectRight = 0f//右边x坐标
    private var rectTop = 0f//上面y坐标
    private var rectBottom = 0f//下面y坐标
    private var radius = 0f

    private val scaleMargin = 1.4f//每两个刻度之间的间距的度数
    private val maxScale = 280 //刻度最大值
    private val minScale = 40//刻度最小值
    /**
     * 240 steps, so 241 ticks spread over 240 * 1.4 = 336 degrees.
     */
    private val scaleCount = maxScale - minScale//刻度个数
    private val highScaleLineHeight = getDpInt(15f)//长刻度线的长度
    private val lowScaleLineHeight = getDpInt(10f)//短刻度线的长度
    private val COLOR_LONG_NORMAL = Color.parseColor("#c9c9cc")
    private val COLOR_SHORT_NORMAL = Color.parseColor("#ebebed")
    private val COLOR_CHECKED = Color.parseColor("#0ED37F")

    private var curScaleNum = 0//当前刻度值

    @set:JvmName("currentScaleValue")
    var currentScale: Int
        get() = curScaleNum
        set(num) {
            curScaleNum = num
            // Example: num 60 gives (60 - 40) * 1.4 * -1 = -28 degrees; nothing is clamped here,
            // drawScale clamps through calcDegrees when drawing.
            val pos = (curScaleNum - minScale) * scaleMargin * (-1)//对应的旋转角度
            mCurrentOrigin.x = (pos * TOUCH_SLOP)//当前x点坐标
            postInvalidateOnAnimation()
        }
    fun setCurrentScale(num: Int) {
        currentScale = num
    }
    private val paintLong by lazy {
        (Paint(Paint.ANTI_ALIAS_FLAG)).apply {
            color = COLOR_LONG_NORMAL
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f.getDp()
        }
    }
    private val paintShort by lazy {
        (Paint(Paint.ANTI_ALIAS_FLAG)).apply {
            color = COLOR_SHORT_NORMAL
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f.getDp()
        }
    }
    private val scaleTextPaint by lazy {
        (Paint(Paint.ANTI_ALIAS_FLAG)).apply {
            color = Color.BLACK
            style = Paint.Style.FILL
            textSize = 12f.getDp()
        }
    }

    private val onGestureListener = object : GestureDetector.SimpleOnGestureListener() {
        //按下，发生在move与up之前
        override fun onDown(e: MotionEvent): Boolean {
            // Keeps a scrolling parent from taking over the drag; returning true is what lets
            // GestureDetector go on to report scroll and fling for this gesture.
            parent.requestDisallowInterceptTouchEvent(true)
            return true
        }

        //凌空抛物
        override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            //开启动画，修改偏移量
            scroller.forceFinished(true)

            // A fling starts only after onScroll has set a direction. Velocity is quartered to
            // slow the ruler, and x may not go above 0 but has no lower bound here; drawing and
            // snapScroll clamp it later.
            when (mScrollDirection) {
                RulerScrollDirection.TO_LEFT, RulerScrollDirection.TO_RIGHT -> {
                    scroller.fling(
                        mCurrentOrigin.x.toInt(), 0, (velocityX / 4).roundToInt(),
                        0,
                        Int.MIN_VALUE, 0,
                        Int.MIN_VALUE, 0
                    )
                }
                else -> {

                }
            }
            ViewCompat.postInvalidateOnAnimation(this@MyWeightRulerView) //放到View线程队列，待线程回调时处理
            return true
        }

        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // A purely vertical move leaves direction and position unchanged.
            if (distanceX == 0f) {
                return true
            }

            //停止惯性滑动
            scroller.forceFinished(true)
            //修正滑动方向
            mScrollDirection = if (distanceX > 0) RulerScrollDirection.TO_RIGHT else RulerScrollDirection.TO_LEFT
            // One pixel of drag moves 1/TOUCH_SLOP degree; calcDegrees clamps before scaling back,
            // so x stays between the ruler's ends.
            mCurrentOrigin.x = calcDegrees(mCurrentOrigin.x - distanceX) * TOUCH_SLOP//偏移量
            checkOriginY()
            ViewCompat.postInvalidateOnAnimation(this@MyWeightRulerView) //放到View线程队列，待线程回调时处理
            return true
        }

    }

    /**
     * TOUCH_SLOP is the scale between x and degrees, so a larger slop turns the ruler less per
     * pixel dragged.
     */
    private val TOUCH_SLOP = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var maxRotateDegrees = 0f//最大旋转角度
    /**
     * -(240 * 1.4) = -336 degrees, the rotation that brings value 280 to the top.
     */
    private var minRotateDegrees = scaleCount * scaleMargin * (-1)//最小旋转角度
    /**
     * Converts an x offset to degrees and clamps it to [-336, 0].
     */
    private fun calcDegrees(curX: Float): Float {
        var degrees = curX / TOUCH_SLOP//计算角度
        if (degrees > maxRotateDegrees) {
            //超出0点右边了
            degrees = maxRotateDegrees
        } else if (degrees < minRotateDegrees) {
            //超出最大刻度坐标左边了
            degrees = minRotateDegrees
        }
        return degrees
    }


    private fun doInit() {
        // The circle is wider than the view by 0.8 width on each side; for width 1000 the bounds
        // run from -800 to 1800, the radius is 1300 and the center sits at x 500, the view's
        // middle, so only the top arc is visible.
        rectLeft = 0f - measuredWidth * 0.8f
        rectRight = measuredWidth * 1f + measuredWidth * 0.8f
        rectTop = getDpInt(1f).toFloat()
        rectBottom = rectRight - rectLeft + rectTop
        radius = (rectRight - rectLeft) / 2
    }

    /**
     * 画外圆弧线
     */
    private fun drawArcLine(canvas: Canvas) {
        canvas.drawArc(
            RectF(rectLeft, rectTop, rectRight, rectBottom),
            -180f, 180f, false,
            paintLong
        )
    }

    /**
     * 画刻度线
     */
    private fun drawScale(canvas: Canvas) {
        // Moves the origin to the circle's center so every tick can be drawn at the same spot,
        // radius above the center, and placed by rotating the canvas.
        val dx = measuredWidth / 2f
        val dy = (rectTop + rectBottom) / 2
        canvas.translate(dx, dy)
        LogUtil.i(TAG, "drawScale_1(),dx=$dx,dy=$dy,radius=$radius,rectBottom=$rectBottom")

        var degrees = calcDegrees(mCurrentOrigin.x)
        // With limits 50..100, a position reading 45 is pushed to -(50 - 40) * 1.4 = -14 degrees,
        // and x is rewritten so later gestures start from the limit.
        if ((checkMinNum > 0) || (checkMaxNum > 0)) {
            var tmpScalePos =
                (degrees / scaleMargin).roundToInt().absoluteValue//计算当前刻度位置
            if (tmpScalePos > scaleCount) {
                tmpScalePos = scaleCount
            } else if (tmpScalePos < 0) {
                tmpScalePos = 0
            }
            val scalePos = minScale + tmpScalePos
            if (scalePos < checkMinNum) {
                degrees = ((checkMinNum - minScale) * scaleMargin * (-1))
            } else if (checkMaxNum > 0 && scalePos > checkMaxNum) {
                degrees = ((checkMaxNum - minScale) * scaleMargin * (-1))
            }
            mCurrentOrigin.x = (degrees * TOUCH_SLOP)//当前x点坐标
        }

        // Ticks sit at angle degrees + 1.4 * i, so the tick with i = -degrees / 1.4 lands at top
        // center; for -14 degrees that is i = 10, value 50.
        canvas.rotate(degrees)//旋转画布
        var tmpScalePos = (degrees / scaleMargin).roundToInt().absoluteValue//计算当前刻度位置
        if (tmpScalePos > scaleCount) {
            tmpScalePos = scaleCount
        } else if (tmpScalePos < 0) {
            tmpScalePos = 0
        }

        val oldScaleNum = curScaleNum //旧刻度值
        curScaleNum = minScale + tmpScalePos//当前刻度值
        if (AppConstants.isDebugMode()) {
            LogUtil.i(TAG, "drawScale(),curScaleNum=$curScaleNum")
        }
        // The listener fires from drawing, only when the value differs from the one before this
        // draw; since the currentScale setter writes curScaleNum first, a value set that way is
        // not reported.
        if (oldScaleNum != curScaleNum) {
            scaleNumChangeListener?.onScaleNumChanged(curScaleNum)
        }

        for (i in 0..scaleCount) {
            // Paint colors are reset on every tick so only the selected one is green.
            if (curScaleNum - minScale == i) {
                paintLong.color = COLOR_CHECKED
                paintShort.color = COLOR_CHECKED
            } else {
                paintLong.color = COLOR_LONG_NORMAL
                paintShort.color = COLOR_SHORT_NORMAL
            }
            // Every tenth tick (values 40, 50, ... 280) is long and labeled.
            if (i % 10 == 0) {//长刻度线
                canvas.drawRoundRect(
                    0f, highScaleLineHeight.toFloat() - radius,
                    1f.getDp(), -radius, 1f.getDp(), 1f.getDp(),
                    paintLong
                )
                //画刻度尺上的数字
                drawText(canvas, i)
            } else {//短刻度线
                canvas.drawRoundRect(
                    0f, lowScaleLineHeight.toFloat() - radius,
                    1f.getDp(), -radius, 1f.getDp(), 1f.getDp(),
                    paintShort
                )
            }

            // Rotations add up through the loop, so each tick is drawn 1.4 degrees past the last.
            canvas.rotate(scaleMargin)
        }
    }

    /**
     * 画刻度尺上的数字
     */
    private fun drawText(canvas: Canvas, current: Int) {
        val scale = (minScale + current)
        val strScale = scale.toString()

        // The helper's result is read as width then height; the text is centered on the tick and
        // placed below the long tick's inner end by its height plus 4dp.
        val measureText = MyHeightRulerView.measureTextSize(scaleTextPaint, strScale)
        val width = measureText[0]
        val height = measureText[1]
        //数字水平居中，绘制在长刻度线下方
        canvas.drawText(
            strScale, (-width / 2),
            highScaleLineHeight.toFloat() - radius + height + getDpInt(4f), scaleTextPaint
        )
    }


    private fun forceFinishScroll(): Boolean {//滑动速度是否已低到可以停止
        // True once the fling has slowed to the system minimum fling velocity, the point where
        // computeScroll stops following it and snaps.
        return (scroller.currVelocity <= minFlingVelocity)
    }

    private fun isAccept(): Boolean {//是否可以执行自动回到刻度线的方法
        // Direction is set only by onScroll and cleared after a finished scroller snaps, so this
        // tells whether a drag happened since that reset.
        return (mScrollDirection == RulerScrollDirection.TO_LEFT || mScrollDirection == RulerScrollDirection.TO_RIGHT)
    }

    /**
     * 自动回到刻度线
     *
     * @param from 来源
     */
    private fun snapScroll(from: String) {
        val oldX = mCurrentOrigin.x
        val oldDegrees = calcDegrees(oldX)
        // Rounds to the nearest tick; with TOUCH_SLOP 8 and oldX -110, degrees are -13.75, -13.75
        // / 1.4 rounds to -10, so newDegrees is -14 and newX is -112.
        var tmpScalePos = (oldDegrees / scaleMargin).roundToInt()//计算当前刻度的距离0点的位置
        val abs = tmpScalePos.absoluteValue//计算当前刻度的距离0点的位置
        if (abs > scaleCount) {
            tmpScalePos = if (tmpScalePos < 0) {
                (-1) * scaleCount
            } else {
                scaleCount
            }
        }
        val newDegrees = tmpScalePos * scaleMargin
        val newX = (newDegrees * TOUCH_SLOP)//当前x点坐标
        // Both sides are truncated, so an x of -100 and a tick at -100.8 count as equal and
        // nothing changes.
        if (oldX.toInt() == newX.toInt()) {
            return
        }
        mCurrentOrigin.x = newX
        if (AppConstants.isDebugMode()) {
            LogUtil.i(
                TAG,
                "snapScroll(),from=$from,oldX=$oldX,oldDegrees=$oldDegrees,tmpScalePos=$tmpScalePos,scaleCount=$scaleCount,newX=$newX,newDegrees=$newDegrees,TOUCH_SLOP=$TOUCH_SLOP"
            )
        }
        postInvalidateOnAnimation()
    }

    private var mLastAction = MotionEvent.ACTION_UP//最后一次动作,默认=UP
    override fun computeScroll() {
        super.computeScroll()
        // While a finger is down the gesture callbacks own x, so neither fling steps nor snapping
        // run until the last action is something else.
        if ((mLastAction == MotionEvent.ACTION_DOWN) || (mLastAction == MotionEvent.ACTION_MOVE)) {
            return
        }
        // A finished scroller with a recorded direction means a drag or fling just ended: clear
        // direction, then snap once.
        if (scroller.isFinished) {
            //scroller滑动完成
            if (isAccept()) {
                LogUtil.i(TAG, "computeScroll_a1()")
                mScrollDirection = RulerScrollDirection.NONE//重置操作
                snapScroll("01")
            } else {
                LogUtil.i(TAG, "computeScroll_a2()")
            }
        } else {
            //scroller没有滑动完成
            if (isAccept() && forceFinishScroll()) {
                //取消滑动
                LogUtil.i(TAG, "computeScroll_b1()")
                snapScroll("02")
            } else if (scroller.computeScrollOffset()) {
                LogUtil.i(TAG, "computeScroll_b2()")
                // Scroller x is not clamped here; drawScale and snapScroll clamp it through
                // calcDegrees.
                mCurrentOrigin.x = scroller.currX.toFloat()
                checkOriginY()
                ViewCompat.postInvalidateOnAnimation(this) //通知重绘
            } else {
                LogUtil.e(TAG, "computeScroll_b3()")
            }
        }
    }

    internal fun checkOriginY() {
        //Y方向不需要校正
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        drawScale(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so measuredWidth holds the new width for the circle geometry.
        doInit()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        // The recorded action gates computeScroll.
        mLastAction = event.action
        val flag = mGestureDetector.onTouchEvent(event)
        // Snapping right on lift settles a drag with no fling; if a fling then starts,
        // computeScroll follows it and snaps again when it ends.
        if (mLastAction == MotionEvent.ACTION_UP) {
            snapScroll("onTouchEvent()")
        }
        return flag
    }

    /**
     * 外部设置指定的刻度值范围
     */
    fun setCheckNum(minNum: Int, maxNum: Int) {
        // Takes effect on the next draw; pass 0 to drop a limit.
        checkMinNum = minNum
        checkMaxNum = maxNum
    }

    interface OnScaleNumChangeListener {
        fun onScaleNumChanged(newScale: Int)
    }

    private var scaleNumChangeListener: OnScaleNumChangeListener? = null

    /**
     * Only one listener is kept; a new one replaces the old.
     */
    fun setOnScaleNumChangeListener(callback: OnScaleNumChangeListener) {
        scaleNumChangeListener = callback
    }
}
