/*
 * Drives the left-right merge preview for one merge request. Its binding is inflated once and
 * shared by every accessor. `absRootView` applies the state derived from `mUMergeInfo` before
 * handing out the root view. `absAttributeChange` restyles the city and caption overlays, and
 * `absPhotoStatusChange` reapplies or overrides the state as the photo flow moves on.
 */
package com.ma.pretty.model.desku

import android.graphics.Typeface
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.view.LayoutInflater
import android.view.View
import androidx.camera.view.PreviewView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.ma.pretty.R
import com.ma.pretty.databinding.DeskUMergePreviewLrlBinding
import com.ma.pretty.listener.OnDeskUMergeViewActionListener

class DeskUMergeViewBuilderByLRL(
    var mUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener
) : DeskUMergeBaseImpl {

    /**
     * Lazy, so inflation waits for first use, when `ctx` must be available; it is inflated without
     * a parent.
     */
    private val mBinding: DeskUMergePreviewLrlBinding by lazy {
        DeskUMergePreviewLrlBinding.inflate(LayoutInflater.from(ctx))
    }

    override fun whRatio(): Float = 0.5f

    /**
     * There are three outcomes. A null or invalid request shows the banner and the side-switch
     * button. The user's own request shows their nickname and the wait text, and lays the image
     * over the viewfinder. Someone else's request shows their nickname on the other label, hides
     * the wait text, and fills the merge photo slot.
     */
    private fun resetUiStateByMergeInfo() {
        if (mUMergeInfo == null || mUMergeInfo?.isValid() != true) {
            mBinding.sendUserNickNameTv.isInvisible = true
            mBinding.sendUserNickNameTvHim.isInvisible = true
            mBinding.viewFinderEffectIv.isInvisible = true

            mBinding.changePhotoLocTv.isVisible = true
            mBinding.mergeWaitTv.isVisible = true
            mBinding.mergePhotoIv.setImageResource(R.drawable.ic_desku_merge_banner)

            // Each reset installs a fresh listener that asks to switch to the right-hand side,
            // replacing the previous one.
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.LR_R)
            }
        } else {
            val bgImgUrl = mUMergeInfo?.imgUrl ?: ""
            mBinding.changePhotoLocTv.isInvisible = true
            // Not null here, because a null request took the first branch.
            if (mUMergeInfo!!.isOwnStartMerge()) {
                mBinding.sendUserNickNameTv.isVisible = true
                mBinding.sendUserNickNameTvHim.isInvisible = true
                mBinding.sendUserNickNameTv.text = mUMergeInfo?.sendUserNickName
                mBinding.mergeWaitTv.isVisible = true
                mBinding.viewFinderEffectIv.isVisible = true
                Glide.with(ctx).load(bgImgUrl).into(mBinding.viewFinderEffectIv)
            } else {
                mBinding.sendUserNickNameTv.isInvisible = true
                mBinding.sendUserNickNameTvHim.isVisible = true
                mBinding.sendUserNickNameTvHim.text = mUMergeInfo?.sendUserNickName
                mBinding.mergeWaitTv.isInvisible = true
                mBinding.viewFinderEffectIv.isInvisible = true
                // Only this path has an error fallback; a failed load on the own path leaves the
                // overlay empty.
                Glide.with(ctx).load(bgImgUrl).error(R.drawable.ic_desku_merge_banner)
                    .into(mBinding.mergePhotoIv)
            }
        }
    }

    /**
     * Every call re-applies the state, so changing `mUMergeInfo` and calling this again refreshes
     * the views.
     */
    override fun absRootView(): View {
        resetUiStateByMergeInfo()
        return mBinding.root
    }

    override fun absContainerLayout(): View {
        return mBinding.previewLayout
    }

    override fun absPreviewLayout(): View {
        return mBinding.viewFinderLayout
    }

    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }

    override fun absAttributeChange(attribute: DeskUMergeAttribute) {

        // 城市
        mBinding.viewFinderLocationTv.text = attribute.cityName
        // A blank city hides the label rather than showing empty text.
        if (attribute.cityName.isBlank()) {
            mBinding.viewFinderLocationTv.isVisible = false
        } else {
            mBinding.viewFinderLocationTv.isVisible = true
        }

        // 字体相关

        val targetTxtSize = attribute.txtSizePro * 16f
        // `txtSizePro` scales a 16dp base, so 1.5 gives 24dp.
        mBinding.viewFinderTxtTv.setTextSize(COMPLEX_UNIT_DIP, targetTxtSize)
        mBinding.viewFinderTxtTv.setTextColor(attribute.txtColor)
        mBinding.viewFinderTxtTv.typeface = if (attribute.txtIsBold) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }
        mBinding.viewFinderTxtTv.text = attribute.txtDesc

        // Null or blank text hides the caption.
        if (attribute.txtDesc.isNullOrBlank()) {
            mBinding.viewFinderTxtTv.isVisible = false
        } else {
            mBinding.viewFinderTxtTv.isVisible = true
        }
    }

    /**
     * TAKE_PHOTO rebuilds the views from the merge info. SEND hides the side switch and shows
     * `photoUrl` on the overlay. Other statuses change nothing.
     */
    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, photoUrl: String?) {
        when (photoStatus) {
            TakePhotoStatus.TAKE_PHOTO -> {
                resetUiStateByMergeInfo()
            }

            TakePhotoStatus.SEND -> {
                mBinding.changePhotoLocTv.isInvisible = true
                mBinding.viewFinderEffectIv.isVisible = true
                Glide.with(ctx).load(photoUrl).into(mBinding.viewFinderEffectIv)
            }

            else -> {
            }
        }
    }
}
