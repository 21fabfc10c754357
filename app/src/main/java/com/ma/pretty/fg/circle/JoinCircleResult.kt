/*
 * Carries one nullable CircleOfCircle value as a join result.
 */
package com.ma.pretty.fg.circle

import com.ma.pretty.model.circle.CircleOfCircle

data class JoinCircleResult(
    val circleInfo: CircleOfCircle?
)
