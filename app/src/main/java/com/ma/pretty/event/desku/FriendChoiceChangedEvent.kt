/*
 * Holds a widget size, a widget id and an optional style that defaults to null; all three fields
 * can be reassigned.
 */
package com.ma.pretty.event.desku

import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize

data class FriendChoiceChangedEvent(
    var awWidgetSize: AwWidgetSize,
    var appWidgetId: Int,
    var deskUWidgetStyle: DeskUWidgetStyle? = null
)
