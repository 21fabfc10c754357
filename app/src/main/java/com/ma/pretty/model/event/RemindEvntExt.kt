/*
 * Extension functions on RemindEvent that build an event's display strings and its text color. The
 * sign of differDayCount picks the phrase: positive gives 已经, negative gives 还有, and zero gives
 * 就是, except in DHMS style, which uses 已经. The title variants add the phrase only while the
 * MySharePrefUtil flag is on.
 */
package com.ma.pretty.model.event

import android.support.v7.k5.DateHelper

import androidx.annotation.ColorInt

import com.ma.pretty.utils.MySharePrefUtil

/**
 * Appends differByD.tipMsg after the phrase, so differDayCount = -3 yields 还有 followed by that
 * tip.
 */
fun RemindEvent.extAppendDifferDay(type: DateShowStyle = DateShowStyle.D): String {
    val differDay = StringBuilder()
    if (differDayCount > 0) {
        // 目标日已经过了几天
        differDay.append("已经")
    } else if (differDayCount == 0) {// 就是目标日
        if (type == DateShowStyle.DHMS) {
            differDay.append("已经")
        } else {
            differDay.append("就是")
        }
    } else { // 距离目标天还有「 differDayCount 天」
        differDay.append("还有")
    }
    differDay.append(differByD.tipMsg)
    return differDay.toString()
}

fun RemindEvent.extAppendTargetDayDesc(showMode: Int = 1): String {
    // With an end day, showMode 1 shows the formatted day, or the lunar date when
    // targetDayShowType is nonzero. Other modes show the formatted day or a stored description.
    if (hasEndDay()) {
        return StringBuilder().let {
            if (showMode == 1) {
                if (targetDayShowType == 0) {
                    it.append(DateHelper.formatDay(targetDay))
                } else {
                    it.append(RemindEvent.getLunarDate(targetDay))
                }
            } else {
                if (targetDayShowType == 0) {
                    it.append(DateHelper.formatDay(targetDay))
                } else {
                    // This is only reached with a nonzero targetDayShowType, so it always appends
                    // targetDayDesc2.
                    it.append(if (targetDayShowType == 0) targetDayDesc1 else targetDayDesc2)
                }
            }
            it.toString()
        }
    } else {
        return StringBuilder().let {
            it.append(if (targetDayShowType == 0) targetDayDesc1 else targetDayDesc2)
            // Only a repeatCycle of 0 gets the weekday appended after a space.
            if (repeatCycle == 0) {
                it.append(" ").append(targetDayOfWeek)
            }
            it.toString()
        }
    }
}

// 标题 + 已经经过了几天
fun RemindEvent.extAppendTitleDesc(type: DateShowStyle = DateShowStyle.D): String {
    val differDay = StringBuilder()
    differDay.append(eventTitle)
    if (MySharePrefUtil.getShowAlreadlyYet()) {
        if (differDayCount > 0) {
            // 目标日已经过了几天
            differDay.append("已经")
        } else if (differDayCount == 0) {// 就是目标日
            if (type == DateShowStyle.DHMS) {
                differDay.append("已经")
            } else {
                differDay.append("就是")
            }
        } else { // 距离目标天还有「 differDayCount 天」
            differDay.append("还有")
        }
    }
    return differDay.toString()
}

fun RemindEvent.extAppendTitleDescNewColumn(type: DateShowStyle = DateShowStyle.D): String {
    val differDay = StringBuilder()
    differDay.append(eventTitle)
    if (MySharePrefUtil.getShowAlreadlyYet()) {
        // The newline puts the phrase on its own line below the title.
        differDay.append("\n")
        if (differDayCount > 0) {
            // 目标日已经过了几天
            differDay.append("已经")
        } else if (differDayCount == 0) {// 就是目标日
            if (type == DateShowStyle.DHMS) {
                differDay.append("已经")
            } else {
                differDay.append("就是")
            }
        } else { // 距离目标天还有「 differDayCount 天」
            differDay.append("还有")
        }
    }
    return differDay.toString()
}

@ColorInt
fun RemindEvent.extMasterTvDayColor(): Int {
    // Positive counts get a distinct color; the target day and future days stay opaque black.
    if (differDayCount > 0) { // 目标日已经过了几天
        return 0xffe0a754.toInt()
    }
    return 0XFF000000.toInt()
}
