/*
 * Holds the custom look of a desk group photo: image source, city, caption text, and the caption's
 * color, size factor and weight, with white normal-size text by default.
 */
package com.ma.pretty.model.desku

import android.graphics.Color

// 桌子合照的个性化属性
data class DeskUMergeAttribute (
    var imgUrl: String? = null,  // 图片链接 或 本地链接
    var cityName: String = "",   // 城市名称
    var txtDesc: String = "", //  描述内容
    var txtColor: Int = Color.WHITE, // 字体颜色
    var txtSizePro: Float = 1.0f,
    var txtIsBold: Boolean = false
) {
    companion object {
        fun createNewInstance(): DeskUMergeAttribute {
            return DeskUMergeAttribute()
        }
    }
}
