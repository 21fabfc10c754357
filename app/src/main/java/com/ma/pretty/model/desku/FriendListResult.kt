/*
 * Turns a friend list response into DeskUFriend items, one per UserInfo in the same order. A null
 * list yields an empty list.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.model.user.UserInfo

data class FriendListResult (
        var lists: List<UserInfo>? = null
) {
    fun toDeskUFriendLst():List<DeskUFriend>{
        val friends = arrayListOf<DeskUFriend>()
        lists?.forEach { friends.add(DeskUFriend.createInstanceByUserInfo(it)) }
        return friends
    }
}
