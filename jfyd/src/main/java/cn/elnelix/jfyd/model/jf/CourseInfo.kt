/*
 * Describes one course as Gson reads it from JSON, accepting "courseTitle" for the title and
 * "isLock" for the lock flag when the main keys are absent. The two @Transient fields hold local
 * state that neither Gson nor Java serialization writes or reads, so they fall back to their
 * defaults after either one. It is Serializable so the whole object, including any pose list, can
 * be passed between components.
 */
package cn.elnelix.jfyd.model.jf

import cn.elnelix.jfyd.model.CourseStatus

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 课程信息
 */
data class CourseInfo(
    /**
     * 课程Id
     */
    @SerializedName("id")
    var courseId: String = "",

    /**
     * 计划名称
     */
    @SerializedName("planTitle")
    var planTitle: String="",
    /**
     * 课程名称
     */
    @SerializedName("title", alternate = ["courseTitle"])
    var title: String="",
    /**
     * 课程图片
     */
    @SerializedName("imgUrl")
    var imgUrl: String="",
    /**
     * 课程时长（分钟）
     */
    @SerializedName("minutes")
    var minutes: Int = 0,
    /**
     * 消耗卡路里（最小）
     */
    @SerializedName("consumeKcalMin")
    var consumeKcalMin: Int = 0,
    /**
     * 消耗卡路里（最大）
     */
    @SerializedName("consumeKcalMax")
    var consumeKcalMax: Int = 0,

    /**
     *是否完成
     */
    @Transient
    var isCompleted: Boolean = false,

    /**
     * 临时的课程状态
     *
     */
    @Transient
    var tempCourseStatus: CourseStatus? = null,

    /**
     * 动作信息
     */
    @SerializedName("poseInfo")
    var poseInfoLst: List<PoseInfo>? = null,
    /**
     * 锁定状态（0：免费）
     */
    @SerializedName("lockStatus",alternate = ["isLock"])
    var lockStatus: Int=1,

    ) : Serializable {
    /**
     * Only exactly 0 means free; the default of 1 and every other value count as locked.
     */
    val isFree: Boolean @JvmName("isFreeValue") get() = isFree()
    fun isFree(): Boolean {
        return lockStatus == 0
    }

    companion object{
        /**
         * Java serialization compares this value when reading a CourseInfo back, and a mismatch
         * makes reading fail.
         */
        private const val serialVersionUID = 1L
    }
}
