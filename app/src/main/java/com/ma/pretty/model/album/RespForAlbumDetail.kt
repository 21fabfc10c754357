/*
 * Response wrapper for album detail that holds one nullable album entity.
 */
package com.ma.pretty.model.album

data class RespForAlbumDetail(
    //相册实体
    var item: LvPhotoAlbum? = null
)
