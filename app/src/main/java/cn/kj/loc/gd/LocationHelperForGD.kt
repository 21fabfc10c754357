/*
 * Builds the AMap location option that location clients use. It defaults to high-accuracy mode and
 * repeated fixes, with addresses on, a 30 s network timeout, wifi scan and cache on, and sensors
 * and GPS-first off.
 */
package cn.kj.loc.gd

import com.amap.api.location.AMapLocationClientOption

/**
 * Holds no state, and each call builds a new option, so a caller can change what it gets without
 * affecting others.
 */
object LocationHelperForGD {

    /**
     * 定位间隔，单位毫秒
     */
    private const val LOCATION_INTERVAL = 60000L

    /**
     * The protocol is set through a static setter, so it is class-wide and not limited to the
     * returned option. The 60000 ms interval paces repeated fixes only when isOnceLocation is
     * false.
     */
    fun aMapDefaultClientOption(
        isOnceLocation: Boolean = false,
        aMapLocationMode: AMapLocationClientOption.AMapLocationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy,
    ): AMapLocationClientOption {
        // The result of the last chained setter, setGeoLanguage, is what the caller receives.
        val option = AMapLocationClientOption()

        /**
         * 设置定位模式
         */
        option.setLocationMode(aMapLocationMode)


        /**
         * 设置是否GPS优先
         */
        option.setGpsFirst(false)

        /**
         * 设置联网超时时间，单位毫秒
         */
        option.setHttpTimeOut(30000)


        /**
         * 设置定位间隔，单位毫秒
         */
        option.setInterval(LOCATION_INTERVAL)

        /**
         * 设置是否返回地址信息
         */
        option.setNeedAddress(true)


        /**
         * 设置是否单次定位
         */
        option.setOnceLocation(isOnceLocation)


        /**
         * 设置单次定位是否返回最近3s内精度最高的一次定位结果
         */
        option.setOnceLocationLatest(false)

        /**
         * 设置定位请求使用的网络协议
         */
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP)


        /**
         * 设置是否开启传感器
         */
        option.setSensorEnable(false)

        /**
         * 设置发送定位请求时是否扫描wifi列表用于辅助定位
         */
        option.setWifiScan(true)

        /**
         * 设置是否使用缓存定位
         */
        option.setLocationCacheEnable(true)


        /**
         * 定位语言，用于返回地址描述的语言类型
         */
        return option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT)
    }
}
