/*
 * Draws a round capture button from a bitmap and turns touches into either a single capture or a
 * timed recording. A tap shrinks and restores the bitmap, then calls capture(). Holding past 500
 * ms shrinks it, and when that animation ends the button enters recording, starts a countdown
 * timer and draws a progress arc. Releasing, cancelling or the timer finishing go through
 * recordEnd and resetRecordAnim, which report to mCaptureListener and scale the bitmap back. The
 * state field is shared by touch handling, the animators and the timer, and decides which path
 * each event takes.
 */
package com.ma.pretty.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.blankj.utilcode.util.ImageUtils
import com.ma.pretty.R

class CaptureButton @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : View(context, attr, defStyle) {
    /**
     * One of the STATE_* constants; touch handling, animator end callbacks and recordEnd all
     * branch on it.
     */
    private var state = 0
    private val mPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var progress = 0f
    private var buttonBitmap: Bitmap
    private var minScale = 0f
    private var maxDuration: Long = 0
    private var progressBarColor = 0
    private var outsideColor = 0
    private var insideColor = 0
    private var buttonSize = 0f
    private var buttonOutsideRadius = 0f
    private var buttonInsideRadius = 0f
    private var strokeWidth = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var recorderTime: Long = 0
    private var touchY = 0f
    private val rectF: RectF
    var mCaptureListener: CaptureListener? = null
    private var recordTimer: RecorderTimer? = null
    private var currentScale = 0f

    private val buttonBitmapMatrix: Matrix

    init {
        buttonBitmap = ImageUtils.getBitmap(R.drawable.ic_desk_u_btn_middle_1)
        minScale = 0.764f
        maxDuration = 5000
        progressBarColor = Color.parseColor("#EC9BB5")
        outsideColor = Color.WHITE
        insideColor = Color.parseColor("#FFF1F6")

        // The bitmap's width sets all geometry, and onMeasure reports it as both width and height,
        // so the view is a square of that size.
        buttonSize = buttonBitmap.width * 1.0f
        state = STATE_IDLE
        buttonOutsideRadius = buttonSize / 2f
        buttonInsideRadius = buttonSize * 0.88f / 2f
        strokeWidth = buttonSize * 0.06f
        centerX = buttonSize / 2f
        centerY = buttonSize / 2f
        // The arc bounds are inset by half the stroke width so the stroke stays inside the view;
        // with a 100 px bitmap the stroke is 6 px and the rectangle spans 3 to 97.
        rectF = RectF(
            centerX - (buttonSize / 2 - strokeWidth / 2), centerY - (buttonSize / 2 - strokeWidth / 2),
            centerX + (buttonSize / 2 - strokeWidth / 2), centerY + (buttonSize / 2 - strokeWidth / 2)
        )

        // Ticks every maxDuration / 360 ms in integer math, 5000 / 360 = 13 ms, roughly one tick
        // per degree of arc.
        recordTimer = RecorderTimer(maxDuration, maxDuration / 360)

        currentScale = 1F
        buttonBitmapMatrix = Matrix()
    }

