/*
 * Callbacks a color edit panel uses to report save, cancel and live color changes to its host.
 */
package com.ma.pretty.widget

import androidx.annotation.ColorInt

interface OnWidgetEditColorPanelViewEventListener {
    fun onColorSaveClick(@ColorInt selColor: Int, view: WidgetEditColorPanelView)
    fun onColorCancelClick(view: WidgetEditColorPanelView)
    fun onColorChange(@ColorInt selColor: Int)
}
