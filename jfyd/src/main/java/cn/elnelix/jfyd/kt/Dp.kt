/*
 * Converts dp values to pixels through SizeUtils, as a Float or an Int.
 */
package cn.elnelix.jfyd.kt

import com.blankj.utilcode.util.SizeUtils

/** dp in pixels. */
fun getDp(dp: Float): Float = SizeUtils.dp2px(dp).toFloat()

fun getDpInt(dp: Float): Int = SizeUtils.dp2px(dp)
