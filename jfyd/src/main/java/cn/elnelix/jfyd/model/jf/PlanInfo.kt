/*
 * PlanInfo holds one personal weight-loss plan as Gson reads it from JSON. Each @SerializedName
 * maps a JSON key to a longer Kotlin property name. The date checks reduce both timestamps to
 * whole calendar days before they compare them. The flag methods turn the server's bmiFlag and
 * sportFlag codes into drawable ids, and toStr builds a short text for logs.
 */
package cn.elnelix.jfyd.model.jf

import com.ma.base.utils.DateUtils
import com.google.gson.annotations.SerializedName
import com.ma.pretty.R
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also gives the class a no-argument
 * constructor. Keys missing from the JSON then keep these defaults: for example,
 * exerciseCountOfWeek stays 3 and the list fields stay null.
 */
data class PlanInfo(
        var id: String = "",
        var title: String = "个性减脂计划",
        /** 计划总周数 */
        @SerializedName(value = "totalWeek")
        var totalWeekCount: Int = 0,

        /** 计划一共需要执行的天数 */
        @SerializedName(value = "totalDay")
        var totalExerciseDayCount: Int = 0,

        /** 一天需要做的有效时间 */
        @SerializedName(value = "minuteOfDay")
        var minutesOfDay: Int = 0,

        /** 计划全程减重目标(单位KG) */
        @SerializedName(value = "loseWeight")
        var totalLoseWeight: Double = 0.0,

        /** 目标BMI */
        @SerializedName(value = "targetBmi")
        var targetBmi: Double = 0.0,

        /** 计划全程消耗能量目标(单位KCAL) */
        @SerializedName(value = "consumeHeat")
        var totalConsumeKcal: Double = 0.0,

        /** 计划全程所有课程个数 */
        @SerializedName(value = "courseCount")
        var totalCourseNodeCount: Int = 0,

        /** 计划的开始时间：时间戳 */
        @SerializedName(value = "startDate")
        var startDate: Long = 0,

        /** 计划的结束时间：时间戳 */
        @SerializedName(value = "endDate")
        var endDate: Long = 0,

        /** 每周平均减重(单位KG) */
        @SerializedName(value = "weeklyLoseWeight")
        var avgLoseWeightOfWeek: Double = 0.0,

        /** 当前体重 */
        @SerializedName(value = "currentWeight")
        var currentWeight: Double = 0.0,

        /** 目标体重 */
        @SerializedName(value = "targetWeight")
        var targetWeight: Double = 0.0,

        /** 当前体型 */
        @SerializedName(value = "currentShape")
        var currentShape: Int = 0,

        /** 目标体型 */
        @SerializedName(value = "targetShape")
        var targetShape: Int = 0,

        var bmi: Double = 0.0,

        /** 身体质量指数异常标势 */
        @SerializedName(value = "bmiFlag")
        var bmiFlag: Int = 0,

        /** 身体质量指数异常标势提醒文案 */
        @SerializedName(value = "bmiFlagTip")
        var bmiFlagTips: String? = "",

        /** 当前运动量异常标势 */
        @SerializedName(value = "sportFlag")
        var sportFlag: Int = 0,

        /** 当前运动量异常标势提醒文案 */
        @SerializedName(value = "sportFlagTip")
        var sportFlagTips: String? = "",

        /** 每周锻炼天数 */
        @SerializedName(value = "weekExerciseDay")
        var exerciseCountOfWeek: Int = 3,

        /** A 有氧运动 */
        @SerializedName(value = "aerobicRatio")
        var sportTypeAScale: Float = 0f,

        /** B 无氧运动 */
        @SerializedName(value = "anaerobicRatio")
        var sportTypeBScale: Float = 0f,

        /** 示例课程内容 */
        @SerializedName(value = "courseInfo")
        var sampleCourseInfoLst: List<CourseInfo>? = null,

        /** 效果图列表 */
        @SerializedName(value = "effectImgs")
        var effectImgUrlLst: List<String>? = null,

        /** 促销图 */
        @SerializedName(value = "promotionImg")
        var discountImgUrl: String? = null,

        /** 首页跟练位置，"followPos" or "exercisePlace" */
        @SerializedName(value = "followPos", alternate = ["exercisePlace"])
        var followPos: Int = 0
) : Serializable {

    // A fixed serialVersionUID stops Java serialization from computing one from the shape of the
    // class, so adding a property does not by itself make older serialized instances unreadable.
    companion object {
        /**
         * Serializable 版本
         */
        private const val serialVersionUID = 1L
    }

    /** 是否在开始时间之前 */
    fun isBeforeOfStartDate(timeMillis: Long): Boolean {
        // Formatting as yyyyMMdd and parsing to Int keeps year, month and day in falling order of
        // weight. The integers therefore sort like calendar days, and the time of day plays no
        // part in the comparison.
        val nowYmd = DateUtils.formatDate(timeMillis, "yyyyMMdd")
        val nowDate = Integer.parseInt(nowYmd)
        val startYmd = DateUtils.formatDate(startDate, "yyyyMMdd")
        // This local val shadows the startDate property from here on, so the property must be read
        // on the line above, before the shadowing.
        val startDate = Integer.parseInt(startYmd)
        return nowDate < startDate
    }

    /** 是否在计划起始时间之间 */
    fun isBetweenOfStartDateAndEndDate(timeMillis: Long): Boolean {
        val nowYmd = DateUtils.formatDate(timeMillis, "yyyyMMdd")
        val nowDate = Integer.parseInt(nowYmd)
        val startYmd = DateUtils.formatDate(startDate, "yyyyMMdd")
        val startDate = Integer.parseInt(startYmd)
        val endYmd = DateUtils.formatDate(endDate, "yyyyMMdd")
        val endDate = Integer.parseInt(endYmd)
        // Both ends are inclusive, so the start day and the end day both count as inside the plan.
        // When the start day is not after the end day, exactly one of the three date checks
        // returns true for any given time.
        return startDate <= nowDate && nowDate <= endDate
    }

    /** 是否在结束时间之后 */
    fun isAfterOfEndDate(timeMillis: Long): Boolean {
        val nowYmd = DateUtils.formatDate(timeMillis, "yyyyMMdd")
        val nowDate = Integer.parseInt(nowYmd)
        val endYmd = DateUtils.formatDate(endDate, "yyyyMMdd")
        val endDate = Integer.parseInt(endYmd)
        // This uses the same day-level rule as the other checks: any time on the end day itself is
        // not yet "after".
        return nowDate > endDate
    }

    /** 运动量修正提示图标资源 */
    fun sportFlagImage(): Int {
        // Code 1 picks the high icon and 3 picks the low icon. Every other value, including the
        // default 0 and the value 2, falls back to the shared standard icon.
        return when (sportFlag) {
            1 -> R.drawable.plan_display_t3_sport_flag_high
            3 -> R.drawable.plan_display_t3_sport_flag_low
            else -> R.drawable.plan_display_t3_flag_stand
        }
    }

    /** BMI修正提示图标资源 */
    fun bmiFlagImage(): Int {
        // This uses the same mapping as sportFlagImage: 1 is high, 3 is low, and anything else
        // shows the standard icon that both flags share.
        return when (bmiFlag) {
            1 -> R.drawable.plan_display_t3_bmi_flag_high
            3 -> R.drawable.plan_display_t3_bmi_flag_low
            else -> R.drawable.plan_display_t3_flag_stand
        }
    }

    // Unlike the generated data-class toString, which prints every property, this prints only the
    // id, the title and the start~end days, for example "id=7,title=...,date=start~end".
    fun toStr(): String {
        val startYMD = DateUtils.formatDate(startDate, "yyyyMMdd")
        val endYMD = DateUtils.formatDate(endDate, "yyyyMMdd")
        return "id=" + id + "," +
                "title=" + title + "," +
                "date=" + startYMD + "~" + endYMD
    }
}
