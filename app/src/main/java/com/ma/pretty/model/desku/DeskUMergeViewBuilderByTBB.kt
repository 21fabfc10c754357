/*
 * Fills a top-bottom merge preview layout in which the local user takes a photo alongside a merge
 * partner's image. It follows the left-right builder but uses its own placeholder, TB_T mode and a
 * ratio of 2. All views come from one lazily inflated binding. Here absRootView only wires the
 * position-switch button and returns the root; the merge-info state is applied when
 * absPhotoStatusChange receives TAKE_PHOTO.
 */
package com.ma.pretty.model.desku

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.camera.view.PreviewView
import com.bumptech.glide.Glide
import com.ma.pretty.R
import com.ma.pretty.databinding.DeskUMergePreviewTbbBinding
import com.ma.pretty.listener.OnDeskUMergeViewActionListener

/**
 * 【界面填充】上下布局,可以拍摄照片
 * */
class DeskUMergeViewBuilderByTBB(
    var mUMergeInfo: DeskUMergeInfo?,
    val actionListener: OnDeskUMergeViewActionListener
) : DeskUMergeBaseImpl {

    /**
     * Inflated on first access from ctx without a parent; every method below shares this one view
     * tree.
     */
    private val mBinding by lazy { DeskUMergePreviewTbbBinding.inflate(LayoutInflater.from(ctx)) }

    private fun resetUiStateByMergeInfo() {
        // A null info, or one whose isValid is false, means no merge yet: the placeholder, the
        // waiting text and the switch button are shown, and both nicknames and the overlay are
        // hidden.
        if (null == mUMergeInfo || !mUMergeInfo!!.isValid) {
            mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            mBinding.changePhotoLocTv.visibility = View.VISIBLE
            mBinding.mergeWaitTv.visibility = View.VISIBLE
            //准备拍摄的占位图
            mBinding.mergePhotoIv.setImageResource(R.drawable.ic_merge_half_tb_default)
            // The same TB_T handler that absRootView registers, set again on reset.
            mBinding.changePhotoLocTv.setOnClickListener {
                actionListener.onTakeLocChange(DeskUMergePageMode.TB_T)
            }
            return
        }
        // mUMergeInfo is a var, so it is re-read through ?. and !!; a null imgUrl becomes an empty
        // string for Glide.
        val url = mUMergeInfo?.imgUrl ?: ""
        mBinding.changePhotoLocTv.visibility = View.INVISIBLE
        // For this user's own request, the image goes to the overlay above the preview and the
        // waiting text stays. For the partner's request, it fills the photo half instead, with the
        // placeholder used if loading fails.
        if (mUMergeInfo!!.isOwnStartMerge) {
            //是谁发起的请求，就展示谁的昵称
            mBinding.sendUserNickNameTv.visibility = View.VISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTv.text = mUMergeInfo?.sendUserNickName
            mBinding.mergeWaitTv.visibility = View.VISIBLE
            mBinding.viewFinderEffectIv.visibility = View.VISIBLE
            Glide.with(ctx).load(url).into(mBinding.viewFinderEffectIv)
        } else {
            //不是谁发起的请求，就展示谁的昵称
            mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
            mBinding.sendUserNickNameTvHim.visibility = View.VISIBLE
            mBinding.sendUserNickNameTvHim.text = mUMergeInfo?.sendUserNickName
            mBinding.mergeWaitTv.visibility = View.INVISIBLE
            mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
            Glide.with(ctx).load(url).error(R.drawable.ic_merge_half_tb_default)
                .into(mBinding.mergePhotoIv)
        }
    }

    /**
     * Caption size is 16dp times txtSizePro, so 0.75 gives 12dp.
     */
    override fun absAttributeChange(attribute: DeskUMergeAttribute) {
        mBinding.viewFinderLocationTv.text = attribute.cityName
        // A blank city is set to GONE so it takes no space.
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
        // A blank caption is likewise removed from the layout.
        if (attribute.txtDesc.isBlank()) {
            mBinding.viewFinderTxtTv.visibility = View.GONE
        } else {
            mBinding.viewFinderTxtTv.visibility = View.VISIBLE
        }
    }

    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, photoUrl: String?) {
        when (photoStatus) {
            // This is the only path in this builder that applies the merge info to the views.
            TakePhotoStatus.TAKE_PHOTO -> {
                //刷新之前的乐桌状态，未拍摄状态
                resetUiStateByMergeInfo()
            }
            // SEND puts photoUrl in the overlay and hides the switch button; other statuses change
            // nothing.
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
     * Fixed ratio for this layout; the left-right builder returns 0.5.
     */
    override fun whRatio(): Float {
        return 2f
    }

    override fun absRootView(): View {
        // Registered here so the switch button responds before any reset has run.
        mBinding.changePhotoLocTv.setOnClickListener {
            actionListener.onTakeLocChange(DeskUMergePageMode.TB_T)
        }
        return mBinding.root
    }

    override fun absContainerLayout(): View {
        return mBinding.previewLayout
    }

    override fun absPreviewLayout(): View {
        return mBinding.viewFinderLayout
    }

    /**
     * The CameraX PreviewView that the camera preview renders into.
     */
    override fun absPreviewV(): PreviewView {
        return mBinding.viewFinder
    }
}
