/*
 * Returns a fresh default UserInfo, or null only if construction throws.
 */
package cn.elnelix.jfyd.jetpack

import cn.elnelix.jfyd.model.UserInfo

suspend fun loadUserInfo(): UserInfo? {
    try {
        val userinfo = UserInfo()
        return userinfo
    } catch (e: Exception) {
        return null
    }
}
