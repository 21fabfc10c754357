/*
 * Holds album storage quota figures in bytes and album counts, and turns them into a free-space
 * value and a usage tip. Both freeSize and tipStr read openStatus first. When it is 0, they use
 * the cap from getMyMaxTotalSize, which never goes below 200 MB, and fsNum formats every size
 * shown.
 */
package com.ma.pretty.model.album

import com.blankj.utilcode.util.NumberUtils

import java.io.Serializable

data class LvPhotoAlbumUsedInfo(
    var maxTotalSize: Long=MBx200 //允许的使用的最大尺寸(BYTE)
    , var nowTotalSize: Long = 0 //已经使用的尺寸(BYTE)
    , var nowAlbumSize: Int = 0 //已经使用的相册数量
    , var maxAlbumSize: Int = 2 //允许的最大相册数量
) : Serializable {

    /**
     * For example, maxTotalSize 100 MB with nowTotalSize 50 MB gives a 200 MB cap and 150 MB free;
     * the result turns negative once usage exceeds the cap.
     */
    fun freeSize(): Long {
        if (openStatus()>0) return GB
        return getMyMaxTotalSize() - nowTotalSize
    }

    fun tipStr(): String {
        //已使用
        val sh1 = nowTotalSize * 1.0F / MB
        // Used bytes are converted to MB, and 1024 MB or more switches to G, so 1536 MB shows as
        // 1.50G.
        val shStr1 = if (sh1 >= 1024.0) {
            val sh2 = sh1 / 1024
            StringBuffer().append(fsNum(sh2)).append("G").toString()
        } else {
            StringBuffer().append(fsNum(sh1)).append("M").toString()
        }
        //空间上限
        val status = openStatus()
        val s2: String = if (status>0) {
            "无限制"
        } else {
            //空间上限值
            val nowUsed = getMyMaxTotalSize() * 1.0F / MB
            if (nowUsed >= 1024.0) {
                val gh = nowUsed / 1024
                StringBuffer().append(fsNum(gh)).append("G").toString()
            } else {
                StringBuffer().append(fsNum(nowUsed)).append("M").toString()
            }
        }
        return if (status == 2) {
            StringBuffer()
                .append("可用空间：").append(shStr1).append("/").append(s2)
                .toString()
        } else if (status == 1) {
            StringBuffer()
                .append("可用空间：").append(shStr1).append("/").append(s2)
                .toString()
        } else {
            //未开通
            StringBuffer()
                .append("免费可用：").append(shStr1).append("/").append(s2).append(",")
                .append(nowAlbumSize).append("/").append(maxAlbumSize)
                .append("相册").toString()
        }
    }

    /**
     * 空间状态，0未开通，大于0为已开通
     */
    fun openStatus(): Int = 0

    private fun getMyMaxTotalSize():Long{
        return maxTotalSize.coerceAtLeast(MBx200)
    }

    companion object {
        const val MB = 1024 * 1024L
        const val GB = 1024 * 1024 * 1024L
        private const val MBx200 = 200 * MB
        private const val serialVersionUID: Long = 1L
        fun fsNum(num: Float): String {
            var s = NumberUtils.format(num, 2)
            // Drops a trailing .00 so whole values read like 200, while 1.50 keeps its decimals.
            if (s.endsWith(".00")) {
                s = s.substring(0, s.length - 3)
            }
            return s
        }
    }
}
