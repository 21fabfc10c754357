/*
 * Builds and updates the camera preview view for the TB_T merge layout. All methods share one
 * lazily inflated binding. absRootView resets the views from mUMergeInfo before returning the
 * root, and absPhotoStatusChange runs that reset again on TAKE_PHOTO. When the info is missing or
 * invalid, the reset shows an empty state whose button asks the listener to switch to TB_B.
 * absAttributeChange applies location and caption styling apart from the photo state.
 */
package com.ma.pretty.model.desku

import android.graphics.Typeface
import com.bumptech.glide.Glide
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.camera.view.PreviewView
import com.ma.pretty.R
import com.ma.pretty.databinding.DeskUMergePreviewTbtBinding
import com.ma.pretty.listener.OnDeskUMergeViewActionListener

internal class DeskUMergeViewBuilderByTBT(var mUMergeInfo: DeskUMergeInfo?, val actionListener: OnDeskUMergeViewActionListener) :
    DeskUMergeBaseImpl {

    /**
     * Inflated on first access without a parent, so whichever override runs first creates the
     * views that every later call edits.
     */
    private val mBinding by lazy { DeskUMergePreviewTbtBinding.inflate(LayoutInflater.from(ctx)) }

    /**
     * 根据 mUMergeInfo 判断 是否存在 内容
     */
    private fun resetUiStateByMergeInfo() {
        mUMergeInfo?.run {
            if (isValid()) {
                // A null imgUrl becomes an empty string before it reaches Glide in either branch.
                val sourceParam = imgUrl ?: ""
                mBinding.changePhotoLocTv.visibility = View.INVISIBLE
                // A merge this user started shows their nickname, the wait text and the image as
                // an overlay on the viewfinder. Another user's merge loads the image into
                // mergePhotoIv, with the default drawable as fallback.
                if (isOwnStartMerge()) {
                    // 自己发起的
                    mBinding.sendUserNickNameTv.visibility = View.VISIBLE
                    mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
                    mBinding.sendUserNickNameTv.text = sendUserNickName
                    mBinding.mergeWaitTv.visibility = View.VISIBLE
                    mBinding.viewFinderEffectIv.visibility = View.VISIBLE
                    Glide.with(ctx).load(sourceParam).into(mBinding.viewFinderEffectIv)
                } else {
                    // 他人发起
                    mBinding.sendUserNickNameTvHim.visibility = View.VISIBLE
                    mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
                    mBinding.sendUserNickNameTvHim.text = sendUserNickName
                    mBinding.mergeWaitTv.visibility = View.INVISIBLE
                    mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
                    // 加载失败时显示默认占位图
                    Glide.with(ctx).load(sourceParam).error(R.drawable.ic_merge_half_tb_default).into(mBinding.mergePhotoIv)
                }
                // Returning here skips the empty-state block, so valid info never reaches the
                // click listener below.
                return
            }
        }
        // 空数据加载: 无合拍单的时候显示
        mBinding.sendUserNickNameTv.visibility = View.INVISIBLE
        mBinding.sendUserNickNameTvHim.visibility = View.INVISIBLE
        mBinding.viewFinderEffectIv.visibility = View.INVISIBLE
        mBinding.changePhotoLocTv.visibility = View.VISIBLE
        mBinding.mergeWaitTv.visibility = View.VISIBLE
        mBinding.mergePhotoIv.setImageResource(R.drawable.ic_merge_half_tb_default)
        // The listener is attached only in the empty state; the valid branches hide the button but
        // leave any earlier listener in place.
        mBinding.changePhotoLocTv.setOnClickListener {
            actionListener.onTakeLocChange(DeskUMergePageMode.TB_B)
        }
    }

    override fun absAttributeChange(attribute: DeskUMergeAttribute) {
        mBinding.run {
            viewFinderLocationTv.text = attribute.cityName //参数 2: 地点
            // GONE rather than INVISIBLE, so a blank city takes no space in the layout.
            if (attribute.cityName.isBlank()) {
                mBinding.viewFinderLocationTv.visibility = View.GONE
            } else {
                mBinding.viewFinderLocationTv.visibility = View.VISIBLE
            }
            // Size in dp is txtSizePro times 16, for example 1.5 gives 24dp and 1 gives 16dp.
            viewFinderTxtTv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                attribute.let { it.txtSizePro * 16 }.toFloat()
            )
            viewFinderTxtTv.setTextColor(attribute.txtColor)                                    //参数 3: 文本颜色
            viewFinderTxtTv.typeface = if (attribute.txtIsBold) {
                Typeface.DEFAULT_BOLD                                                   //参数 4: 文本是否加粗
            } else {
                Typeface.DEFAULT
            }
            viewFinderTxtTv.text = attribute.txtDesc                                            //参数 5: 标题
            if (attribute.txtDesc.isBlank()) {
                mBinding.viewFinderTxtTv.visibility = View.GONE
            } else {
                mBinding.viewFinderTxtTv.visibility = View.VISIBLE
            }
        }
    }


    override fun absPhotoStatusChange(photoStatus: TakePhotoStatus, photoUrl: String?) {
        // Statuses other than TAKE_PHOTO and SEND leave the views unchanged.
        when (photoStatus) {
            TakePhotoStatus.TAKE_PHOTO -> resetUiStateByMergeInfo()

            TakePhotoStatus.SEND -> {
                // The composed result is shown over the viewfinder, and the location-change button
                // is hidden so it cannot be pressed after sending.
                mBinding.changePhotoLocTv.visibility = View.INVISIBLE
                mBinding.viewFinderEffectIv.visibility = View.VISIBLE  //直接在拍照页面显示 合成的结果
                Glide.with(ctx).load(photoUrl).into(mBinding.viewFinderEffectIv)
            }

            else -> {}

        }
    }

    override fun absRootView(): View {
        resetUiStateByMergeInfo()
        return mBinding.root
    }

    override fun absContainerLayout(): View = mBinding.previewLayout

    override fun absPreviewLayout(): View = mBinding.viewFinderLayout

    override fun absPreviewV(): PreviewView = mBinding.viewFinder

    /**
     * Returns 2.0, that is 16 divided by 8.
     */
    override fun whRatio(): Float = 16f / 8f

}
