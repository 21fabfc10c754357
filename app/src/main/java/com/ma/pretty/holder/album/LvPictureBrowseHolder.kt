/*
 * Binds an LvPicture into a full-size browse page. A coroutine on mainScope fetches the bitmap
 * through Glide on the IO dispatcher, then resizes the image view's constraints to the bitmap's
 * aspect ratio and scales wide images down. If the fetch fails, it falls back to
 * GlideUtils.loadUrl with ic_title. Tapping the image toggles the browse activity's top and bottom
 * bars, and video items get a play button that opens DeskUVideoPlayDialog.
 */
package com.ma.pretty.holder.album

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ImageUtils
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.album.LvPictureBrowseActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.fg.desku.DeskUVideoPlayDialog
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.lover.LvPicture
import com.ma.pretty.utils.GlideUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LvPictureBrowseHolder(val albumId: String) : QuickItemBinder<LvPicture>(), KtHttpRequest {
    private val TAG = LvPictureBrowseHolder::class.java.simpleName

    /**
     * This runs each time any bound item view leaves the window, so launchCancel is called once
     * per detach.
     */
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        //停止KtHttpRequest协程中启动的任务
        launchCancel()
    }

    override fun convert(holder: BaseViewHolder, data: LvPicture) {
        val imageView = holder.getView<ImageView>(R.id.image)
        val url = data.imgUrl
        LogUtil.i(TAG, "convert(),url=${url}")

        //样本设置为相应比例的大小
        mainScope.launch {
            // submit().get() blocks until Glide finishes, which is why it runs on Dispatchers.IO.
            // Any exception becomes null and sends the item down the fallback path.
            val bitmap = withContext(Dispatchers.IO) {
                try {
                    Glide.with(AppConstants.getContext())
                        .asBitmap()
                        .load(url)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    null
                }
            }
            if (bitmap != null) {
                val container = holder.getView<ConstraintLayout>(R.id.parent)
                val imageViewId = imageView.id
                val targetSet = ConstraintSet()
                // Cloning copies the parent's current constraints. clear then drops the image's
                // own constraints, so only the ratio and the four parent edges below apply.
                targetSet.clone(container)
                targetSet.clear(imageViewId)
                // The "h," prefix makes height the derived side. For example, a 1000x500 bitmap
                // gives a height half of the width spanned between the start and end edges.
                targetSet.setDimensionRatio(imageViewId, "h,${bitmap.width}:${bitmap.height}")
                targetSet.connect(imageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                targetSet.connect(imageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                targetSet.connect(imageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                targetSet.connect(imageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                targetSet.applyTo(container)
                val curW = bitmap.width
                val curH = bitmap.height
                // Bitmaps wider than 1080 are scaled down with their aspect ratio kept. For
                // example, 2160x1440 gives targetH = 1080*1440*1.0/2160 = 720.
                if (curW > 1080) {
                    //规范最大尺寸
                    val rate = 1.0f
                    val targetW = 1080
                    val targetH = (targetW * curH * rate / curW).toInt()
                    // If scaling throws, the unscaled bitmap is shown instead.
                    val image = try {
                        ImageUtils.scale(bitmap, targetW, targetH)
                    } catch (e: java.lang.Exception) {
                        bitmap
                    }
                    imageView.setImageBitmap(image)
                } else {
                    imageView.setImageBitmap(bitmap)
                }
            } else {
                GlideUtils.loadUrl(url, imageView, R.mipmap.ic_title)
            }
        }

        holder.getView<ImageView>(R.id.image).setOnClickListener {
            // context is the binder's context; outside LvPictureBrowseActivity the cast yields
            // null and the tap does nothing.
            val activity = context as? LvPictureBrowseActivity
            activity?.toggleTopAndBottomLayout()
        }

        val isVideo = data.isVideo
        // Only video items show the play button; the listener is attached for every item but stays
        // unreachable while the button is hidden.
        holder.setVisible(R.id.pauseOrPlay, isVideo)
        holder.getView<View>(R.id.pauseOrPlay).setOnClickListener {
            val activity = (context as? FragmentActivity)
            val supportManager = activity?.supportFragmentManager
            // Without a FragmentActivity context there is no FragmentManager, so the click does
            // nothing.
            if (supportManager != null) {
                DeskUVideoPlayDialog.create(
                    supportManager, "浏览页点击", data.imgUrl.toString()
                ).startShow()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.view_holder_lv_picture_v5
    }
}
