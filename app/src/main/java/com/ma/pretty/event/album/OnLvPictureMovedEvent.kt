/*
 * Holds callFromId, the new album id, and a reassignable list of id strings.
 */
package com.ma.pretty.event.album

data class OnLvPictureMovedEvent(val callFromId: String, val newAlbumId: String, var idLst: List<String>)
