/*
 * Mutable holder of a type code, picture id strings, and upload failure count, which defaults to
 * zero.
 */
package com.ma.pretty.event.album

data class OnLvPictureLstChangedEvent(var type: Int, var lvPictureIdLst: List<String>, var uploadFailCount: Int = 0)
