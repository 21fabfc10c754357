/*
 * Handles update and delete broadcasts for the small widget. On update, each id gets a holder from
 * AwHelper, built on the IO dispatcher, which binds its data and supplies the RemoteViews pushed
 * to that widget. On delete, each id's config is removed off the main thread.
 */
package cn.elnelix.jfyd.aw

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import cn.elnelix.jfyd.kt.KtHttpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The 2x2 widget: draws each widget by its template; a removed widget's config is deleted. */
class AwSmallProvider : AppWidgetProvider(), KtHttpRequest {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // goAsync keeps the broadcast alive while the coroutine runs, and finish in the finally
        // block releases it even if drawing throws.
        val pending = goAsync()
        mainScope.launch {
            try {
                for (id in appWidgetIds) {
                    val holder = withContext(Dispatchers.IO) { AwHelper.createHolder(id) }
                    holder.bindView("onUpdate()")
                    appWidgetManager.updateAppWidget(id, holder.buildRemoteViews())
                }
            } finally {
                pending.finish()
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        mainScope.launch(Dispatchers.IO) {
            for (id in appWidgetIds) removeByAppWidgetIds(id)
        }
    }
}
