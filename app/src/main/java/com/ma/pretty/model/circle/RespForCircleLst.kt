/*
 * Mutable wrapper whose lists is null until a list is assigned.
 */
package com.ma.pretty.model.circle

data class RespForCircleLst(
    var lists: List<CircleOfCircle>? = null
)
