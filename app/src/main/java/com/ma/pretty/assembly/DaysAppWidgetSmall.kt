/*
 * Supplies DaysAppWidgetBase with the small widget's parts: the root container view id, a provider
 * ComponentName for this class, RemoteViews from the small layout, and the SMALL size.
 */
package com.ma.pretty.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews
import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize

class DaysAppWidgetSmall : DaysAppWidgetBase() {
    override val TAG: String = javaClass.simpleName

    override fun makeAwContainerViewId(): Int {
        return R.id.widget_root_view
    }

    override fun makeAwProvider(context: Context): ComponentName {
        // The provider names this exact class, so updates reach only small-widget instances.
        return ComponentName(context, DaysAppWidgetSmall::class.java)
    }

    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.days_layout_aw_small)
    }

    override fun makeAwWidgetSize(): AwWidgetSize {
        return AwWidgetSize.SMALL
    }
}
