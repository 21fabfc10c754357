/*
 * Paged message result shaped like the dynamic list: nullable lists, pageSum, isEnd.
 */
package com.ma.pretty.model.yys

data class RespForMsgLstResult(
    var lists: List<YysOfMsg>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false
)
