/*
 * Serializable picture or video record with its remote URL, local file path, size, capture
 * details, and sender and receiver users. Gson also reads receiverUser from the alternate key
 * seceiverUser.
 */
package com.ma.pretty.model.lover

import android.support.v7.k5.TextHelper

import com.blankj.utilcode.util.FileUtils
import com.google.gson.annotations.SerializedName
import com.ma.pretty.model.user.SampleUsr

import java.io.Serializable

/**
 * 恋人-图片
 */
data class LvPicture(
    var id: String = "",
    var title: String? = "",
    var imgUrl: String? = "",
    var imgTakeTime: Long = 0, // 照片时间
    var imgTakeLocation: String = "", // 照片拍摄地点
    var imgWidth: Int = 0,
    var imgHeight: Int = 0,
    var imgSize: Long = 0,
    /**
     * 图片/声音/视频 类型：1:视频
     */
    var photoType: Int = 0,
    var imgFilePath: String? = "", // 手机本地路径
    var tempChecked: Boolean = false, // 是否选中
    var sendUser: SampleUsr? = null,
    @SerializedName(value = "receiverUser", alternate = ["seceiverUser"])
    var receiverUser: SampleUsr? = null,
    var uuId: String = ""
) : Serializable {

    /**
     * JvmName keeps this getter's JVM name from clashing with the isNeedUploadFile() function.
     */
    val isNeedUploadFile: Boolean @JvmName("isNeedUploadFileValue") get() = isNeedUploadFile()
    fun isNeedUploadFile(): Boolean {
        // True only with a null or blank imgUrl and an existing local file at imgFilePath.
        return (imgUrl.isNullOrBlank()) && TextHelper.isNotEmpty(imgFilePath) && FileUtils.isFileExists(imgFilePath)
    }

    val isVideo: Boolean @JvmName("isVideoValue") get() = isVideo()
    fun isVideo(): Boolean {
        return photoType == 1
    }

    companion object {
        /**
         * A fixed version ID keeps serialized instances compatible across class changes.
         */
        private const val serialVersionUID: Long = 1
    }
}
