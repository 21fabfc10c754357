/*
 * Bundles a list position, a dynamic and an optional message into one value.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfMsg

data class DynamicCommentParam(
    var itemPos: Int,
    var dynamic: YysOfDynamic,
    var msg: YysOfMsg? = null
)
