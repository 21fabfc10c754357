package cn.elnelix.jfyd.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb

/**
 * 后台任务记录: the task class by name, how often it ran and may run, and its interval.
 */
@Entity
data class LgTaskInfo(
    @Id
    var taskId: Long = 0L,
    @NameInDb("task_name")
    var taskName: String? = null,
    @NameInDb("create_time")
    var createTime: Long = System.currentTimeMillis(),
    @NameInDb("last_run_time")
    var lastRunTime: Long = 0L,
    @NameInDb("already_run_count")
    var alreadyRunCount: Long = 0L,
    @NameInDb("max_run_count")
    var maxRouCount: Long = 0L,
    @NameInDb("task_status")
    var taskStatus: Int = 0,
    @NameInDb("task_type")
    var taskType: Int = 0,
    @NameInDb("cls_name")
    var clsName: String? = null,
    @NameInDb("cls_b64_str")
    var clsBase64EncodeStr: String? = null,
    @NameInDb("repeat_interval_time")
    var repeatIntervalTime: Long = 0L
)
