/*
 * Big variant of the days widget: it supplies the 1x4 days layout, the widget_root_view container,
 * the BIG size used for the fallback config, and its own provider component, so the base redraws
 * only its own instances.
 */
package com.ma.pretty.assembly

import android.content.ComponentName
import android.content.Context
import android.widget.RemoteViews

import com.ma.pretty.R
import com.ma.pretty.assembly.pub.AwWidgetSize

class DaysAppWidgetBig : DaysAppWidgetBase() {

    override val TAG: String = javaClass.simpleName

    override fun makeAwRemoteView(ctx: Context): RemoteViews {
        return RemoteViews(ctx.packageName, R.layout.app_widget_days_v2_1x4)
    }

    override fun makeAwContainerViewId(): Int {
        return R.id.widget_root_view
    }

    override fun makeAwWidgetSize(): AwWidgetSize {
        return AwWidgetSize.BIG
    }

    override fun makeAwProvider(context: Context): ComponentName {
        // Names this exact class, so only ids placed for this provider are looked up and redrawn.
        return ComponentName(context, DaysAppWidgetBig::class.java)
    }

}
