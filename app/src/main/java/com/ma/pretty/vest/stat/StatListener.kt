package com.ma.pretty.vest.stat

import android.content.Context

/**
 * @des 埋点数据采集接口
 */
interface StatListener {

    /**
     * 埋点数据采集
     */
    fun onEventObject(ctx: Context, eventId: String, extMap: MutableMap<String, Any>)

    /**
     * 上报自定义异常日志
     */
    fun addError(tips: String, type: String)

    /**
     * 来自集成方的统计实现，可用于定位设备的唯一性
     */
    fun getStatPlatformId(): String


    /**
     * 是否已经初始化
     */
    fun isInit(): Boolean
}
