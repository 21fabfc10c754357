/*
 * Collects account-binding fields and turns them into a map with capitalised keys such as UniqueId
 * and Sex.
 */
package com.ma.pretty.model.common

data class UserBindParam(
        var unionId : String? = null,
        var nickName : String? = null,
        var iconUrl : String? = null,
        var gender : Int = 2,
        var platform : Int = 0,
        var birthDay : String?= null,
        var openId : String? = null
) {
    fun toMap() : Map<String,Any?> {
        return mutableMapOf<String,Any?>().also {
            it["UniqueId"] = unionId
            it["NickName"] = nickName
            it["Icon"] = iconUrl
            it["Sex"] = gender
            it["UserSource"] = platform
            // OpenId and BirthDay appear only when set, while the first five keys are always
            // present, even with null values.
            if (null != openId) {
                it["OpenId"] = openId!!
            }

            if (null != birthDay) {
                it["BirthDay"] = birthDay!!
            }
        }
    }
}
