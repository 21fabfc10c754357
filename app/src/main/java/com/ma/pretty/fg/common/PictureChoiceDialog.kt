/*
 * A bottom-gravity dialog that opens PictureSelector on the album or the camera and reports the
 * chosen image paths. create stores the caller's event code, crop size and selection limit. A
 * click on either source button opens the selector with this dialog as the result listener.
 * onResult turns the returned media into paths, posts BaseEvent(what) carrying them on EventBus,
 * and then dismisses. The cancel button dismisses without posting anything.
 */
package com.ma.pretty.fg.common

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogPicChoiceBinding
import com.ma.pretty.utils.PictureSelectorHelper

/**
 * Picks pictures from the album or the camera, cropped to cropWidth x cropHeight when both are
 * given. The chosen local paths are sent on the EventBus as BaseEvent(what) with the path list as
 * its data; then the dialog closes.
 */
class PictureChoiceDialog : SuperDialog<DialogPicChoiceBinding>(), View.OnClickListener,
    OnResultCallbackListener<LocalMedia> {

    /**
     * The event code passed to BaseEvent in onResult; it stays 0 unless create sets it.
     */
    private var what = 0
    private var cropWidth = 0
    private var cropHeight = 0
    private var maxCount = 1

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * All three buttons share this dialog as their click listener, and onClick tells them apart by
     * comparing the clicked view.
     */
    override fun initViews() {
        mBinding.dialogPicChoiceFromPhoto.setOnClickListener(this)
        mBinding.dialogPicChoiceFromCamera.setOnClickListener(this)
        mBinding.dialogPicChoiceCancel.setOnClickListener(this)
    }

    override fun inflateViewBinding(): DialogPicChoiceBinding {
        return DialogPicChoiceBinding.inflate(layoutInflater)
    }

    /**
     * Recomputed on each read, so it uses the crop values current at click time. Both sides must
     * be positive to get an engine that passes the crop to PictureSelectorHelper.applyUCropEngine
     * with the sides as floats. For example, 300 x 0 yields null and no crop engine is set.
     */
    private val cropEngine: CropFileEngine?
        get() = if (cropWidth > 0 && cropHeight > 0) {
            CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                PictureSelectorHelper.applyUCropEngine(
                    fragment, srcUri, destinationUri, dataSource, requestCode,
                    cropWidth.toFloat(), cropHeight.toFloat()
                )
            }
        } else null

    override fun onClick(v: View?) {
        when (v) {
            // Gallery selection allows up to maxCount images, 1 by default; the camera branch
            // below sets neither an image engine nor a limit.
            mBinding.dialogPicChoiceFromPhoto -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(android.support.v7.l5.GlideImageEngine.get())
                .setMaxSelectNum(maxCount)
                .setCropEngine(cropEngine)
                .forResult(this)

            mBinding.dialogPicChoiceFromCamera -> PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(cropEngine)
                .forResult(this)

            mBinding.dialogPicChoiceCancel -> dismiss()
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A cropped item contributes its cutPath and any other item its realPath. Null paths are
        // dropped, and a null result becomes an empty list. For example, two items where only the
        // first is cut give [cutPath1, realPath2].
        val paths = result?.mapNotNull { if (it.isCut) it.cutPath else it.realPath }.orEmpty()
        // For an empty or all-null result, nothing is posted and the listener is not called, yet
        // the dialog still closes below.
        if (paths.isNotEmpty()) {
            EventBus.get().sendEvent(BaseEvent(what).setData(paths))
            mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_1, mCallbackResult)
        }
        dismiss()
    }

    override fun onCancel() {
    }

    companion object {
        /**
         * Only builds and configures a new dialog without showing it; the defaults cropW = cropH =
         * 0 mean no crop engine, and maxCount 1 allows a single gallery image.
         */
        fun create(
            manager: FragmentManager, what: Int, cropW: Int = 0, cropH: Int = 0, maxCount: Int = 1
        ): PictureChoiceDialog {
            val dl = PictureChoiceDialog()
            dl.fm = manager
            dl.what = what
            dl.cropWidth = cropW
            dl.cropHeight = cropH
            dl.maxCount = maxCount
            return dl
        }
    }
}
