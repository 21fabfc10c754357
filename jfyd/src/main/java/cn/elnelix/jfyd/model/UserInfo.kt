/*
 * Holds a user's profile as read by Gson, where each annotated field also accepts an alternate
 * JSON key, and derives status and display values from it. Login binding is a bit set in bindType,
 * and VIP status needs both vipType above zero and an expiry not before the current time. Each
 * property getter just calls its matching function.
 */
package cn.elnelix.jfyd.model

import com.ma.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户个人信息
 */
data class UserInfo(
        /* 用户id */
        @SerializedName(value = "userId", alternate = ["id"]) var userId: String? = null,
        /* 用户昵称 */
        var nickName: String? = null,
        /* 用户头像 */
        @SerializedName(value = "userIconUrl", alternate = ["avatar"]) var userIconUrl: String? = null,
        /* 用户手机 */
        var telPhone: String? = null,
        /* 账号创建时间 */
        @SerializedName(value = "createDate", alternate = ["createTimeStamp"]) var createDate: Long = 0,
        /* 绑定标记，按位叠加
              2，表示微信授权登录
              4，表示QQ授权登录
              bindType == 0,表示用户处于临时状态
         */
        var bindType: Int = 0,
        /* 用户性别 */
        var gender: Int = 0,
        /* 会员类型，大于0表示付费会员 */
        @SerializedName(value = "vipType", alternate = ["isPayMember"])
        var vipType: Int = 0,
        /* 会员到期时间 */
        @SerializedName(value = "vipExpireTime", alternate = ["expireTimeStamp"])
        var vipExpireTime: Long = 0
) : Serializable {

    /* 是否绑定QQ */
    val isBindQQ: Boolean @JvmName("isBindQQValue") get() = isBindQQ()
    /**
     * The property getters carry their own JvmName so they do not clash on the JVM with these
     * same-named functions.
     */
    fun isBindQQ(): Boolean {
        // Bit 4 marks QQ login, e.g. bindType 6 gives 6 and 4 = 4, so true.
        return bindType and 4 > 0
    }

    /* 是否绑定微信 */
    val isBindWx: Boolean @JvmName("isBindWxValue") get() = isBindWx()
    fun isBindWx(): Boolean {
        // Bit 2 marks WeChat login; bindType 4 gives 4 and 2 = 0, so false.
        return bindType and 2 > 0
    }

    /* 判断是否为临时用户 */
    fun isTempUser(): Boolean {
        return bindType == 0
    }

    /* 判断是否为会员 */
    val isVip: Boolean @JvmName("isVipValue") get() = isVip()
    fun isVip(): Boolean {
        val nowTime = System.currentTimeMillis()
        // Expiry is compared with epoch milliseconds; an expiry equal to now still counts, and
        // default values give false.
        return vipType > 0 && vipExpireTime >= nowTime
    }

    /*
   * 是否为永久VIP
   */
    fun isLongVip(): Boolean {
        val nowTime = System.currentTimeMillis()
        return if (vipType > 0 && vipExpireTime >= nowTime) {
            // Takes the year formatted from the expiry; 2050 or later counts as permanent.
            val year = DateUtils.formatDate(vipExpireTime, "yyyy")
            (year.toInt() >= 2050)
        } else {
            false
        }
    }

    /* VIP到期时间文本 */
    fun vipEndDateText(): String {
        val nowTime = System.currentTimeMillis()
        return if (vipType > 0 && vipExpireTime >= nowTime) {
            val endDate = DateUtils.formatDate(vipExpireTime, "yyyy.MM.dd")
            "$endDate 到期"
        } else {
            ""
        }
    }

    /* 昵称文本 */
    val nickNameText: String @JvmName("nickNameTextValue") get() = getNickNameText()
    fun getNickNameText() : String {
        val nick = nickName?.trim()
        val defaultName = "临时用户"
        // Null, empty or blank nicknames fall back to the default, others come back trimmed, e.g.
        // "  ab " gives "ab".
        return if(nick.isNullOrEmpty()) defaultName else nick
    }

    companion object {
        private const val serialVersionUID: Long = 1
    }

}
