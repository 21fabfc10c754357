/*
 * Deletes the widget config for one widget id, and on any exception prints the stack trace and
 * returns Unit.
 */
package cn.elnelix.jfyd.aw

import cn.elnelix.jfyd.database.WidgetConfigDao

suspend fun removeByAppWidgetIds(id: Int): Any {
    return try {
        WidgetConfigDao.get().removeByAppWidgetId(id)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        Unit
    }
}
