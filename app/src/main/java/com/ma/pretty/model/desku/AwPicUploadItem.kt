/*
 * Serializable item holding an image URL, an integer dir and an optional sending user.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.model.user.SampleUsr
import java.io.Serializable

data class AwPicUploadItem(
    var imgUrl: String?,
    var dir: Int = 0,
    var sendUser: SampleUsr? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
