/*
 * Derives a WidgetStyleType from a stored AwWidgetConfig: the config yields an AwWidgetSize and an
 * AwWidgetType, and its layoutStyle is read, then the size picks which per-size handler receives
 * the theme and layout style.
 */
package com.ma.pretty.assembly.pub

import com.ma.pretty.model.common.AwWidgetConfig

/**
 *@desc 作用：构建明细的Widget Style
 */
object WidgetStyleTypeHelper {
    fun buildWidgetStyleType(conf: AwWidgetConfig): WidgetStyleType? {
        val size = conf.toAwWidgetSize()
        val wType = conf.toAwWidgetType()
        val layoutStyle = conf.layoutStyle
        // The when has no else branch and covers all three sizes, so adding an AwWidgetSize
        // constant requires a new branch here; callers must handle a null result.
        return when (size) {
            AwWidgetSize.SMALL -> {
                handWidgetTypeBySmall(wType, layoutStyle)
            }
            AwWidgetSize.MIDDLE -> {
                handWidgetTypeByMiddle(wType, layoutStyle)
            }
            AwWidgetSize.BIG -> {
                handWidgetTypeByBig(wType, layoutStyle)
            }
        }
    }


    private fun handWidgetTypeBySmall(
        widgetType: AwWidgetType,
        layoutStyle: Int
    ): WidgetStyleType? {
        return null
    }

    private fun handWidgetTypeByMiddle(
        widgetType: AwWidgetType,
        layoutStyle: Int
    ): WidgetStyleType? {
        return null
    }

    private fun handWidgetTypeByBig(
        widgetType: AwWidgetType,
        layoutStyle: Int
    ): WidgetStyleType? {
        return null
    }
}
