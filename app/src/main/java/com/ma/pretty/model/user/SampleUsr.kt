/*
 * Serializable user record whose showNickName picks userNum or nickName based on an app setting
 * and a nickname prefix.
 */
package com.ma.pretty.model.user

import com.ma.pretty.core.AppConstants
import java.io.Serializable

data class SampleUsr(
    var userId: String? = null,
    var nickName: String? = null,
    var userIcon: String? = null,
    var userNum: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }

    val showNickName: String
        get() = when {
            // Checked first, so it overrides the prefix test; a null userNum shows placeholder
            // text.
            AppConstants.friendShowUsrNum() -> {
                userNum ?: "空userNum"
            }
            isTempUser() -> {
                userNum ?: ""
            }
            else -> {
                nickName ?: ""
            }
        }

    private fun isTempUser(): Boolean {
        // Trims before testing the prefix, and a null nickname never matches.
        return nickName?.trim().orEmpty().startsWith("游客")
    }
}
