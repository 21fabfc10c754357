/*
 * Immutable value pairing an integer type code with one LvPhotoAlbum.
 */
package com.ma.pretty.event.album

import com.ma.pretty.model.album.LvPhotoAlbum

data class OnLvPhotoAlbumLstChangedEvent(val type: Int, val data: LvPhotoAlbum)
