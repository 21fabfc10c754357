/*
 * Binds an LvPhotoAlbum into an album cell whose layout and detail depend on actionType. Value 1
 * uses the v2 layout and binds only the cover and title. Any other value uses the v1 layout and
 * also binds a formatted creation date and a checked or unchecked marker from tempChecked. An item
 * is an empty placeholder hidden through its parent view, an add tile with a fixed icon, or a
 * normal album whose cover is loaded from imgUrl.
 */
package com.ma.pretty.holder.album

import android.support.v7.k5.TextHelper
import com.bumptech.glide.Glide
import android.widget.ImageView

import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.ui.date.DateUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.album.LvPhotoAlbum

import java.util.concurrent.atomic.AtomicInteger

class LvPhotoAlbumHolder(val actionType: Int) : QuickItemBinder<LvPhotoAlbum>() {
    private val TAG = "LvPhotoAlbumHolder"

    override fun convert(holder: BaseViewHolder, data: LvPhotoAlbum) {
        val imageView = holder.getView<ImageView>(R.id.albumImage)
        // The date and marker are bound only for the non-1 types, matching the layout chosen in
        // getLayoutId.
        if (actionType != 1) {
            val createTime = DateUtil.formatDate(data.createTime, "yyyy年MM月dd日")
            holder.setText(R.id.createTime, "${createTime}创建")

            val checkedImageView = holder.getView<ImageView>(R.id.checked)
            if (data.tempChecked) {
                checkedImageView.setImageResource(R.mipmap.album_checked_on)
            } else {
                checkedImageView.setImageResource(R.mipmap.album_checked_off)
            }
        }

        val isEmptyItem = data.isEmptyItem
        // setVisible makes an empty item invisible rather than removing it, so it still occupies
        // its grid slot.
        holder.setVisible(R.id.parent, !isEmptyItem)
        val url = data.imgUrl
        // The add tile takes precedence over any imgUrl the item carries.
        if (data.isAddItem) {
            imageView.setImageResource(R.mipmap.album_add_img_v1)
        } else {
            if (TextHelper.isNotEmpty(url)) {
                val request = Glide.with(AppConstants.getContext())
                    ?.load(url)
                    ?.error(R.mipmap.ic_load)
                    ?.placeholder(R.mipmap.ic_load)
                    ?.fallback(R.mipmap.ic_load)
                request?.into(imageView)
            } else {
                imageView.setImageResource(R.mipmap.ic_load)
            }
        }
        holder.setText(R.id.title, data.title)
    }

    override fun getLayoutId(): Int {
        if (actionType == 1) {
            return R.layout.view_holder_lv_photo_album_v2
        }
        return R.layout.view_holder_lv_photo_album_v1
    }

    private val curAlbumSize = AtomicInteger(0)
    /**
     * The accessors get explicit JVM names because a generated setter would have the same JVM
     * signature as setAlbumSize(Int); both routes write the same AtomicInteger.
     */
    var albumSize: Int
        @JvmName("albumSizeValue") get() = curAlbumSize.get()
        @JvmName("albumSizeAssign") set(value) = setAlbumSize(value)
    fun setAlbumSize(size: Int) {
        curAlbumSize.set(size)
    }
}
