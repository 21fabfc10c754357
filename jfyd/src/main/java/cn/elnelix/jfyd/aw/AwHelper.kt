package cn.elnelix.jfyd.aw

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.database.WidgetConfigDao
import cn.elnelix.jfyd.database.WidgetTemplateDao

/**
 * Redraws the app's widgets: asks the provider to update every widget it has, each drawn by the
 * holder of its configured template.
 */
object AwHelper {

    fun sendBroadcastByAppStart() = sendUpdate("app_start")

    fun sendBroadcastByStyleChanged() = sendUpdate("style_changed")

    private fun sendUpdate(from: String) {
        val ctx = AppConstants.context
        val ids = AppWidgetManager.getInstance(ctx).getAppWidgetIds(ComponentName(ctx, AwSmallProvider::class.java))
        if (ids.isEmpty()) return
        ctx.sendBroadcast(Intent(ctx, AwSmallProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
            .putExtra("_from_", from))
    }

    /** The holder of the widget's template; a widget without one shows the empty style. */
    fun createHolder(appWidgetId: Int): AwBaseHolder {
        val config = WidgetConfigDao.get().getConfigInfoByAppWidgetId(appWidgetId) ?: return SmallChildHolderByEmpty()
        val template = WidgetTemplateDao.get().getTemplateInfoById(config.templateId) ?: return SmallChildHolderByEmpty()
        return when (config.awType) {
            AwType.CLOCK_1.dbValue -> SmallChildHolderByClock1(template)
            AwType.CLOCK_2.dbValue -> SmallChildHolderByClock2(template)
            else -> SmallChildHolderByEmpty()
        }
    }
}
