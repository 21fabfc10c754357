/*
 * Lists numbered desk styles, from 0 for none to 11, and finds a style from its stored integer
 * code.
 */
package com.ma.pretty.model.desku

enum class DeskUStyleType(val styleType: Int) {
    NONE(0),//无
    STYLE_1(1),
    STYLE_2(2),
    STYLE_3(3),
    STYLE_4(4),
    STYLE_5(5),
    STYLE_6(6),
    STYLE_7(7),
    STYLE_8(8),
    STYLE_9(9),
    STYLE_10(10),
    STYLE_11(11),
    ;

    companion object {

        /**
         * Lists the styles kept apart from the rest under the name noNeedTakePhotoStyleArray.
         */
        val noNeedTakePhotoStyleArray = arrayOf<DeskUStyleType>(STYLE_5, STYLE_6, STYLE_8,
            STYLE_9, STYLE_10, STYLE_11)

        /**
         * Codes with no match fall back to STYLE_1, not NONE: 12 gives STYLE_1, while 0 gives
         * NONE.
         */
        fun valueOfByInt(styleType: Int): DeskUStyleType {
            val style = DeskUStyleType.values().find { it.styleType == styleType }
            return style ?: STYLE_1
        }
    }
}
