/*
 * Holds a user profile read from JSON by Gson, where birthDay also accepts the key "birthday", and
 * derives display values and account states from it. Binding checks scan bindInfos for an entry
 * whose userSource matches a UserType name, ignoring case. VIP status comes from the nested
 * VipInfo end time. Several checks exist both as functions and as Java-named properties that call
 * them.
 */
package com.ma.pretty.model.user

import com.google.gson.annotations.SerializedName
import com.ma.base.utils.DateUtils
import com.ma.pretty.model.common.BindInfo
import com.ma.pretty.model.event.RemindEvent

data class UserInfo(
    @get:JvmName("userIdValue") var userId: String? = null,
    var nickName: String? = null,
    var passWord:String? = null,
    var userIconUrl: String? = null,
    var userRoleId:String? =null,
    var userType: String? = "Temp",
    var tel:String?=null,
    var createDate:String? = null,
    var isBindThr: Int = 1,
    var sex: String? = "1",
    @SerializedName(value = "birthDay",alternate = arrayOf("birthday"))
    var birthDay: String? = null,
    var bindInfos: List<BindInfo>?=null,
    var userNum: String? = null,
    var userVIP: VipInfo? = null,
    var birthDayShowMode: Int = 0,//0：公历 1： 农历
    var birthDayTime: Long = 0L


){

    /**
     * Returns empty text while birthDayTime is 0. Mode 0 formats the time as yyyy-MM-dd, and every
     * other mode delegates to RemindEvent.getLunarDate.
     */
    fun displayBirthdayTime():String{
        return if (birthDayTime == 0L){
            ""
        }else{
            if (birthDayShowMode == 0){
                DateUtils.formatDate(birthDayTime,"yyyy-MM-dd")
            }else{
              RemindEvent.getLunarDate(birthDayTime)
            }
        }
    }

    /**
     * Only a temp user whose trimmed nickname is exactly "游客" gets the trimmed userNum appended,
     * e.g. "游客" and " 1024" give "游客1024". Other temp users get the trimmed name, and non-temp
     * users get the raw nickname or "".
     */
    fun displayNickName(): String {
        return if (isTempUser()) {
            val name = nickName?.trim() ?: ""
            val userNum = userNum?.trim() ?: ""
            if (name == "游客") {
                name + userNum
            } else {
                name
            }
        } else {
            nickName ?: ""
        }
    }

    /**
     * Sex codes "1" and "2" map to the two labels, and any other value, including null, maps to
     * null.
     */
    fun displaySex(): String? {
        return when (sex) {
            "1" -> "男"
            "2" -> "女"
            else -> null
        }
    }

    /**
     * Returns the first entry whose userSource equals the enum name ignoring case, or null when
     * there is no such entry or bindInfos is null.
     */
    fun getBindInfo(userType: UserType): BindInfo? {
        return bindInfos?.find {
            userType.name.equals(it.userSource,true)
        }
    }

    /**
     * The JvmName keeps this getter from clashing with isBindQQ() on the JVM.
     */
    val isBindQQ: Boolean @JvmName("isBindQQValue") get() = isBindQQ()
    fun isBindQQ(): Boolean {
        if (bindInfos == null || bindInfos?.isEmpty() == true) {
            return false
        }

        return bindInfos?.any {
            UserType.QQ.name.equals(it.userSource,true)
        } ?: false
    }

    fun isBindSina(): Boolean {
        if (bindInfos == null || bindInfos?.isEmpty() == true) {
            return false
        }

        return bindInfos?.any {
            UserType.Wb.name.equals(it.userSource,true)
        } ?: false
    }

    fun isBindTel(): Boolean {
        if (bindInfos == null || bindInfos?.isEmpty() == true) {
            return false
        }

        return bindInfos?.any {
            UserType.Tel.name.equals(it.userSource,true)
        } ?: false
    }

    /**
     * Types other than these four always report false.
     */
    fun isBindUserType(type: UserType): Boolean {
        when (type) {
            UserType.QQ -> return isBindQQ()
            UserType.Wx -> return isBindWx()
            UserType.Tel -> return isBindTel()
            UserType.Wb -> return isBindSina()
            else -> {}
        }
        return false
    }

    val isBindWx: Boolean @JvmName("isBindWxValue") get() = isBindWx()
    fun isBindWx(): Boolean {
        if (bindInfos == null || bindInfos?.isEmpty() == true) {
            return false
        }

        return bindInfos?.any {
            UserType.Wx.name.equals(it.userSource,true)
        } ?: false
    }

    /**
     * Declared in the body, so equals, hashCode, copy and toString of the data class ignore it.
     */
    var checkState = false

    /**
     * Requires a positive vipType and an end time not earlier than now. A missing or unparsable
     * expiry gives end time 0, so the result is false.
     */
    fun isVip(): Boolean {
        val currTime = System.currentTimeMillis()
        return userVIP?.run {
            vipType >0  && getVipEndTime() >= currTime
        } ?: false
    }

    /**
     * Reads only the isBindThr flag, where 1 (the default) counts as unbound, and never looks at
     * bindInfos.
     */
    fun isNotBindAnyForDeviceID(): Boolean {
        return isBindThr == 1
    }

    val isNotBindAnyForUserID: Boolean @JvmName("isNotBindAnyForUserIDValue") get() = isNotBindAnyForUserID()
    fun isNotBindAnyForUserID(): Boolean {
        return bindInfos == null || bindInfos?.isEmpty() == true
    }

    fun getUserId(): String? = userId

    val isTempUser: Boolean @JvmName("isTempUserValue") get() = isTempUser()
    /**
     * Compares the trimmed value ignoring case, and null counts as not temp. The default "Temp"
     * makes a fresh instance a temp user.
     */
    fun isTempUser(): Boolean {
        return "Temp".equals(userType?.trim()?:"",true)
    }

}
