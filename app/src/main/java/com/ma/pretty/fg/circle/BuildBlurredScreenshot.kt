/*
 * Captures a view as a bitmap, optionally keeps only its left part, and returns a blurred copy,
 * working on the IO dispatcher. Any exception is printed and turned into a null result.
 */
package com.ma.pretty.fg.circle

import android.graphics.Bitmap
import android.view.View
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ### 说明
 * 根据需要一定width比例截图后，高斯模糊效果的bitmap
 * ### 参数
 * 1. [sv] 需要截图的view
 * 2. [cropWidthBias] 截多少比例的图像宽度，大于等于1.0f是全部截图
 * ### 返回值
 * 1. 数据：截图成功时返回bmp，失败时返回null
 */
internal suspend fun buildBlurredScreenshot(sv: View, cropWidthBias: Float): Bitmap? = withContext(Dispatchers.IO) {
    try {
        // Capturing a view has to happen on the main thread, so the code switches back from IO
        // only for this step.
        val sourceBmp = withContext(Dispatchers.Main) { ImageUtils.view2Bitmap(sv) }

        // 执行截取
        val clippedBmp =
            if (cropWidthBias >= 1.0f)
                sourceBmp
            else
                ImageUtils.clip(sourceBmp, 0, 0, (sourceBmp.width * cropWidthBias).toInt(), sourceBmp.height)

        // 执行模糊
        ImageUtils.fastBlur(clippedBmp,
            0.4f,
            25.0f)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
