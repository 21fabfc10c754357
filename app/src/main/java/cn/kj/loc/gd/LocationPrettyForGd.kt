/*
 * Wraps an AMap location client behind BaseLocationImpl and forwards its results to a
 * LocationListener. Construction marks privacy consent as shown and agreed, then creates the
 * client with a single-fix option and this object as its listener. startLocation requests a fix,
 * onLocationChanged reports it, and destroyLocation releases the client. If creating the client
 * throws, the field stays null and the other calls do nothing.
 */
package cn.kj.loc.gd

import android.app.Activity
import cn.kj.loc.BaseLocationImpl
import cn.kj.loc.LocationListener
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener

/**
 * 高德
 */
class LocationPrettyForGd(private val mAct: Activity,private val mListener: LocationListener) : BaseLocationImpl,
    AMapLocationListener {

    /**
     * Null after a failed creation or after destroyLocation, so every use goes through ?.
     */
    private var mLocationClient: AMapLocationClient? = null

    init {
        initLocationClient()
    }

    private fun initLocationClient() {
        //初始化定位
        AMapLocationClient.updatePrivacyShow(mAct, true, true)
        AMapLocationClient.updatePrivacyAgree(mAct, true)
        mLocationClient = try {
            AMapLocationClient(mAct).apply {
                /**
                 * 1.将定位参数配置给locationClient对象
                 * 2.设置定位回调监听
                 */
                this.setLocationOption(LocationHelperForGD.aMapDefaultClientOption(true))
                this.setLocationListener(this@LocationPrettyForGd)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 销毁定位
     */
    override fun destroyLocation() {
        mLocationClient?.unRegisterLocationListener(this)
        mLocationClient?.stopLocation()
        mLocationClient?.onDestroy()
        // Once cleared, later startLocation calls do nothing, because the client is never rebuilt.
        mLocationClient = null
    }

    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        aMapLocation?.apply {
            // A null result is ignored. Code 0 counts as success, and any other code reaches
            // onLocationFail as its decimal string, e.g. 4 becomes "4".
            if (errorCode == 0) {//定位成功
                mListener.onLocationSuc(this.city,this)
            } else {//定位失败
                mListener.onLocationFail(this.errorCode.toString(), this.errorInfo)
            }
        }
    }

    override fun startLocation() {
        mLocationClient?.startLocation()
    }
}
