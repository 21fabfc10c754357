/*
 * Builds a collapsible menu: a toggle image and four feature rows that slide and fade into view or
 * retract upward out of sight. toggleMenuExpand uses animRunningState to refuse requests while an
 * animation runs, and isExpandState to choose expanding or closing. The animation end listeners
 * update both flags and then report the new state through mOnSceneFeatureCallback. Taps on the
 * feature rows go straight to that callback. Both animation paths compute each row's travel from
 * the same toggle size and shared margin.
 */
package com.ma.pretty.widget.circle

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.blankj.utilcode.util.ColorUtils
import com.csdn.roundview.CircleImageView
import com.ma.pretty.databinding.LayoutCircleSceneHomePageMenuBinding
import com.ma.pretty.ext.getDp
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.circle.OnSceneFeatureCallback

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CircleSceneHomePageMenuV @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), View.OnClickListener {

    /**
     * Receives feature taps and the state after each finished animation; while null, both are
     * dropped.
     */
    var mOnSceneFeatureCallback: OnSceneFeatureCallback? = null

    /**
     * Becomes true only when an expand animation ends, and false only when a close animation ends.
     */
    private val isExpandState = AtomicBoolean(false)
    /**
     * Set before an animation starts and cleared in its end listener, or at once when no animation
     * is needed; while true, toggle requests are ignored.
     */
    private val animRunningState = AtomicBoolean(false)

    /**
     * Inflated without a parent, so the XML root's layout params are not applied; init adds it
     * with match-parent params. It is declared before init, so it already exists when init runs.
     */
    private val mBinding: LayoutCircleSceneHomePageMenuBinding =
        LayoutCircleSceneHomePageMenuBinding.inflate(LayoutInflater.from(context))

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        mBinding.toggleIv.setOnClickListener(this)
        mBinding.featureDeskULayout.setOnClickListener(this)
        mBinding.featurePhotoLayout.setOnClickListener(this)
        mBinding.featureEventLayout.setOnClickListener(this)
        mBinding.featureChangeSceneLayout.setOnClickListener(this)

    }

    /**
     * Slides each row upward from rest while fading it out, then hides the rows and records the
     * closed state; meanwhile the toggle background goes from white to black at alpha 0.7.
     */
    private fun doCloseAnim() {

        val toggleSize = getDp(38F)

        // Row n (1 to 4) travels n toggle sizes plus n margins, so lower rows travel farther; e.g.
        // with getDp(38F) = 76 and menuMarginVal = 30, the offsets are 106, 212, 318 and 424.
        val deskUOffsetY = toggleSize + menuMarginVal
        val photoOffsetY = toggleSize * 2 + menuMarginVal * 2
        val eventOffsetY = toggleSize * 3 + menuMarginVal * 3
        val changeSceneOffsetY = toggleSize * 4 + menuMarginVal * 4

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIM_DURATION
            start()
            addUpdateListener { valueAnimator ->

                val animVal = valueAnimator.animatedValue as Float

                // animVal runs from 0 to 1, so translation goes from 0 to minus the offset; at
                // animVal 0.5 the photo row is at -106 with the example numbers.
                mBinding.featureDeskULayout.translationY = deskUOffsetY * animVal * -1f
                mBinding.featurePhotoLayout.translationY = photoOffsetY * animVal * -1f
                mBinding.featureEventLayout.translationY = eventOffsetY * animVal * -1f
                mBinding.featureChangeSceneLayout.translationY = changeSceneOffsetY * animVal * -1f

                mBinding.featureDeskULayout.alpha = 1 - animVal
                mBinding.featurePhotoLayout.alpha = 1 - animVal
                mBinding.featureEventLayout.alpha = 1 - animVal
                mBinding.featureChangeSceneLayout.alpha = 1 - animVal

            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // INVISIBLE keeps the rows in layout while they stop drawing and receiving
                    // taps.
                    mBinding.featureDeskULayout.visibility = INVISIBLE
                    mBinding.featurePhotoLayout.visibility = INVISIBLE
                    mBinding.featureEventLayout.visibility = INVISIBLE
                    mBinding.featureChangeSceneLayout.visibility =
                        INVISIBLE
                    // The flags change only after the last frame, so toggle requests during the
                    // 300 ms are refused; the callback then reports false.
                    isExpandState.set(false)
                    animRunningState.set(false)
                    mOnSceneFeatureCallback?.onMenuExpandStateChange(isExpandState.get())
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Runs alongside the row animation with the same duration, setting the toggle's
        // backgroundColor by property name with ARGB interpolation.
        ObjectAnimator.ofArgb(
            mBinding.toggleIv,
            "backgroundColor",
            *intArrayOf(Color.WHITE, ColorUtils.setAlphaComponent(Color.BLACK, 0.7f))
        ).apply {
            duration = ANIM_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    mBinding.toggleIv.setColorFilter(Color.WHITE)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }

    }

    /**
     * Does the reverse of doCloseAnim: rows are placed at their retracted offsets and made
     * visible, then slide down to translation 0 while fading in; the toggle background goes from
     * translucent black to white.
     */
    private fun doExpandAnim() {

        val toggleSize = getDp(38F)

        val deskUOffsetY = toggleSize + menuMarginVal
        val photoOffsetY = toggleSize * 2 + menuMarginVal * 2
        val eventOffsetY = toggleSize * 3 + menuMarginVal * 3
        val changeSceneOffsetY = toggleSize * 4 + menuMarginVal * 4

        mBinding.featureDeskULayout.translationY = deskUOffsetY * -1f
        mBinding.featureDeskULayout.visibility = VISIBLE
        mBinding.featurePhotoLayout.translationY = photoOffsetY * -1f
        mBinding.featurePhotoLayout.visibility = VISIBLE
        mBinding.featureEventLayout.translationY = eventOffsetY * -1f
        mBinding.featureEventLayout.visibility = VISIBLE
        mBinding.featureChangeSceneLayout.translationY = changeSceneOffsetY * -1f
        mBinding.featureChangeSceneLayout.visibility = VISIBLE

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIM_DURATION
            start()
            addUpdateListener { valueAnimator ->

                val animVal = valueAnimator.animatedValue as Float

                mBinding.featureDeskULayout.alpha = animVal
                mBinding.featurePhotoLayout.alpha = animVal
                mBinding.featureEventLayout.alpha = animVal
                mBinding.featureChangeSceneLayout.alpha = animVal

                // -offset + offset * animVal moves each row from -offset to 0; at animVal 0.25 the
                // change-scene row is at -424 + 106 = -318 with the example numbers.
                mBinding.featureDeskULayout.translationY = deskUOffsetY * -1f + (deskUOffsetY * animVal)
                mBinding.featurePhotoLayout.translationY = photoOffsetY * -1f + (photoOffsetY * animVal)
                mBinding.featureEventLayout.translationY = eventOffsetY * -1f + (eventOffsetY * animVal)
                mBinding.featureChangeSceneLayout.translationY = changeSceneOffsetY * -1f + (changeSceneOffsetY * animVal)

            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    isExpandState.set(true)
                    animRunningState.set(false)
                    mOnSceneFeatureCallback?.onMenuExpandStateChange(isExpandState.get())
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        ObjectAnimator.ofArgb(
            mBinding.toggleIv,
            "backgroundColor",
            *intArrayOf(ColorUtils.setAlphaComponent(Color.BLACK, 0.7f), Color.WHITE)
        ).apply {
            duration = ANIM_DURATION
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Tints the icon with a fixed parsed colour once the background has turned
                    // white.
                    mBinding.toggleIv.setColorFilter(Color.parseColor("#7E9B5D"))
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }

    }

    // 进入引导模式
    fun entryGuideMode() {
        // Hides the four tip labels without removing their layout space; existGuideMode shows them
        // again.
        mBinding.featureDeskUTipTv.visibility = INVISIBLE
        mBinding.featurePhotoTipTv.visibility = INVISIBLE
        mBinding.featureEventTipTv.visibility = INVISIBLE
        mBinding.featureChangeTipTv.visibility = INVISIBLE
    }

    // 退出引导模式
    fun existGuideMode() {
        mBinding.featureDeskUTipTv.visibility = VISIBLE
        mBinding.featurePhotoTipTv.visibility = VISIBLE
        mBinding.featureEventTipTv.visibility = VISIBLE
        mBinding.featureChangeTipTv.visibility = VISIBLE
    }

    /**
     * Matches the tapped view against the bound views; the toggle calls toggleMenuExpand with no
     * target, and each row forwards to its own callback method.
     */
    override fun onClick(v: View?) {

        when (v) {

            mBinding.toggleIv -> {
                toggleMenuExpand()
            }

            mBinding.featureDeskULayout -> {
                mOnSceneFeatureCallback?.onFeatureDeskUClick()
            }

            mBinding.featurePhotoLayout -> {
                mOnSceneFeatureCallback?.onFeaturePhotoClick()
            }

            mBinding.featureEventLayout -> {
                mOnSceneFeatureCallback?.onFeatureEventClick()
            }

            mBinding.featureChangeSceneLayout -> {
                mOnSceneFeatureCallback?.onFeatureChangeClick()
            }

            else -> {}

        }

    }

    /**
     * With null, flips the current state; with a value, animates only if that value differs from
     * the current state. E.g. if the menu is closed and toggleMenuExpand(false) is called, nothing
     * animates, the guard is cleared at once and no callback fires.
     */
    fun toggleMenuExpand(expandState: Boolean? = null) {

        Log.e(javaClass.simpleName, "toggleMenuExpand -> ${animRunningState.get()}")

        // Requests made during a running animation are dropped, not queued.
        if (animRunningState.get()) return

        animRunningState.set(true)

        if (expandState == null) {

            if (isExpandState.get()) {

                doCloseAnim()

            } else {

                doExpandAnim()

            }

        } else {

            if (expandState != isExpandState.get()) {

                if (expandState) {

                    doExpandAnim()

                } else {

                    doCloseAnim()

                }

            } else {

                // 已是目标状态，无动画需要执行
                animRunningState.set(false)

            }

        }

    }

    /**
     * Exposes the bound circle images so callers can work on them directly.
     */
    fun deskUV(): CircleImageView = mBinding.featureDeskUCiv

    fun eventV(): CircleImageView = mBinding.featureEventCiv

    fun photoV(): CircleImageView = mBinding.featurePhotoCiv

    companion object {

        /**
         * Shared by the row and background animators, so both finish together.
         */
        const val ANIM_DURATION = 300L

        private val idAto = AtomicInteger()
        /**
         * Assigned in declaration order starting at 0: toggle 0, desk 1, photo 2, remind event 3,
         * change scene 4.
         */
        val FEATURE_ID_TOGGLE = idAto.getAndIncrement()
        val FEATURE_ID_DESK_U = idAto.getAndIncrement()
        val FEATURE_ID_PHOTO = idAto.getAndIncrement()
        val FEATURE_ID_REMIND_EVENT = idAto.getAndIncrement()
        val FEATURE_ID_CHANGE_SCENE = idAto.getAndIncrement()

        /**
         * Converted once and shared by every instance; this Int is added to the Float toggle size
         * in each offset.
         */
        private val menuMarginVal = getDpInt(15F)

    }


}
