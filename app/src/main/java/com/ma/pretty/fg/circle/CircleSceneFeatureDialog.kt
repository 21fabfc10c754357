/*
 * Dialog listing scene features as icon-and-label items. A tap maps the item's featureId to one
 * method of mOnSceneFeatureCallback and then closes the dialog. initViews builds the items from
 * three fixed entries, plus a change-scene entry when showChangeScene is true, so create must set
 * that flag before the views are initialized. The dialog is square and sized from the screen
 * width.
 */
package com.ma.pretty.fg.circle

import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.pretty.R
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogCircleSceneFeatureBinding
import com.ma.pretty.model.circle.FeatureItem

import java.util.concurrent.atomic.AtomicInteger

class CircleSceneFeatureDialog : SuperDialog<DialogCircleSceneFeatureBinding>(),
    OnItemClickListener {
    companion object {
        /**
         * Hands out ids in declaration order when the companion is initialized: PHOTO 0, DESK_U 1,
         * REMIND_EVENT 2, CHANGE_SCENE 3.
         */
        private val idAto = AtomicInteger()

        val FEATURE_ID_PHOTO: Int = idAto.getAndIncrement()
        val FEATURE_ID_DESK_U: Int = idAto.getAndIncrement()
        val FEATURE_ID_REMIND_EVENT: Int = idAto.getAndIncrement()
        val FEATURE_ID_CHANGE_SCENE: Int = idAto.getAndIncrement()

        fun create(fmManager: FragmentManager, showChangeScene: Boolean = true)=CircleSceneFeatureDialog().apply {
            setFm(fmManager)
            this.showChangeScene = showChangeScene
        }
    }


    /**
     * Read only in initViews, so changing it after the list is built has no effect.
     */
    private var showChangeScene: Boolean = true
    private val featureAdapter = FeatureAdapter()

    override fun initViews() {
        mBinding.featureRv.adapter = featureAdapter
        featureAdapter.setOnItemClickListener(this)
        val features = mutableListOf(
            FeatureItem(FEATURE_ID_PHOTO, "共享相册", R.drawable.feat_xiangcexiangcexiangce),
            FeatureItem(FEATURE_ID_DESK_U, "拍立传", R.drawable.feat_phonephonephone),
            FeatureItem(FEATURE_ID_REMIND_EVENT, "纪念日", R.drawable.feat_jinianriperiod),
        )
        if (showChangeScene) {
            features.add(
                FeatureItem(
                    FEATURE_ID_CHANGE_SCENE,
                    "更换场景",
                    R.drawable.feat_qiehuanqiehuanqiehuan
                )
            )
        }
        featureAdapter.addData(features)
    }

    var mOnSceneFeatureCallback: OnSceneFeatureCallback?=null
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Dispatch goes by id rather than position, so hiding the change-scene item does not
        // change which callback the other items call.
        val featureId = featureAdapter.getItem(position).featureId
        if (featureId == FEATURE_ID_PHOTO) {
            mOnSceneFeatureCallback?.onFeaturePhotoClick()
        } else if (featureId == FEATURE_ID_DESK_U) {
            mOnSceneFeatureCallback?.onFeatureDeskUClick()
        } else if (featureId == FEATURE_ID_REMIND_EVENT) {
            mOnSceneFeatureCallback?.onFeatureEventClick()
        } else if(featureId== FEATURE_ID_CHANGE_SCENE){
            mOnSceneFeatureCallback?.onFeatureChangeClick()
        }
        // Dismisses on every tap, even when no callback is set.
        dismiss()
    }

    override fun inflateViewBinding(): DialogCircleSceneFeatureBinding = DialogCircleSceneFeatureBinding.inflate(layoutInflater)
    override fun getGravity(): Int =Gravity.CENTER
    /**
     * Width and height use the same formula, giving a square. A 1080-pixel-wide screen gives 1080
     * * 0.556 = 600.48, truncated to 600.
     */
    override fun getHeight(): Int = (ScreenUtils.getAppScreenWidth() * 0.556).toInt()
    override fun getWidth(): Int = (ScreenUtils.getAppScreenWidth() * 0.556).toInt()

    private inner class FeatureAdapter : BaseQuickAdapter<FeatureItem, BaseViewHolder>(R.layout.item_circle_scene_feature) {
        override fun convert(holder: BaseViewHolder, item: FeatureItem) {
            val featureTipTv = holder.getView<TextView>(R.id.feature_tip_tv)
            featureTipTv.text = item.featureDesc
            // The icon goes above the label; 0 leaves the other three sides without a drawable.
            featureTipTv.setCompoundDrawablesWithIntrinsicBounds(0, item.featureRes, 0, 0)
        }
    }
}
