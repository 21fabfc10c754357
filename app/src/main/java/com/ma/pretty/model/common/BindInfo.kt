package com.ma.pretty.model.common

/**
 * 用户绑定信息
 *
 */
data class BindInfo(
    var userId: String? = null,
    var unionId: String? = null,
    var userSource: String? = null,
    var nickName: String? = null
)
