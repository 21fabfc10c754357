/*
 * Holds a VIP type and expiry time; getVipEndTime returns the expiry unchanged.
 */
package cn.elnelix.jfyd.model

/**
 *  VIP
 */
data class VipInfo(
        /* 会员类型 */
        var vipType: Int = 0,
        /* 有效期 */
        var vipExpireTime: Long = 0
) {

    fun getVipEndTime(): Long {
        return vipExpireTime
    }
}
