/*
 * Defines an ObjectBox entity that stores a task as a JSON string, together with a class name,
 * counters, priority, owner and timestamps. The companion factory serializes a PubTask with the
 * shared Gson instance and fills in only the id, name, class name and JSON.
 */
package com.ma.pretty.model.common

import com.ma.pretty.core.AppConstants
import com.ma.pretty.utils.MyGsonUtil
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.NameInDb
import io.objectbox.annotation.Unique
import java.io.Serializable

/**
 * 描述：
 *  任务保存实体
 */
@Entity
data class PubTaskInfo(
    //由框架内部，为实体创建增长的Id
    @Id var rId: Long = 0,
    //Obx中使用的任务ID，不可重复，由用户创建
    @Unique @NameInDb("task_id")
    var taskId: String,
    //任务名称
    @NameInDb("task_name")
    var taskName: String,
    //序列化类型名称
    @NameInDb("task_cls_name")
    var taskClsName: String,
    //序列化的任务
    @NameInDb("task_json_str")
    var taskJsonStr: String,
    //类型
    @NameInDb("task_type")
    var taskType: Int = 0,
    //优先级
    @NameInDb("task_pri")
    var taskPriority: Int = 0,
    //执行次数-最大
    @NameInDb("max_exec_count")
    var maxExecCount: Int = Int.MAX_VALUE,
    //执行次数-当前执行的次数
    @NameInDb("cur_exec_count")
    var alreadyExecCount: Int = 0,
    //用户ID
    @NameInDb("usr_id")
    var usrId: String = AppConstants.userID,
    //任务创建时间
    @NameInDb("create_time")
    var createTime: Long = System.currentTimeMillis(),
    //最后执行时间
    @NameInDb("last_exec_time")
    var lastExecTime: Long = 0,
) : Serializable {
    companion object {
        /**
         * Java serialization uses this to check that a stored stream matches the class, so
         * changing it makes previously serialized instances unreadable.
         */
        private const val serialVersionUID: Long = 1L
        /**
         * The class name comes from cls exactly as given and is never checked against task's
         * actual class.
         */
        fun createTask(tid: String, tName: String, cls: Class<*>, task: PubTask): PubTaskInfo {
            val jsonStr = MyGsonUtil.gson.toJson(task)
            // rId stays 0, so ObjectBox assigns a new id on put. usrId and createTime are set to
            // AppConstants.userID and the current time at this call.
            return PubTaskInfo(
                taskId = tid, taskName = tName,
                taskClsName = cls.name, taskJsonStr = jsonStr
            )
        }
    }
}
