package com.ma.pretty.fg.common

import android.view.View
import androidx.fragment.app.FragmentManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogPicChoiceBinding
import com.ma.pretty.utils.PictureSelectorHelper

/**
 * Picks pictures from the camera or the gallery and sends their file paths as the data of an event
 * whose what is the given code. A crop size greater than 0 crops each picture to that ratio.
 */
class PictureChoiceDialog : SuperDialog<DialogPicChoiceBinding>(), View.OnClickListener,
    OnResultCallbackListener<LocalMedia> {

    companion object {
        fun create(
            manager: FragmentManager,
            eventWhat: Int,
            cropWidth: Int = 0,
            cropHeight: Int = 0,
            maxCount: Int = 1
        ): PictureChoiceDialog {
            return PictureChoiceDialog().apply {
                this.eventWhat = eventWhat
                this.cropWidth = cropWidth
                this.cropHeight = cropHeight
                this.maxCount = maxCount
                setFm(manager)
            }
        }
    }

    private var eventWhat = 0
    private var cropWidth = 0
    private var cropHeight = 0
    private var maxCount = 1

    private val cropEngine: CropFileEngine?
        get() = if (cropWidth > 0 && cropHeight > 0) {
            CropFileEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                PictureSelectorHelper.applyUCropEngine(
                    fragment, srcUri, destinationUri, dataSource, requestCode,
                    cropWidth.toFloat(), cropHeight.toFloat()
                )
            }
        } else null

    override fun initViews() {
        mBinding.dialogPicChoiceCancel.setOnClickListener(this)
        mBinding.dialogPicChoiceFromCamera.setOnClickListener(this)
        mBinding.dialogPicChoiceFromPhoto.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.dialogPicChoiceCancel -> dismiss()
            mBinding.dialogPicChoiceFromCamera -> PictureSelector.create(this)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(cropEngine)
                .forResult(this)
            mBinding.dialogPicChoiceFromPhoto -> PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(android.support.v7.l5.h.a())
                .setSelectionMode(if (maxCount > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
                .setMaxSelectNum(maxCount)
                .isDirectReturnSingle(maxCount <= 1)
                .setCropEngine(cropEngine)
                .forResult(this)
        }
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A cropped picture is sent by its crop file, any other by its file path.
        val paths = result.orEmpty().map { if (it.isCut) it.cutPath else it.realPath }.toMutableList()
        if (paths.isNotEmpty()) {
            EventBus.get().sendEvent(BaseEvent(eventWhat).setData(paths))
        }
        dismiss()
    }

    override fun onCancel() {
    }

    override fun inflateViewBinding(): DialogPicChoiceBinding {
        return DialogPicChoiceBinding.inflate(layoutInflater)
    }
}
