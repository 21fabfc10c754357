package com.ma.pretty.model.common

import android.support.v7.k5.TextHelper

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils

import java.io.Serializable

/**
 * 描述　: 图像信息
 */
data class RemarkImage(
    var md5 : String = "",
    var httpUrl : String? = "",
    var fileUrl : String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /**
         * Takes the md5 as given and never checks it against the file's contents.
         */
        fun createInstance(fileUrl : String, md5Value : String) : RemarkImage {
            return RemarkImage(md5 = md5Value , fileUrl = fileUrl)
        }

        fun createInstance(fileUrl : String) : RemarkImage {
            // Reads the whole file to hash it, so fileUrl must point to a readable file.
            return RemarkImage(md5 =  md5Value(fileUrl) , fileUrl = fileUrl)
        }

        fun md5Value(fileUrl : String) : String {
            return TextHelper.lowerCase(EncryptUtils.encryptMD5File2String(fileUrl))
        }
    }

    /**
     * A blank or null httpUrl returns fileUrl, which may itself be null. Otherwise the local file
     * is used only if it passes TextHelper.isNotEmpty, exists and its path contains "com.ma.pretty"; in every other
     * case httpUrl is used.
     */
    fun selectUrl() : String? {
        if (httpUrl.isNullOrBlank()) {
            return fileUrl
        }

        if (TextHelper.isNotEmpty(fileUrl) && FileUtils.isFileExists(fileUrl) && fileUrl!!.contains("com.ma.pretty")) {
            return fileUrl
        }

        return httpUrl
    }

    /**
     * Builds the map from declared fields by reflection. The static Companion and serialVersionUID
     * fields are skipped and null values are left out. On an exception the error is printed and
     * the entries gathered so far are returned.
     */
    fun toMap() : Map<String,Any> {
        return mutableMapOf<String,Any>().also { map ->
            try {
                javaClass.declaredFields.forEach {
                    val key = it.name
                    if (!"Companion".equals(key,true) && !"serialVersionUID".equals(key,true)) {
                        val value = it.get(this@RemarkImage)
                        if (value != null) {
                            map[key] = value
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
