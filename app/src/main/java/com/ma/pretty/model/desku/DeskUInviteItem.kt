package com.ma.pretty.model.desku

/**
 * 选择约的时候，朋友列表里面的item数据模型。
 */
data class DeskUInviteItem (
    val userNum: String?,
    val userId: String?,
    val userIconUrl: String?,
    val userNickName: String?,
    var isMergeMode: Boolean = false
)
