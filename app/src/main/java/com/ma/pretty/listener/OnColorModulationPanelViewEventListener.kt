package com.ma.pretty.listener

/**
 * Single callback that reports each changed color as an Int value.
 */
interface OnColorModulationPanelViewEventListener {
    /**
     * 颜色变化回调
     * @param color 颜色值
     */
    fun onColorChange(color: Int)
}
