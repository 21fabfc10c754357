/*
 * The style constant takes its view type from AtoViewType when the enum initializes, so its value
 * depends on earlier create() calls.
 */
package com.ma.pretty.assembly.pub

import com.ma.pretty.assembly.holder.WidgetStyleHolder

/**
 *@desc 作用：明细的Widget Style
 */
enum class WidgetStyleType(val viewType: Int) {
    STYLE_2x2_EMPTY(AtoViewType.create());


    companion object {
        fun createHolder(wst: WidgetStyleType): WidgetStyleHolder? {
            return null
        }
    }
}
