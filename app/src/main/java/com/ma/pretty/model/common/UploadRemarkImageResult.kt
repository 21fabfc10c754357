/*
 * Holds an optional list of ImageRespItem entries, null by default.
 */
package com.ma.pretty.model.common

data class UploadRemarkImageResult(
        val imageList : List<ImageRespItem>? = null
)
