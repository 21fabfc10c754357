/*
 * Tracks connectivity in a shared netWorkInfo, which a ConnectivityManager callback updates and
 * isAvailable reads. The callback is registered once, when the object is first initialised, and
 * only on Android versions below 11. On newer versions, netWorkInfo keeps its constructor values.
 * Calling the empty activate function is enough to trigger that initialisation.
 */
package com.ma.pretty.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.ma.base.bus.LogUtil
import com.ma.pretty.core.AppConstants

object MyNetworkUtils {
    const val TAG = "MyNetworkUtils"

    init {
        LogUtil.i(TAG, "init()")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { //android 11以下才用
            // Registration failures are printed and swallowed, leaving the object without a
            // callback.
            try {
                (AppConstants.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.registerNetworkCallback(
                    NetworkRequest.Builder().build(), NetworkStatusChangeListener()
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun activate() {

    }

    private val netWorkInfo = NetworkInfo(1, 1)
    fun isAvailable(): Boolean {
        return netWorkInfo.isAvailable
    }

    private class NetworkStatusChangeListener : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            LogUtil.i(TAG, "onAvailable(),网络已连接~")
            // available is set to 1 after onAvailable and to 2 after onLost.
            netWorkInfo.available = 1
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            LogUtil.e(TAG, "onAvailable(),网络已断开~")
            netWorkInfo.available = 2
        }

        override fun onCapabilitiesChanged(
            network: Network, networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // netType changes only for networks with validated internet access: 1 for Wi-Fi, 2 for
            // cellular and 0 for any other transport. Unvalidated updates leave the previous value
            // in place.
            if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
                //WIFI
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    LogUtil.i(TAG, "onCapabilitiesChanged(),网络类型为wifi")
                    netWorkInfo.netType = 1
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    //蜂窝网络
                    LogUtil.i(TAG, "onCapabilitiesChanged(),蜂窝网络")
                    netWorkInfo.netType = 2
                } else {
                    //其它网络
                    LogUtil.i(TAG, "onCapabilitiesChanged(),其他网络")
                    netWorkInfo.netType = 0
                }
            }
        }
    }
}
