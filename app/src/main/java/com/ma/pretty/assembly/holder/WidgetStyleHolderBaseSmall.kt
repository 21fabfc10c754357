/*
 * Ties style holders to the DaysAppWidgetSmall provider: update broadcasts go to that receiver,
 * and RemoteViews are built from the subclass's resLayoutId() in this app's package.
 */
package com.ma.pretty.assembly.holder

import android.content.ComponentName
import android.widget.RemoteViews

import com.ma.pretty.assembly.DaysAppWidgetSmall

abstract class WidgetStyleHolderBaseSmall : WidgetStyleHolderBase() {
    override fun buildComponentName(): ComponentName {
        return ComponentName(ctx, DaysAppWidgetSmall::class.java)
    }

    override suspend fun buildRemoteViews(): RemoteViews {
        return RemoteViews(ctx.packageName, resLayoutId())
    }
}
