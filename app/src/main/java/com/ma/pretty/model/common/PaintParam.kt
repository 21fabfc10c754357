/*
 * Holds the full text together with two mutable positions, both starting at zero.
 */
package com.ma.pretty.model.common

data class PaintParam(
    val fullTextStr: String,
    var partPos: Int = 0,
    var wordPos: Int = 0,
)
