/*
 * Widget sizes with their stored integer codes; decoding maps 2 or 3 to MIDDLE, 4 to BIG and
 * anything else, including 0, to SMALL.
 */
package com.ma.pretty.assembly.pub

/**
 * @desc 小部件的尺寸样式
 */
enum class AwWidgetSize(intro: String, @get:JvmName("dbValueValue") val dbValue: Int) {
    SMALL("小号", 1),
    MIDDLE("中号", 2),
    BIG("大号", 4);
    fun getDbValue() = dbValue

    companion object {
        fun valueOfByInt(vv: Int): AwWidgetSize {
            return when (vv) {
                2, 3 -> MIDDLE
                4 -> BIG
                else -> SMALL
            }
        }
    }
}
