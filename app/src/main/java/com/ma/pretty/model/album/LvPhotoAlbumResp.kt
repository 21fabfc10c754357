/*
 * Serializable response wrapper that holds a nullable, mutable list of albums.
 */
package com.ma.pretty.model.album

import java.io.Serializable

data class LvPhotoAlbumResp(
    var albums: MutableList<LvPhotoAlbum>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
