package com.ma.pretty.utils

/**
 * 原生的定位监听回调函数
 */
interface OnNativeLocationListener {
    /**
     * gps定位成功回调
     * @param cityName String 获的城市
     */
    fun onNativeLocationSuccess(cityName: String)

    /**
     * 需要设置gps状态回调
     */
    fun onNativeLocationSetGPS()
}
