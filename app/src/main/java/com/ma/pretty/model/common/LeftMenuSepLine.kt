package com.ma.pretty.model.common

/**
 * 左部菜单分隔线
 *
 */
data class LeftMenuSepLine(var color: Int = 0)
