/*
 * Ties a widget ID to its config and keeps the style as its int database value, which
 * createNewInstance takes from the enum.
 */
package com.ma.pretty.model.desku

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.model.common.AwWidgetConfig
import java.io.Serializable

/**
 * 电话簿组件实际配置Model
 */
data class DeskUAppWidgetInfo(
    // 组件ID
    var appWidgetId: Int,
    var config: AwWidgetConfig,
    // 组件样式
    var widgetStyle: Int
) : MultiItemEntity, Serializable {

    companion object {
        private const val serialVersionUID = 1L

        fun createNewInstance(
            appWidgetId: Int,
            config: AwWidgetConfig,
            widgetStyle: DeskUWidgetStyle
        ): DeskUAppWidgetInfo {
            return DeskUAppWidgetInfo(
                appWidgetId,
                config,
                widgetStyle.dbValue
            )
        }
    }

    override val itemType: Int get() {
        // The stored int is mapped back through valueOfByInt to item types 1 to 4 for the adapter;
        // the when has no else branch, so it depends on valueOfByInt returning one of these four
        // styles.
        return when (DeskUWidgetStyle.valueOfByInt(widgetStyle)) {
            DeskUWidgetStyle.SMALL_1 -> 1
            DeskUWidgetStyle.MIDDLE_1 -> 2
            DeskUWidgetStyle.BIG_1 -> 3
            DeskUWidgetStyle.BIG_2 -> 4
        }
    }
}
