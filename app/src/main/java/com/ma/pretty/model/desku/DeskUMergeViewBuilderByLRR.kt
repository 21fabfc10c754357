/*
 * Fills a left-right merge preview layout in which the local user takes a photo next to a merge
 * partner's image. All views come from one binding, inflated lazily from ctx. absRootView applies
 * the merge info through resetUiStateByMergeInfo before handing out the root. That method picks
 * one of three states: empty, started by this user, or started by the partner.
 * absPhotoStatusChange re-runs that state or overrides it as shooting progresses, while
 * absAttributeChange restyles the caption and location labels on their own.
 */
package com.ma.pretty.model.desku

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.camera.view.PreviewView
import com.bumptech.glide.Glide
import com.ma.pretty.R
import com.ma.pretty.databinding.DeskUMergePreviewLrrBinding
import com.ma.pretty.listener.OnDeskUMergeViewActionListener

/**
 * 【界面填充】左右布局,可以拍摄照片
 * */
class DeskUMergeViewBuilderByLRR(
    val mDeskUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener,
) : DeskUMergeBaseImpl {

    /**
     * Inflated without a parent on first access, so every getter and update below works on the
     * same view tree, and ctx must be usable by then.
     */
    private val mBinding by lazy {
        DeskUMergePreviewLrrBinding.inflate(LayoutInflater.from(ctx))
    }

    /**根据乐桌合照信息，刷新ui状态*/
    private fun resetUiStateByMergeInfo() {
        // A null info or a blank image URL means no merge yet: the placeholder photo, the waiting
        // text and the position-switch button are shown, and both nicknames and the overlay are
        // hidden.
        if (null == mDeskUMergeInfo || mDeskUMergeInfo.imgUrl.isNullOrBlank()) {
            mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            mBinding.changePhotoLocTv.visibility = View.VISIBLE
            mBinding.mergeWaitTv.visibility = View.VISIBLE
            //准备拍摄的占位图
            mBinding.mergePhotoIv.setImageResource(R.drawable.ic_merge_half_left_default)
            // Registered again on each reset; a click asks the listener to switch to LR_L mode.
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.LR_L)
            }
            return
        }
        // The blank check above already ensures a URL here; the elvis only satisfies the nullable
        // type.
        val url = mDeskUMergeInfo.imgUrl ?: ""
        mBinding.changePhotoLocTv.visibility = View.INVISIBLE
        // For this user's own request, the URL is drawn in the overlay above the camera preview
        // and the waiting text stays. Otherwise the partner's image fills the photo half, with the
        // placeholder used on a load error.
        if (mDeskUMergeInfo.isOwnStartMerge) {
            //是谁发起的请求，就展示谁的昵称
            mBinding.sendUserNickNameTv.visibility = View.VISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTv.text = mDeskUMergeInfo.sendUserNickName
            mBinding.mergeWaitTv.visibility = View.VISIBLE
            mBinding.viewFinderEffectIv.visibility = View.VISIBLE
            Glide.with(ctx).load(url).into(mBinding.viewFinderEffectIv)
        } else {
            //不是谁发起的请求，就展示谁的昵称
            mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.VISIBLE
            mBinding.sendUserNickNameTvHim.text = mDeskUMergeInfo.sendUserNickName
            mBinding.mergeWaitTv.visibility = View.INVISIBLE
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            Glide.with(ctx)
                .load(url).error(R.drawable.ic_merge_half_left_default).into(mBinding.mergePhotoIv)
        }
    }

    /**
     * Caption size is 16dp scaled by txtSizePro, so 1.5 gives 24dp.
     */
    override fun absAttributeChange(attribute: DeskUMergeAttribute) {
        mBinding.viewFinderLocationTv.text = attribute.cityName
        // GONE rather than INVISIBLE, so a blank city takes no space.
        if (attribute.cityName.isBlank()) {
            mBinding.viewFinderLocationTv.visibility = View.GONE
        } else {
            mBinding.viewFinderLocationTv.visibility = View.VISIBLE
        }
        //字体大小
        mBinding.viewFinderTxtTv.setTextSize(
            TypedValue.COMPLEX_UNIT_DIP,
            (16f * attribute.txtSizePro)
        )
        //字体颜色
        mBinding.viewFinderTxtTv.setTextColor(attribute.txtColor)
        //是否加粗
        mBinding.viewFinderTxtTv.typeface =
            if (attribute.txtIsBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        //自定字体
        mBinding.viewFinderTxtTv.text = attribute.txtDesc
        // A blank caption is removed from the layout, as with the city label.
        if (attribute.txtDesc.isBlank()) {
            mBinding.viewFinderTxtTv.visibility = View.GONE
        } else {
            mBinding.viewFinderTxtTv.visibility = View.VISIBLE
        }
    }

    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, photoUrl: String?) {
        when (photoStatus) {
            TakePhotoStatus.TAKE_PHOTO -> {
                resetUiStateByMergeInfo()
            }
            // SEND shows photoUrl in the overlay and hides the switch button; any other status
            // leaves the views as they are.
            TakePhotoStatus.SEND -> {
                mBinding.changePhotoLocTv.visibility = View.INVISIBLE
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                Glide.with(ctx).load(photoUrl).into(mBinding.viewFinderEffectIv)
            }
            else -> {
            }
        }
    }

    /**
     * Fixed ratio for this layout; the top-bottom builder returns 2.
     */
    override fun whRatio(): Float {
        return 0.5f
    }

    /**
     * The state is applied before the root is returned, so the first display already matches the
     * merge info.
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

    /**
     * The CameraX PreviewView inside the layout, for the camera preview to render into.
     */
    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }
}
