/*
 * Pairs a rectangle with the gradient shader that paints it.
 */
package com.ma.pretty.widget

import android.graphics.LinearGradient
import android.graphics.RectF

data class ColorModulationInfo(
    val rect: RectF,
    val linearGradient: LinearGradient,
)
