/*
 * Formats time as a 年月日 date, then a full-width space, then DateUtil's weekday.
 */
package com.ma.pretty.model.lover

import com.ma.base.ui.date.DateUtil

data class LvCardTitle(
    var time: Long = 0
) {
    fun toStr(): String {
        val sb = StringBuilder()
        sb.append(DateUtil.formatDate(time, "yyyy年MM月dd日")).append("　").append(DateUtil.getDayOfWeek(time))
        return sb.toString()
    }
}
