/*
 * Describes one background image with its scene id and checked flag, serializable under a fixed
 * serialVersionUID of 1.
 */
package com.ma.pretty.model.circle

import java.io.Serializable

data class CircleOfBg(
    var checked: Boolean = false,
    var imgUrl: String? = "",
    var sceneId: Int = 0
) : Serializable {
    companion object{
        private const val serialVersionUID = 1L
    }
}
