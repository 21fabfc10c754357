/*
 * ObjectBox entity that links a home-screen widget id to a stored config id. The unique
 * appWidgetId allows at most one row per widget. The user id and creation time are filled in when
 * the object is built.
 */
package com.ma.pretty.model.common

import com.ma.pretty.core.AppConstants
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique

@Entity
data class AwWidgetMappingInfo(
    @Id
    var mId: Long = 0,
    @Unique
    @NameInDb("_appWidgetId")
    var appWidgetId: Int = 0,
    @NameInDb("_configId")
    var configId: Long = 0,
    @NameInDb("_uid")
    var uId: String? = AppConstants.userID,
    @NameInDb("_createTime")
    var createTime: Long = System.currentTimeMillis(),
) {
    companion object {
        /**
         * Passes 0 as mId, which ObjectBox treats as a new object, so put assigns the id.
         */
        fun createNew(appWidgetId: Int, awWidgetConfigId: Long): AwWidgetMappingInfo {
            return AwWidgetMappingInfo(0, appWidgetId, awWidgetConfigId)
        }
    }
}
