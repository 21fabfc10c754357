/*
 * Callback reporting that an LvPicture's checkbox changed, with its new checked state.
 */
package com.ma.pretty.holder.album

import com.ma.pretty.model.lover.LvPicture

interface LvOnCheckBoxChangedListener {
    fun handOnCheckBoxChanged(data: LvPicture, isChecked: Boolean)
}
