/*
 * Three date display styles with integer codes; converting back maps 2 and 3, everything else to
 * D.
 */
package com.ma.pretty.model.event

enum class DateShowStyle(val value: Int) {
    D(1), YMD(2), DHMS(3);

    companion object {
        fun valueToDateShowStyle(value: Int): DateShowStyle {
            return when (value) {
                2 -> YMD
                3 -> DHMS
                else -> D
            }
        }
    }
}
