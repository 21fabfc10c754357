/*
 * Shows one scene member as a FrameLayout whose profile image is an animated GIF, fetched as a
 * file through Glide off the main thread and wrapped in a GifDrawable. In edit mode the animation
 * is stopped and a scale flag is shown. Leaving edit mode turns the view's SceneMemberLayoutParams
 * position into fractions of the given ranges and stores them, with the scale, through
 * SceneMemberAttrDao. setupAttribute must run first, or there is no attribute to save. Lifecycle
 * destruction cancels mainScope, ending pending image loads.
 */
package com.ma.pretty.widget.circle

import android.content.Context
import com.bumptech.glide.Glide
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ma.pretty.databinding.LayoutSceneMemberBinding
import com.ma.pretty.db.SceneMemberAttrDao
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.circle.CircleOfMember
import com.ma.pretty.model.circle.PersonProfItem
import com.ma.pretty.model.circle.SceneMemberAttribute

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pl.droidsonroids.gif.GifDrawable

class SceneMemberView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyle: Int = 0): FrameLayout(context, attr, defStyle), KtHttpRequest, DefaultLifecycleObserver {

    private val mBinding = LayoutSceneMemberBinding.inflate(LayoutInflater.from(context))
    var currentMemberAttr: SceneMemberAttribute? = null
    var currentMemberInfo: CircleOfMember? = null
    private var currentGifDrawable: GifDrawable? = null


    init {
        // The binding was inflated without a parent, so its root is attached here at MATCH_PARENT
        // (-1) in both dimensions.
        addView(mBinding.root, FrameLayout.LayoutParams(-1, -1))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        mainScope.cancel()
    }


    private fun memberProfDrawable(): GifDrawable? {
        return currentGifDrawable
    }

    private fun notifyMemberProfByProfItem(personProfItem: PersonProfItem?) {
        // On a failed or null URL the load yields null and the previous image stays.
        mainScope.launch {
            val item = withContext(Dispatchers.IO) {
                try {
                    val request = Glide.with(context).asFile().load(personProfItem?.dynamicUrl)
                    request.submit().get()
                }catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
            item?.also {
                val drawable = GifDrawable(it)
                mBinding.memberProfIv.setImageDrawable(drawable)
                drawable.start()
                // The old drawable is recycled only after the new one is displayed, so a recycled
                // bitmap is never on screen.
                currentGifDrawable?.recycle()
                currentGifDrawable = drawable
            }
        }
    }

    suspend fun existEditMode(horRange: Int, verRange: Int) {

        // Restarts the animation that openEditMode stopped.
        memberProfDrawable()?.start()

        mBinding.memberEditScaleFlagIv.visibility = View.GONE

        withContext(Dispatchers.IO) {
            currentMemberAttr?.also {
                // Throws if the view was not laid out with SceneMemberLayoutParams.
                val params = layoutParams as SceneMemberLayoutParams
                it.leftPercent = params.left / horRange
                it.topPercent = params.top / verRange
                it.scaleFactor = params.scaleRatio
                // 保存到数据库
                SceneMemberAttrDao.get().addOrUpdate(it)
            }
        }
    }

    fun openEditMode() {

        memberProfDrawable()?.stop()

        mBinding.memberEditScaleFlagIv.visibility = View.VISIBLE
    }

    fun setupAttribute(currentMemberInfo: CircleOfMember, currentMemberAttr: SceneMemberAttribute) {
        this.currentMemberAttr = currentMemberAttr
        this.currentMemberInfo = currentMemberInfo

        notifyMemberProfByProfItem(currentMemberInfo.userIp)
    }

    fun respPersonProfChange(newPersonProfItem: PersonProfItem) {
        currentMemberInfo?.userIp = newPersonProfItem
        notifyMemberProfByProfItem(newPersonProfItem)
    }


    /**
     * Size is floored at 150dp before scaling, so an unmeasured view still counts as 150dp times
     * scaleX.
     */
    fun realWidth() = max(measuredWidth, getDpInt(150f)) * scaleX

    fun realHeight(): Float = max(measuredHeight, getDpInt(150f)) * scaleY

    /**
     * The scale flag is hidden during a gesture and restored by scaleEnd, keeping its space in the
     * layout.
     */
    fun scaleBegin() {
        mBinding.memberEditScaleFlagIv.visibility = View.INVISIBLE
    }

    fun scaleEnd() {
        mBinding.memberEditScaleFlagIv.visibility = View.VISIBLE
    }

    fun ensureInfoVLayoutParams(): SceneMemberLayoutParams {
        val leftBase = (layoutParams as SceneMemberLayoutParams).left
        val topBase = (layoutParams as SceneMemberLayoutParams).top
        val width = realWidth()
        val height = realHeight()

        val thisWidth = max(measuredWidth, getDpInt(150f))
        val thisHeight = max(measuredHeight, getDpInt(150f))
        Log.e("SceneMemberView", "ensureInfoVLayoutParams -> wh = $thisWidth, $thisHeight")

        val infoVWidth = getDpInt(124f)
        val infoVHeight = getDpInt(43f)
        // Example at one pixel per dp: measuredWidth 100 floors to 150, and scaleX 2 gives width
        // 300. leftM is max(124-300, 0)/2 = 0, so left = leftBase - 75. With scaleY 2, top =
        // topBase - 43 - 75 = topBase - 118, placing the info box just above the scaled bounds,
        // which grow evenly around the view's centre.
        val leftM  = max(infoVWidth - width, 0f)/2

        return SceneMemberLayoutParams(-2, -2).apply {

            left = leftBase + (thisWidth - width)/2 - leftM
            top = topBase - infoVHeight - (height-thisHeight)/2
        }
    }


}
