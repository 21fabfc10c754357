/*
 * Applies pinch gestures to the card the container is editing, keeping the card's layout params,
 * scale and attribute in step. The container seeds mScaleFactor from the card's scaleX on long
 * press, and scrolling is switched off from onScaleBegin until onScaleEnd.
 */
package com.ma.pretty.widget.circle

import android.view.ScaleGestureDetector
import kotlin.math.max
import kotlin.math.min

/**
 * 编辑中角色卡片的缩放手势监听
 */
internal class ScaleListener(private val layout: SceneContainerLayout) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    var mScaleFactor = 1f
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Factors accumulate and are then clamped: at 1.2, a step of 1.5 gives 1.8, which is held
        // at the default maximum of 1.5.
        mScaleFactor *= detector.scaleFactor
        mScaleFactor =
            max(layout.mMinScaleFactor, min(mScaleFactor, layout.mMaxScaleFactor))
        layout.mDragView?.run {
            val oldLayoutParams =
                layoutParams as SceneMemberLayoutParams
            val sceneMemberLayoutParams = oldLayoutParams
            // Reapplying the params requests a layout, and the container's onLayout sets the scale
            // again from scaleRatio.
            sceneMemberLayoutParams.scaleRatio = mScaleFactor
            //只需要 top 和 left 来控制View的位置
            setLayoutParams(sceneMemberLayoutParams)
            scaleX = mScaleFactor
            scaleY = mScaleFactor
            currentMemberAttr?.run {
                this.scaleFactor = mScaleFactor
            }
            layout.updateMoveViewPosition()
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        layout.scrollEnableState.set(false)
        layout.mDragView?.run {
            this.scaleBegin()
        }
        return super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)
        layout.scrollEnableState.set(true)
        layout.mDragView?.run {
            this.scaleEnd()
        }
    }
}
