/*
 * Binds an LvPicture into one of two picture layouts, chosen once per binder by isBig. The image
 * is loaded from imgUrl through the GlideUtils request builder, with ic_title as placeholder,
 * error and fallback image. An empty URL shows ic_title directly.
 */
package com.ma.pretty.holder

import android.support.v7.k5.TextHelper
import android.widget.ImageView

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.utils.GlideUtils

class LvPictureHolderByDeskU(val isBig: Boolean) : QuickItemBinder<LvPicture>() {
    private val TAG = LvPictureHolderByDeskU::class.java.simpleName

    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val imageView = holder.getView<ImageView>(R.id.image)
        val url = data.imgUrl
        LogUtil.i(TAG, "convert(),url=${url}")
        // An empty URL bypasses Glide entirely and sets the ic_title drawable by hand.
        if (TextHelper.isNotEmpty(url)) {
            // Every step is chained null-safely, so if GlideUtils.with returns null nothing is
            // loaded and the view keeps its current image.
            val request = GlideUtils.with(AppConstants.getContext())
                ?.load(url)
                ?.error(R.mipmap.ic_title)
                ?.placeholder(R.mipmap.ic_title)
                ?.fallback(R.mipmap.ic_title)
            request?.into(imageView)
        } else {
            imageView.setImageResource(R.mipmap.ic_title)
        }
    }

    override fun getLayoutId(): Int {
        if (isBig) {
            return R.layout.view_holder_lv_picture_v2
        } else {
            return R.layout.view_holder_lv_picture_v3
        }
    }
}
