/*
 * Plain data holder for one color entry; both layer colors default to 0.
 */
package com.ma.pretty.model.common

data class ColorItem(
    val itemId: Int,
    val colorRes: Int,
    val value: Int,
    var topLayerColor: Int = 0,
    var stokeColor: Int = 0
)
