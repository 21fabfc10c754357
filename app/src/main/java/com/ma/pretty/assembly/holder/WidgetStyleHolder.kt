/*
 * Declares what a widget style holder provides: a component name, RemoteViews built in a
 * coroutine, a layout id, broadcast sending and intent extras.
 */
package com.ma.pretty.assembly.holder

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.ma.pretty.assembly.pub.WidgetParamByUpdate
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.model.common.AwWidgetConfig

/**
 * 每个小插件的持有者，根据各个实现类的自身需求进行配置
 */
interface WidgetStyleHolder : KtHttpRequest {
    //context
    val ctx: Context

    /**
     * The default body does nothing, so only holders that need extra work override it.
     */
    fun updateAfter(
        man: AppWidgetManager,
        rv: RemoteViews
    ) {
    }

    fun sendUpdateBroadCast(param: WidgetParamByUpdate)


    fun buildComponentName(): ComponentName

    /**
     * The result is nullable, so callers must handle a holder that gives no views.
     */
    suspend fun buildRemoteViews(): RemoteViews?
    /**
     * set extra params on paramIntent
     */
    fun setExtraParams(
        appWidgetId: Int,
        conf: AwWidgetConfig?,
        ctx: Context,
        clazz: Class<*>,
        paramIntent: Intent
    )

    fun resLayoutId(): Int

}
