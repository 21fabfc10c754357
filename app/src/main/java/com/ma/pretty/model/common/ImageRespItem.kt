/*
 * Nullable image string paired with its md5 string, both defaulting to null.
 */
package com.ma.pretty.model.common

data class ImageRespItem(
    val img: String? = null,
    val md5: String? = null
)
