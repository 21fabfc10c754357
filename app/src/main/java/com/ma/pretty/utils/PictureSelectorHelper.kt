/*
 * Sets up UCrop to crop srcUri into destinationUri at a fixed aspect ratio, with a white frame and
 * border and grid widths converted from dp. It then launches the crop screen so the result returns
 * to the fragment under requestCode.
 */
package com.ma.pretty.utils

import android.graphics.Color
import android.net.Uri
import android.support.v7.engine.ImageEngineProvider
import androidx.fragment.app.Fragment
import com.ma.pretty.ext.dpInt
import com.yalantis.ucrop.UCrop

object PictureSelectorHelper {

    fun applyUCropEngine(fragment: Fragment, srcUri: Uri, destinationUri: Uri,
                         dataSource: ArrayList<String>, requestCode: Int, cropWidth: Float, cropHeight: Float) {

        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)

        uCrop.setImageEngine(ImageEngineProvider.create())

        val options = UCrop.Options()
        options.setShowCropFrame(true)
        // Free-style cropping is off, so the crop box keeps the cropWidth:cropHeight ratio; 1f and
        // 1f give a square.
        options.setFreeStyleCropEnabled(false)

        // 裁切区域颜色
        options.setCropFrameColor(Color.WHITE)
        options.setCropFrameStrokeWidth(2f.dpInt) // 裁剪区域的边框粗细
        options.setCropGridStrokeWidth(1f.dpInt)

        // 通过比例缩放裁剪图片
        options.withAspectRatio(cropWidth, cropHeight)

        // The options are attached before start so that the launched crop screen receives them.
        uCrop.withOptions(options)

        uCrop.start(fragment.requireActivity(), fragment, requestCode)

    }

}
