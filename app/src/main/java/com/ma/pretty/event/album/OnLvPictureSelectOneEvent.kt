/*
 * Wraps a single LvPicture, so data class equality compares only that picture.
 */
package com.ma.pretty.event.album

import com.ma.pretty.model.lover.LvPicture

data class OnLvPictureSelectOneEvent(val data: LvPicture)
