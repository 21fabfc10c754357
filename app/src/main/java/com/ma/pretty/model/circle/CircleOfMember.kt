/*
 * Models one circle member as a serializable record of identity, owner flag, profile, mood and
 * birthday fields, with helpers that derive display values. createByCurUser builds the signed-in
 * user's entry from the stored user plus AppConstants.userID, and isOwnSelf compares userId
 * against that same id.
 */
package com.ma.pretty.model.circle

import android.graphics.Color
import com.ma.pretty.core.AppConstants
import com.ma.pretty.utils.MySharePrefUtil
import java.io.Serializable

/**
 * 群组人维护
 */
data class CircleOfMember(
    @get:JvmName("userIdValue") var userId: String = "",
    @get:JvmName("nickNameValue") var nickName: String? = "",
    @get:JvmName("userIconValue") var userIcon: String? = "",
    var isOwener: Int = 0,
    var userIp: PersonProfItem? = null,
    var mood: CircleOfMood? = null,
    // 性别，"1"：男，其余：女
    var sex: String? = "",
    // 生日
    var birthDay: String? = "",
    var userNum: Int = 0,
    var addTime : Long = 0,
    //生日显示模式
    var birthDayShowMode:Int = 0,
    var birthDayTime:Long = 0,
): Serializable {
    companion object {
        private const val serialVersionUID = 1L

        /**
         * Without a stored user, the nickname falls back to "临时用户" and the icon stays null.
         */
        fun createByCurUser() : CircleOfMember{
            val user = MySharePrefUtil.getUser()
            val curUserIcon = user?.userIconUrl
            val nickName = user?.nickName ?: "临时用户"
            return CircleOfMember(
                userId = AppConstants.userID,
                nickName = nickName,
                userIcon = curUserIcon
            )
        }
    }


    /**
     * Example: nickName "游客" with userNum 3 shows "游客3"; a null nickName shows an empty string.
     */
    fun displayNickName() = if (nickName == "游客") "$nickName$userNum" else (nickName ?: "")

    /**
     * False when mood is null; otherwise true if either imgUrl or title is non-blank.
     */
    fun hasMoodRes():Boolean{
        return mood?.run {
            !imgUrl.isNullOrBlank() || title.isNotBlank()
        } ?: false
    }

    /**
     * 根据性别，返回对应的圆圈颜色
     */
    fun memberLayerColorBySex() = if (sexDesc() == "女") Color.parseColor("#FEB9DB") else Color.parseColor(
                "#88CAFF")


    /**
     * Any value other than "1", including null or empty, yields "女", so such members get the pink
     * layer color.
     */
    fun sexDesc() = if (sex == "1") "男" else "女"

    fun isCreator() = isOwener == 1

    fun getUserId() = userId
    fun getNickName() = nickName
    fun getUserIcon() = userIcon

    val isOwnSelf: Boolean @JvmName("isOwnSelfValue") get() = isOwnSelf()
    fun isOwnSelf() = userId == AppConstants.userID
}
