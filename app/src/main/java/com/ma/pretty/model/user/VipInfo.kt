/*
 * Stores a VIP level and an expiry timestamp string, and converts the expiry to epoch millis for
 * UserInfo.isVip.
 */
package com.ma.pretty.model.user

import com.ma.base.utils.DateUtils

data class VipInfo(var vipType: Int = 0,
                   var vipExpireTime: String? = "" ){

    /**
     * Null or empty expiry, or any exception while parsing "yyyy-MM-dd HH:mm:ss", yields 0L.
     */
    fun getVipEndTime(): Long {
        return if (vipExpireTime.isNullOrEmpty()) {
            0L
        } else {
            var time = 0L
            try {
                time = DateUtils.getMillisByDateStr(vipExpireTime,"yyyy-MM-dd HH:mm:ss")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            time
        }
    }
}
