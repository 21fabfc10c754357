package com.ma.pretty.assembly.pub

/**
 * @desc 通过更新小部件触发时，可利用的参数
 */
data class WidgetParamByUpdate(
    val action: String
)
