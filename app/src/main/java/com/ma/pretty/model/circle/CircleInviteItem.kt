/*
 * Holds the user fields for one circle invite entry, and every field may be null.
 */
package com.ma.pretty.model.circle

data class CircleInviteItem(
    val userNum: String?,
    val userId: String?,
    val userIconUrl: String?,
    val userNickName: String?,
    var cocId: String?
)
