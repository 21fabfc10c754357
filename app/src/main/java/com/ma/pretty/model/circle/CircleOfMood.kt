/*
 * Holds one serializable circle mood entry with title, timestamps, image url and image source;
 * displayTitle runs the stored title through TextHelper.decodeEmoji for display.
 */
package com.ma.pretty.model.circle

import android.support.v7.k5.TextHelper
import java.io.Serializable

/**
 * 圈子心情
 */
data class CircleOfMood(
    var id: String = "",
    var title: String = "",
    var createTime: Long = 0L,
    var lastModifyTime: Long = 0L,
    var imgUrl: String? = "",
    var imgFrom: Int = 0 //图片来源
): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    // 解码标题中的表情
    fun displayTitle(): String = TextHelper.decodeEmoji(title)
}