    /**
     * Shrinks the bitmap to minScale and back over 100 ms, and calls capture() only after the
     * animation ends.
     */
    private fun captureAnimation() {
        val anim: ValueAnimator = ValueAnimator.ofFloat(1F, minScale, 1F)
        anim.addUpdateListener { valueAnimator ->
            currentScale = valueAnimator.animatedValue as Float
            invalidate()
        }
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                if (mCaptureListener != null) {
                    mCaptureListener?.capture()
                }
            }
        })
        anim.duration = 100
        anim.start()
    }

    /**
     * recordEnd returns early unless state is still STATE_RECORDING, so the reset to STATE_IDLE
     * has to come after the branch.
     */
    private fun handUnPressByState() {
        removeCallbacks(longPressRunnable)
        when (state) {
            STATE_PRESS -> {
                captureAnimation()
            }
            // This is a release after the long press fired but before its shrink ended.
            // resetRecordAnim sets STATE_IDLE so the shrink's end callback does not start
            // recording, and the touch is still handled as a capture.
            STATE_LONG_PRESS -> {
                resetRecordAnim()
                captureAnimation()
            }
            STATE_RECORDING -> {
                recordTimer?.apply {
                    cancel()
                }
                recordEnd()
            }
        }
        state = STATE_IDLE
    }

    companion object {
        private const val STATE_IDLE = 1
        private const val STATE_PRESS = 2
        private const val STATE_LONG_PRESS = 3
        private const val STATE_RECORDING = 4
    }

    private inner class RecorderTimer(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            updateProgress(millisUntilFinished)
        }

        override fun onFinish() {
            updateProgress(0)
            recordEnd()
        }

    }

    /**
     * Runs 500 ms after ACTION_DOWN unless removed first; recording itself starts only when the
     * shrink it launches ends.
     */
    private val longPressRunnable = Runnable {
        state = STATE_LONG_PRESS
        startAnimation(1F, minScale)
    }

    fun recordStart() {
    }

    private fun startAnimation(dstScale: Float, targetScale: Float) {
        val anim = ValueAnimator.ofFloat(dstScale, targetScale)
        anim.addUpdateListener { valueAnimator ->
            currentScale = valueAnimator.animatedValue as Float
            invalidate()
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            // Recording begins only if no release or cancel changed the state during the 100 ms
            // shrink.
            override fun onAnimationEnd(animator: Animator) {
                if (state == STATE_LONG_PRESS) {
                    state = STATE_RECORDING
                    if (mCaptureListener != null) {
                        mCaptureListener?.recorderStart()
                    }
                    recordTimer?.apply { start() }
                }
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
        anim.duration = 100
        anim.start()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.apply {
            buttonBitmapMatrix.reset()
            // 画外部圆环
            mPaint.style = Paint.Style.FILL
            mPaint.color = outsideColor
            canvas.drawCircle(centerX, centerY, buttonOutsideRadius, mPaint)

            // 画内部圆环
            mPaint.color = insideColor
            canvas.drawCircle(centerX, centerY, buttonInsideRadius, mPaint)

            // 画进度条
            if (state == STATE_RECORDING) {
                mPaint.color = progressBarColor
                mPaint.style = Paint.Style.STROKE
                mPaint.strokeWidth = strokeWidth
                canvas.drawArc(rectF, -90f, progress, false, mPaint)
            }

            // Translating by half the shrink after pre-scaling keeps the scaled bitmap centred;
            // with buttonSize 100 and scale 0.764 the offset is 11.8 px.
            val outerSize = buttonSize - buttonSize * currentScale
            val offset = outerSize / 2
            buttonBitmapMatrix.setTranslate(offset, offset)
            buttonBitmapMatrix.preScale(currentScale, currentScale)
            canvas.drawBitmap(buttonBitmap, buttonBitmapMatrix, null)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(buttonSize.toInt(), buttonSize.toInt())
    }

    /**
     * Stops the timer and any pending long press without calling the listener.
     */
    override fun onDetachedFromWindow() {
        recordTimer?.cancel()
        removeCallbacks(longPressRunnable)
        state = STATE_IDLE
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchY = event.y
                state = STATE_PRESS

                postDelayed(longPressRunnable, 500)
            }
            MotionEvent.ACTION_UP -> {
                handUnPressByState()
            }
            // A cancel before the long press returns to idle without capturing, and a cancel
            // during the shrink only restores the size. While recording, a cancel ends the
            // recording like a release does.
            MotionEvent.ACTION_CANCEL -> {
                removeCallbacks(longPressRunnable)
                when (state) {
                    STATE_PRESS -> state = STATE_IDLE
                    STATE_LONG_PRESS -> resetRecordAnim()
                    else -> handUnPressByState()
                }
            }
        }
        // Consuming every event keeps the view receiving the rest of the gesture after
        // ACTION_DOWN.
        return true
    }

    /**
     * Recordings under 1500 ms elapsed are reported through recorderShort and longer ones through
     * recorderEnd with the elapsed time. Calls made outside recording do nothing.
     */
    fun recordEnd() {
        if (state != STATE_RECORDING) {
            return
        }
        val duration = recorderTime
        if (duration < 1500) {
            if (mCaptureListener != null) {
                mCaptureListener?.recorderShort()
            }
        } else {
            if (mCaptureListener != null) {
                mCaptureListener?.recorderEnd(duration)
            }
        }
        resetRecordAnim()
    }

    fun resetRecordAnim() {
        progress = 0f
        invalidate()
        state = STATE_IDLE
        startAnimation(minScale, 1f)
    }

    /**
     * With maxDuration 5000 and 2000 ms left, recorderTime becomes 3000 and progress becomes 360 -
     * 144 = 216 degrees. onFinish passes 0, which gives 5000 ms and a full circle.
     */
    fun updateProgress(
        millisUntilFinished: Long
    ) {
        recorderTime = maxDuration - millisUntilFinished
        progress = 360f - millisUntilFinished / (maxDuration * 1f) * 360f
        invalidate()
    }

}
