/*
 * Maps each DeskU widget style to its stored integer and back again. The numbers do not follow
 * declaration order; BIG_1 is 2 and MIDDLE_1 is 3.
 */
package com.ma.pretty.assembly.desku

enum class DeskUWidgetStyle(val dbValue: Int) {
    SMALL_1(1),
    MIDDLE_1(3),
    BIG_1(2),
    BIG_2(4),

    ;

    companion object {
        /**
         * Any value outside 1 to 4 throws IllegalArgumentException.
         */
        fun valueOfByInt(vv: Int): DeskUWidgetStyle {
            return when (vv) {
                SMALL_1.dbValue -> SMALL_1
                MIDDLE_1.dbValue -> MIDDLE_1
                BIG_1.dbValue -> BIG_1
                BIG_2.dbValue -> BIG_2

                else -> throw IllegalArgumentException("valueOfByInt(),un support vv=$vv")
            }
        }
    }
}
