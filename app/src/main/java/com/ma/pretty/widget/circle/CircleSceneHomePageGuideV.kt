/*
 * A full-screen overlay that leads the user through a list of highlighted views and then a profile
 * intro. startGuide shows the profile layer with a bobbing GIF, then fills in the user's own name
 * and avatar from a lookup run on the IO dispatcher. Each tap on next-step raises prefIndex and
 * tells the listener. executeGuideStep shrinks the previous step's pointer, then after 500 ms
 * moves the pointer beside the new target and grows it with a star flourish. Items must be
 * attached with attachGuidePrefV before stepping, and onDestroy cancels mainScope and the bobbing
 * animator when this is registered as a lifecycle observer.
 */
package com.ma.pretty.widget.circle

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.ma.pretty.R
import com.ma.pretty.databinding.LayoutSceneHomePageGuideBinding
import com.ma.pretty.ext.getDp
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.CircleSceneGuideItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.droidsonroids.gif.GifDrawable

class CircleSceneHomePageGuideV @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attr, defStyle), KtHttpRequest, DefaultLifecycleObserver,
    View.OnClickListener {

    /**
     * Inflated without a parent; the init block adds the root with MATCH_PARENT in both
     * directions.
     */
    private val mBinding = LayoutSceneHomePageGuideBinding.inflate(LayoutInflater.from(context))
    /**
     * Ordered guide steps. attachGuidePrefV copies the caller's entries into this list, so later
     * changes to the caller's list do not reach it.
     */
    private val guidePrefVArray = ArrayList<CircleSceneGuideItem>()
    /**
     * -1 means no step is shown yet; the first next-step tap moves it to 0.
     */
    private var prefIndex = -1
    /**
     * Kept so a repeated startGuide call or onDestroy can stop this infinite loop.
     */
    private var profGuideAnimator: ObjectAnimator? = null
    var mOnCircleHomePageGuideEventListener: OnCircleHomePageGuideEventListener? = null

    init {
        addView(mBinding.root, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        mBinding.nextStepRtv.setOnClickListener(this)
        mBinding.skipRtv.setOnClickListener(this)
    }

    private fun closeOldGuide(preguideItem: CircleSceneGuideItem?) {
        if (preguideItem == null) {
            return
        }
        // Stops any grow animation still running so it does not fight the shrink.
        mBinding.guideIvLayout.clearAnimation()
        val oldTargetV = preguideItem.locV
        val oldLoc = IntArray(2)
        oldTargetV.getLocationOnScreen(oldLoc)
        val layerLoc = IntArray(2)
        preguideItem.layerV.getLocationOnScreen(layerLoc)

        val guideIvH = mBinding.guideTriIv.height
        // Vertical offset that centres the pointer triangle on the target, measured inside the
        // guide layout. Example: layer at y=400, target at y=300, target height 60, triangle
        // height 20 gives 100 + 20 = 120.
        val opY = layerLoc[1] - oldLoc[1] + (oldTargetV.height - guideIvH) / 2f
        // Pivot as a fraction of the layout height, combined with an X pivot of 1 (the right
        // edge). With opY 120 and a layout 240 high, the pivot is 0.5, so the shrink collapses
        // toward the triangle's tip.
        val percentY = opY / mBinding.guideIvLayout.height * 1f
        val animation = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            percentY
        )

        // 创建一个AnimationSet对象，参.数为Boolean型，true表示使用Animation的interpolator，false则是使用自己的
        val animationSet = AnimationSet(true)

        // 创建渐变效果的Animation对象
        val alphaAnim = AlphaAnimation(1f, 0f)
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnim)

        // Matches the 500 ms delay in executeGuideStep, so the new step only appears after this
        // shrink ends.
        animationSet.duration = 500
        mBinding.guideIvLayout.startAnimation(animationSet)
    }

    private fun expandNewGuide(currItem: CircleSceneGuideItem) {
        // Hands the new step's layer view to bgLayer before the pointer is moved.
        mBinding.bgLayer.changeGuideV(currItem.layerV)

        mBinding.skipRtv.isVisible = true
        mBinding.nextStepRtv.setBackgroundColor(Color.TRANSPARENT)
        mBinding.nextStepRtv.setStrokeColor(Color.WHITE)
        mBinding.nextStepRtv.setTextColor(Color.WHITE)
        // 动态更换一下
        val targetV = currItem.locV
        val nloc = IntArray(2)
        targetV.getLocationOnScreen(nloc)
        val guideStartW = mBinding.guideIvLayout.width
        val guideStartTextStartMargin = 8f.getDpInt()
        val guideStartH = mBinding.guideTriIv.height
        // 计算需要移动的距离
        val ndstartX = nloc[0] - guideStartW - guideStartTextStartMargin
        val ndstartY = nloc[1]
        val guideIvConstrain = ConstraintSet()
        guideIvConstrain.clone(mBinding.root)
        guideIvConstrain.setMargin(mBinding.guideIvLayout.id, START, ndstartX)
        guideIvConstrain.setMargin(mBinding.guideIvLayout.id, TOP, ndstartY)
        // Hides the profile layer and shows the overlay and step controls in the same constraint
        // pass as the move.
        guideIvConstrain.setVisibility(mBinding.profGuideLayout.id, ConstraintSet.INVISIBLE)
        guideIvConstrain.setVisibility(mBinding.bgLayer.id, ConstraintSet.VISIBLE)
        guideIvConstrain.setVisibility(mBinding.stepGuideGroup.id, ConstraintSet.VISIBLE)
        guideIvConstrain.applyTo(mBinding.root)

        var loc = IntArray(2)
        currItem.layerV.getLocationOnScreen(loc)
        // Same formula as in closeOldGuide, so the grow and the later shrink share one pivot.
        val opY =
            loc[1] - nloc[1] + (targetV.height - guideStartH) / 2f
        val guideInnerTriConstrain = ConstraintSet()
        guideInnerTriConstrain.clone(mBinding.guideIvLayout)
        guideInnerTriConstrain.setMargin(
            mBinding.guideTriIv.id,
            TOP,
            opY.toInt()
        )
        guideInnerTriConstrain.applyTo(mBinding.guideIvLayout)
        mBinding.guideIv.setImageResource(currItem.guideIvRes)
        // Drops leftover animations on the pointer and stars before new ones start.
        mBinding.guideIvLayout.clearAnimation()
        mBinding.topStarIv.clearAnimation()
        mBinding.bottomStarBIv.clearAnimation()
        mBinding.bottomStarSIv.clearAnimation()
        val percentY = opY / mBinding.guideIvLayout.height * 1f
        val animation = ScaleAnimation(
            0f,
            1f,
            0f,
            1f,
            Animation.RELATIVE_TO_SELF,
            1f,
            Animation.RELATIVE_TO_SELF,
            percentY
        )

        // 创建一个AnimationSet对象，参.数为Boolean型，true表示使用Animation的interpolator，false则是使用自己的
        val animationSet = AnimationSet(true)

        // 创建渐变效果的Animation对象
        val alphaAnim = AlphaAnimation(0f, 1f)
        animationSet.addAnimation(animation)
        animationSet.addAnimation(alphaAnim)

        animationSet.duration = 500
        mBinding.guideIvLayout.startAnimation(animationSet)
        // Each star animation runs its scale 0 to 1 and back to 0 over 500 ms.
        val scaleBottomBAnim = ValueAnimator.ofFloat(0f, 1f, 0f)
        scaleBottomBAnim.duration = 500
        scaleBottomBAnim.addUpdateListener {
            val p = it.animatedValue as Float
            mBinding.bottomStarBIv.scaleX = p
            mBinding.bottomStarBIv.scaleY = p
        }
        val scaleBottomSAnim = ValueAnimator.ofFloat(0f, 1f, 0f)
        scaleBottomSAnim.duration = 500
        scaleBottomSAnim.addUpdateListener {
            val p = it.animatedValue as Float
            mBinding.bottomStarSIv.scaleX = p
            mBinding.bottomStarSIv.scaleY = p
        }
        val scaleTopSAnim = ValueAnimator.ofFloat(0f, 1f, 0f)
        scaleTopSAnim.duration = 500
        scaleTopSAnim.addUpdateListener {
            val p = it.animatedValue as Float
            mBinding.topStarIv.scaleX = p
            mBinding.topStarIv.scaleY = p
        }
        val scaleTopBAnim = ValueAnimator.ofFloat(0f, 1f, 0f)
        scaleTopBAnim.duration = 500
        scaleTopBAnim.addUpdateListener {
            val p = it.animatedValue as Float
            mBinding.topStarIv.scaleX = p
            mBinding.topStarIv.scaleY = p
        }
        val starAnimator = AnimatorSet()
        // The star animations run one after another, starting once the 500 ms pointer grow is
        // done, for about 2 s in total.
        starAnimator.playSequentially(scaleBottomBAnim, scaleTopSAnim, scaleTopBAnim, scaleBottomSAnim)
        starAnimator.startDelay = 500
        starAnimator.start()
    }

    fun attachGuidePrefV(guidePrefVArray: List<CircleSceneGuideItem>): CircleSceneHomePageGuideV {
        this.guidePrefVArray.clear()
        this.guidePrefVArray.addAll(guidePrefVArray)
        return this
    }

    fun executeGuideStep() {
        // When the last step is shown, the button label switches to the confirm text.
        if (prefIndex == guidePrefVArray.size - 1) {
            mBinding.nextStepRtv.text = "确认开启"
        }
        // Needs prefIndex in 0..size-1; onClick checks this before it calls here.
        val currItem = guidePrefVArray[prefIndex]
        val preguideItem = if (prefIndex >= 1) guidePrefVArray[prefIndex - 1] else null
        closeOldGuide(preguideItem)
        // Waits for the previous pointer to finish shrinking; the first step has nothing to close,
        // so it uses no delay.
        mBinding.guideIvLayout.postDelayed(
            {
                expandNewGuide(currItem)
            },
            if (preguideItem == null) 0L else 500L
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Cancels a member lookup that is still pending from startGuide.
        mainScope.cancel()
        profGuideAnimator?.cancel()
        profGuideAnimator = null
    }

    private suspend fun loadOwnMemberInfo(circleId: String): CircleOfMember? =
        withContext(Dispatchers.IO) {
            try {
                // Returns only the entry flagged isOwnSelf. It returns null when the list is null,
                // no entry matches, or the request throws.
                HttpService.listCircleUser(circleId)?.firstOrNull {
                    it.isOwnSelf
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    override fun onClick(v: View?) {
        if (v == mBinding.nextStepRtv) {
            ++prefIndex
            // Once the index passes the last item, the guide completes. Later taps keep raising
            // the index, so each one calls onGuideComplete again.
            if (prefIndex < 0 || prefIndex > guidePrefVArray.size - 1) {
                mOnCircleHomePageGuideEventListener?.onGuideComplete()
            } else {
                when (prefIndex) {
                    // At index 1 the listener is told to toggle the menu, and executeGuideStep is
                    // not called from this branch.
                    1 -> {
                        mOnCircleHomePageGuideEventListener?.onGuideToggleMenu()
                    }
                    else -> {
                        // At index 0 the circle-friend callback fires before the first step is
                        // drawn.
                        if (prefIndex == 0) {
                            mOnCircleHomePageGuideEventListener?.onGuideCircleFriend()
                        }
                        executeGuideStep()
                    }
                }
            }
        } else if (v == mBinding.skipRtv) {
            mOnCircleHomePageGuideEventListener?.onGuideComplete()
        }
    }

    fun startGuide(coc: CircleOfCircle) {
        // UI changes run in mainScope, while loadOwnMemberInfo suspends onto the IO dispatcher and
        // resumes here.
        mainScope.launch {
            val guideProfConstrain = ConstraintSet()
            guideProfConstrain.clone(mBinding.root)
            guideProfConstrain.setVisibility(mBinding.bgLayer.id, ConstraintSet.INVISIBLE)
            guideProfConstrain.setVisibility(
                mBinding.profGuideLayout.id,
                ConstraintSet.VISIBLE
            )
            guideProfConstrain.applyTo(mBinding.root)
            val gifDrawable: GifDrawable? = GifDrawable.createFromResource(resources, R.drawable.ic_guide_prof_2)
            if (gifDrawable != null) {
                mBinding.profGuideV.setImageDrawable(gifDrawable)
                gifDrawable.start()
                // With loopCount set to 1, the GIF plays once.
                gifDrawable.loopCount = 1
            }
            // Cancels the previous loop so repeated calls do not stack infinite animators.
            profGuideAnimator?.cancel()
            val animator = ObjectAnimator.ofFloat(
                mBinding.profGuideV,
                "translationY", 6f.getDp() * -1, 6f.getDp()
            )
            animator.repeatCount = ObjectAnimator.INFINITE
            animator.repeatMode = ValueAnimator.REVERSE
            animator.duration = 1000
            animator.start()
            profGuideAnimator = animator
            val member = loadOwnMemberInfo(coc.id)
            // If the lookup returns nothing, the name and avatar stay as the layout left them.
            if (member != null) {
                mBinding.proGuideNameTv.text = member.nickName
                Glide.with(context).load(member.userIp?.dynamicUrl)
                    .into(mBinding.proGuideProfIv)
            }
        }
    }
}
