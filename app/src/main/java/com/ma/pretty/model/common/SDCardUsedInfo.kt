/*
 * Holds storage sizes in bytes and renders them as gigabyte text for display. Each formatter
 * divides by 1024³ and formats the result to two decimals with NumberUtils.
 */
package com.ma.pretty.model.common

import com.blankj.utilcode.util.NumberUtils

/**
 * 描述　: SD卡使用情况
 */
data class SDCardUsedInfo(
    var totalSize: Long,
    var freeSize: Long,
    var usedSize: Long
) {
    fun toStr(): String {
        return StringBuilder("已使用：").apply {
            // The float divisor makes the division floating-point, so 1610612736 bytes gives 1.5,
            // shown as 1.50.
            append(NumberUtils.format(usedSize.div(1024 * 1024 * 1024f), 2))
            append("GB")
            append(",")
            append("剩于：")
            append(NumberUtils.format(freeSize.div(1024 * 1024 * 1024f), 2))
            append("GB")
        }.toString()
    }

    fun freeStr(): String {
        val free = NumberUtils.format(freeSize.div(1024 * 1024 * 1024f), 2)
        return StringBuilder("空闲容量").apply {
            // The newline puts the number on its own line under the label.
            append("\n")
            append(free.trim())
            append("GB")
        }.toString()
    }

    fun freeStrV2(): String {
        val free = NumberUtils.format(freeSize.div(1024 * 1024 * 1024f), 2)
        return StringBuilder().apply {
            append(free.trim())
            append("GB")
        }.toString()
    }
}
