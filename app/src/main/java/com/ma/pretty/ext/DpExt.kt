package com.ma.pretty.ext

/** The dp conversions of FloatExt, for callers that call them as functions. */
@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp

@JvmName("dpIntOf")
fun getDpInt(value: Float): Int = value.dpInt

fun Float.getDp(): Float = dp

fun Float.getDpInt(): Int = dpInt
