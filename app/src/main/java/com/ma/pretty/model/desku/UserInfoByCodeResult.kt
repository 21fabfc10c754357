package com.ma.pretty.model.desku

import android.support.v7.k5.TextHelper

/**
 * Counts and loverTime can never be null; every name, id, sex and icon field may be.
 */
data class UserInfoByCodeResult(
        val nickName: String?,
        val loveNum: String?,//恋爱序号
        val loveUserId: String?, //	聊天对象id
        val loveUserIcon: String?,
        val loveUserSex: String?,
        val owenUserIcon: String?,
        val owenUserSex: String?,
        val owenUserNickName: String?,//聊天自己nickName
        val eventNum: Int,//事件条数
        val memorialDayNum: Int,//节日条数
        val noteNum: Int, //纸条条数
        val wishNum: Int, //留言条数
        val loverTime: Long
)
{
    /**
     * The name is passed to TextHelper.decodeEmoji as is, even when null.
     */
    fun emojiLoverNickName() = TextHelper.decodeEmoji(nickName)

    fun emojiOneselfNickName() = TextHelper.decodeEmoji(owenUserNickName)
}
