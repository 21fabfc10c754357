/*
 * Stores, through ObjectBox, whether a course was completed on one day for a user and plan. rid is
 * the store's row id. The day is a yyyyMMdd string, so rows for the same day match by plain string
 * equality.
 */
package cn.elnelix.jfyd.model

import com.ma.base.utils.DateUtils
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * 某一天某个课程的完成状态 (per user and plan).
 */
@Entity
data class CourseStatus(
    @Id
    var rid: Long = 0L,
    @NameInDb("usr_id")
    var usrId: String? = null,
    @NameInDb("plan_id")
    var planId: String? = null,
    @NameInDb("course_id")
    var courseId: String? = null,
    @NameInDb("date_ymd")
    var dateYmd: String? = null,
    @NameInDb("complete_status")
    var isCompleted: Boolean = false
) {
    companion object {
        /** The day of the time as yyyyMMdd. */
        fun buildDateYmdStr(timeMillis: Long): String = DateUtils.formatDate(timeMillis, "yyyyMMdd")
    }
}
