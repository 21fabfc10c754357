/*
 * Serializable photo entry with a static and an optional animated path, a selection flag, and a
 * helper giving the local save path for the animated file.
 */
package com.ma.pretty.model.circle

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.Serializable

data class PersonProfItem(
    /* 1 或数据id */
    val id: String?,
    /* 2 照片-静态路径 */
    val staticUrl: String?,
    /* 3 照片-动画路径-不是必传数据 可能为空 */
    val dynamicUrl: String?
) : Serializable {
    var checkState = false

    /**
     * Blank or null dynamicUrl yields an empty string; otherwise ".../x/clip.webp" maps to the
     * external app files directory plus "/clip.webp".
     */
    fun dynamicSavePath(): String {
        if (dynamicUrl.isNullOrBlank()) return ""
        val fileName = FileUtils.getFileName(dynamicUrl)
        return PathUtils.getExternalAppFilesPath() + "/" + fileName
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
