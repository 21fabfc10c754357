/*
 * Base widget provider that redraws every placed instance of a concrete widget whenever it
 * receives a broadcast. Subclasses supply the layout, the container view id, the provider
 * component and the size. onReceive finds all widget ids for that provider and rebuilds each one
 * in a main-thread coroutine through absUpdateAppWidget. Each rebuild loads the widget's stored
 * config on IO, falling back to an empty config for the size. It then clears the container and,
 * only for DESK_U configs, adds the content built by a style holder. The companion sends explicit
 * broadcasts to one or all of the DeskU widget classes.
 */
package com.ma.pretty.assembly

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews

import com.ma.base.bus.LogUtil
import com.ma.pretty.assembly.desku.DeskUAppWidgetBig1
import com.ma.pretty.assembly.desku.DeskUAppWidgetBig2
import com.ma.pretty.assembly.desku.DeskUAppWidgetMiddle
import com.ma.pretty.assembly.desku.DeskUAppWidgetSmall
import com.ma.pretty.assembly.desku.DeskUWidgetStyle
import com.ma.pretty.assembly.pub.AwWidgetSize
import com.ma.pretty.assembly.pub.AwWidgetType
import com.ma.pretty.assembly.pub.WidgetStyleType
import com.ma.pretty.assembly.pub.WidgetStyleTypeHelper
import com.ma.pretty.core.AppConstants
import com.ma.pretty.db.AwWidgetConfigDao
import com.ma.pretty.db.AwWidgetMappingDao
import com.ma.pretty.model.common.AwWidgetConfig
import com.ma.pretty.utils.MyGsonUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class DaysAppWidgetBase : AppWidgetProvider() {

    abstract val TAG:String

    abstract fun makeAwRemoteView(ctx: Context): RemoteViews

    abstract fun makeAwContainerViewId(): Int

    abstract fun makeAwProvider(context: Context): ComponentName

    abstract fun makeAwWidgetSize(): AwWidgetSize

    companion object {
        const val KEY_APP_WIDGET_ID = "appWidgetId"

        /**
         * The companion's explicit intents carry this action, but onReceive here does not check
         * the action, so any action it receives leads to a redraw.
         */
        private const val ACTION_WIDGET_CONFIG_CHANGE = "com.ma.pretty.aw.widget.notify"

        /**
         * Targets only the widget class matching the style; the when is an expression without
         * else, so a new DeskUWidgetStyle value will not compile until it is mapped here.
         */
        fun sendDeskUBroadCastByPart(ctx: Context, style: DeskUWidgetStyle) {
            val cls =
                when (style) {
                    DeskUWidgetStyle.SMALL_1 -> DeskUAppWidgetSmall::class.java
                    DeskUWidgetStyle.MIDDLE_1 -> DeskUAppWidgetMiddle::class.java
                    DeskUWidgetStyle.BIG_1 -> DeskUAppWidgetBig1::class.java
                    DeskUWidgetStyle.BIG_2 -> DeskUAppWidgetBig2::class.java
                }
            val intent = Intent(ctx, cls)
            intent.action = ACTION_WIDGET_CONFIG_CHANGE
            ctx.sendBroadcast(intent)
        }

        /**
         * Sends one explicit broadcast to each of the four DeskU widget classes, with the
         * config-change action unless another is passed.
         */
        fun sendDeskUBroadcastByAll(context: Context, action: String = ACTION_WIDGET_CONFIG_CHANGE, from: String = "") {
            val wcList =
                listOf(
                    DeskUAppWidgetSmall::class.java,
                    DeskUAppWidgetMiddle::class.java,
                    DeskUAppWidgetBig1::class.java,
                    DeskUAppWidgetBig2::class.java
                )
            wcList.forEach {
                val intent = Intent(context, it)
                intent.action = action
                context.sendBroadcast(intent)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // super runs first, so the framework's usual dispatch to onUpdate, onDeleted and the like
        // still happens; the redraw below then follows for every action, those included.
        super.onReceive(context, intent)
        if (context == null) return
        if (intent == null) return
        val action = intent.action
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        // All ids currently placed for this subclass's provider; when none are placed the array is
        // empty and nothing is redrawn.
        val appWidgetIds = appWidgetManager.getAppWidgetIds(makeAwProvider(context))
        if (AppConstants.isDebugMode) {
            LogUtil.i(
                TAG,
                "onReceive(),action=$action,clsName=$TAG,appWidgetIds=${
                    MyGsonUtil.gson.toJson(
                        appWidgetIds
                    )
                }"
            )
        }
        // The work is launched rather than awaited, so onReceive returns before the widgets are
        // redrawn, and the ids are then handled one after another in array order.
        GlobalScope.launch(Dispatchers.Main) {
            appWidgetIds.forEach { appWidgetId ->
                absUpdateAppWidget(
                    context,
                    appWidgetId,
                    appWidgetManager,
                    intent
                )
            }
        }
    }

    /**
     * Rebuilds one widget from a fresh root RemoteViews each time, so a widget whose config is not
     * DESK_U is pushed with an empty container.
     */
    suspend fun absUpdateAppWidget(
        ctx: Context,
        appWidgetId: Int,
        awm: AppWidgetManager,
        intent: Intent
    ) {
        LogUtil.i(TAG, "absUpdateAppWidget(),=======================begin=========================")
        val containerView = makeAwRemoteView(ctx)
        val wdConf = loadAwWidgetConfig(appWidgetId)
        // Removes whatever children the layout declares in the container, so only the style
        // holder's content is shown.
        containerView.removeAllViews(makeAwContainerViewId())

        val awType = wdConf.toAwWidgetType()
        val wst = when (awType) {
            AwWidgetType.DESK_U -> WidgetStyleTypeHelper.buildWidgetStyleType(wdConf)
            else -> null
        }

        LogUtil.i(TAG, "absUpdateAppWidget_1(),awType=${awType.name},wst=${wst?.name}")
        val wstHolder = wst?.let { WidgetStyleType.createHolder(it) }
        if (wstHolder != null) {
            LogUtil.i(TAG, "absUpdateAppWidget_2(),wstHolder=${wstHolder.javaClass.simpleName}")
            wstHolder.apply {
                // The widget id, its config, the context, the concrete provider class and the
                // triggering intent are all set on the holder before buildRemoteViews is called.
                setExtraParams(appWidgetId, wdConf, ctx, this@DaysAppWidgetBase.javaClass, intent)
            }
            val wstContentView = wstHolder.buildRemoteViews()
            containerView.addView(makeAwContainerViewId(), wstContentView)
        }
        LogUtil.i(TAG, "absUpdateAppWidget(),=======================end=========================")
        // The push comes before updateAfter, so the holder's follow-up work gets the manager and
        // the same RemoteViews after the widget already shows its content.
        awm.updateAppWidget(appWidgetId, containerView)
        wstHolder?.updateAfter(awm,containerView)
    }

    /**
     * Lookup goes from widget id to mapping, from mapping's configId to config. A missing mapping
     * or a missing config both return the empty config for this size. For example, a widget id
     * with no mapping row renders from createEmptyWidgetConfig(makeAwWidgetSize()).
     */
    open suspend fun loadAwWidgetConfig(appWidgetId: Int): AwWidgetConfig {
        val wdConf = withContext(Dispatchers.IO) {
            var result = AwWidgetConfig.createEmptyWidgetConfig(makeAwWidgetSize())
            val mapping = AwWidgetMappingDao.getInstance().queryByWidgetId(appWidgetId)
            if (mapping != null) {
                val configInfo = AwWidgetConfigDao.getInstance().queryConfigById(mapping.configId)
                if (configInfo != null) {
                    result = configInfo
                }
            }
            result
        }
        return wdConf
    }

}
