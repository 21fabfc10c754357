package cn.elnelix.jfyd.model.jf

/**
 * The plan's weeks: the 1-based week of today (0 outside the plan), the weeks, and the days left
 * after today.
 */
data class WeekInfoDisplayParam(
    val indexOfWeekByCurDate: Int,
    val weekInfoResultLst: MutableList<WeekInfoResult>,
    val freeDayCount: Int
)
