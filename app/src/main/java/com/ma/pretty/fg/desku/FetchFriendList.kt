/*
 * Requests the friend list from HttpService, passing a fixed label and a true flag.
 */
package com.ma.pretty.fg.desku

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.desku.FriendListResult

internal suspend fun DeskUPhotoMergeFragment.fetchMergeFriendList(): FriendListResult? {
    return HttpService.loadFriendList("合拍", true)
}
