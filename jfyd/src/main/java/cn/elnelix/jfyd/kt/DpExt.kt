@file:JvmName("DpExt")

package cn.elnelix.jfyd.kt

/** The receiver, in dp, as pixels. */
fun Float.getDp(): Float = getDp(this)

fun Float.getDpInt(): Int = getDpInt(this)
