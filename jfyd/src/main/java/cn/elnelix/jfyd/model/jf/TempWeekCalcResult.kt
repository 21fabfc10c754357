package cn.elnelix.jfyd.model.jf

/**
 * A plan computed on the client: its first and last training day and the weeks it touches.
 */
data class TempWeekCalcResult(val startDate: Long, val endDate: Long, val totalWeek: Int)
