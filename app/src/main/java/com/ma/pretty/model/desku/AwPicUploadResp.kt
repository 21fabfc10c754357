/*
 * Serializable wrapper holding a list of AwPicUploadItem entries.
 */
package com.ma.pretty.model.desku

import java.io.Serializable

data class AwPicUploadResp(
    var lists: List<AwPicUploadItem>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
