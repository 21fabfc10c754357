/*
 * Holds the uuId returned when a photo merge starts. It is null by default.
 */
package com.ma.pretty.model.desku

data class StartMergePhotoResult (
    var uuId: String? = null
)
