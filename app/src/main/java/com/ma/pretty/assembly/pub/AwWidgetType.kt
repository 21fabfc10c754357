/*
 * Widget themes with stored codes; valueOfByInt scans values() for a matching dbValue and returns
 * NONE when nothing matches.
 */
package com.ma.pretty.assembly.pub

/**
 * @desc 小部件的主题
 */
enum class AwWidgetType(intro: String, val dbValue: Int) {
    NONE("无", 0),
    DESK_U("桌面传图", 0x42);

    companion object {
        fun valueOfByInt(vv: Int): AwWidgetType {
            var wt = NONE
            values().forEach {
                if (it.dbValue == vv) {
                    wt = it
                    return@forEach
                }
            }
            return wt
        }
    }
}
