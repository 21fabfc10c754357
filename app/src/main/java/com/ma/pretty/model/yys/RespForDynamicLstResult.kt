/*
 * Paged dynamics result: lists may be null; pageSum defaults to 1.
 */
package com.ma.pretty.model.yys

data class RespForDynamicLstResult(
    var lists: List<YysOfDynamic>? = null,
    var pageSum: Int = 1,
    var isEnd: Boolean = false
)
