/*
 * Wraps a single dynamic for a detail response; it defaults to null.
 */
package com.ma.pretty.model.yys

data class RespForDynamicDetailResult(
    var dynamic: YysOfDynamic? = null
)
