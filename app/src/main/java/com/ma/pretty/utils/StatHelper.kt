package com.ma.pretty.utils

import com.ma.pretty.core.AppConstants
import com.ma.pretty.vest.stat.VestHelper

object StatHelper {

    /**
     * 统计辅助函数
     * @param eventId String  事件id
     * @param paramId String 事件参数id
     * @param paramValue Any   事件参数值
     */
    fun addStat(eventId: String, paramId: String, paramValue: Any = "view") {
        // The value is sent as its string form; it defaults to "view".
        addStatMap(eventId, mutableMapOf(paramId to paramValue.toString()))
    }

    /**
     * 统计辅助函数-封装事件
     * @param eventId String  事件id
     * @param paramMap MutableMap<String, Any> Map属性数据
     */
    fun addStatMap(eventId: String, paramMap: MutableMap<String, Any>) {
        // Every event goes to VestHelper.statListener with the app context.
        VestHelper.statListener.onEventObject(AppConstants.context, eventId, paramMap)
    }
}
