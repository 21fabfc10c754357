/*
 * Receives a located city name with raw data, or an error code and message.
 */
package cn.kj.loc

interface LocationListener {
    fun onLocationSuc(cityName: String, data: Any? = null)

    fun onLocationFail(errorCode: String, errMsg: String)
}
