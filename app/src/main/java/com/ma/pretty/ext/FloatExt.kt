/*
 * Float extensions that convert a dp value to pixels, as a Float or as an Int.
 */
package com.ma.pretty.ext

import com.blankj.utilcode.util.ConvertUtils

val Float.dp: Float
    get() = ConvertUtils.dp2px(this).toFloat()

val Float.dpInt: Int
    get() = dp.toInt()
