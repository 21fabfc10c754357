/*
 * Describes a friend placed at a desk position, built either from a UserInfo or as an empty
 * placeholder marked by extFlag. The shown name comes from getNickName, which picks the user
 * number or the name based on an app-wide switch and the user type.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.core.AppConstants
import com.ma.pretty.model.user.UserInfo

import java.io.Serializable

// 约见友人
data class DeskUFriend(
    var usrId: String,
    var usrName: String? = "",
    var usrIconUrl: String? = "",
    var extFlag: Int = 0,      // 扩展标签
    var enable: Boolean = true,
    var atPos: Int = 0,        // 当前所在的位置
    var usrNum: String? = "",  // 用户显式代码
    var userType: String? = "Temp"
) : Serializable {

    /**
     * JvmName keeps this getter from clashing with getNickName on the JVM.
     */
    val nickName: String @JvmName("nickNameValue") get() = getNickName()
    fun getNickName(): String {
        if (AppConstants.friendShowUsrNum()) {
            return usrNum ?: "空userNum"
        } else {
            // Temp users show usrNum and others show usrName; a null pick yields an empty string.
            return (if (isTempUser()) usrNum else usrName) ?: ""
        }
    }

    private fun isTempUser(): Boolean {
        // A null userType compares as empty, so it is not temp; surrounding spaces and letter case
        // are ignored.
        return "Temp".equals(userType?.trim() ?: "", ignoreCase = true)
    }

    fun isEmptyFriend(): Boolean {
        return extFlag == EXT_FLAG_EMPTY
    }

    companion object {
        const val EXT_FLAG_NORMAL = 0
        const val EXT_FLAG_EMPTY = 1

        private const val serialVersionUID = 1L

        fun createInstanceByUserInfo(info: UserInfo): DeskUFriend {
            return DeskUFriend(
                info.userId ?: "",
                info.nickName,
                info.userIconUrl,
                usrNum = info.userNum,
                userType = info.userType
            )
        }

        fun createInstanceByEmptyFriend(): DeskUFriend {
            return DeskUFriend(
                "",
                "待选择",
                extFlag = EXT_FLAG_EMPTY,
            )
        }
    }
}
