/*
 * Groups the days between two times into Monday-to-Sunday weeks, and also works out how long a run
 * of chosen weekdays lasts. buildWeekInfoResultLst widens the range to whole weeks and walks it
 * one day at a time, filling one WeekInfoResult per week and noting which week holds today.
 * testBuild steps forward through the days in a weekday set until it reaches a count, then reports
 * the start, the end and the number of weeks touched. Neither function keeps state between calls.
 */
package cn.elnelix.jfyd.model.jf

import cn.elnelix.jfyd.model.pub.UserProfile
import com.ma.base.utils.DateUtils
import java.io.Serializable
import java.util.Calendar

/**
 * Each instance is one week; the builder fills it with seven WeekInfo entries, Monday first.
 */
data class WeekInfoResult(
    var weekInfoLst: MutableList<WeekInfo> = mutableListOf()
) : Serializable {
    private fun addWeeInfo(weekInfo: WeekInfo) {
        weekInfoLst.add(weekInfo)
    }


    companion object {

        private const val serialVersionUID: Long = 1L

        fun buildWeekInfoResultLst(
            startTime: Long,
            endTime: Long,
        ): WeekInfoDisplayParam {
            val firstCalendar = Calendar.getInstance()
            firstCalendar.timeInMillis = startTime
            // Calendar numbers Sunday as 1 and Monday as 2, so w becomes the number of days since
            // Monday: Tuesday (3) gives 1 and Sunday gives 6.
            var w = firstCalendar[Calendar.DAY_OF_WEEK]
            if (w == 1) {
                w = 6
            } else {
                w -= 2
            }

            if (w > 0) {
                firstCalendar.add(Calendar.DATE, -w)
            }
            // This shadows the parameter: from here startTime is the Monday on or before the given
            // start, keeping its time of day.
            val startTime = firstCalendar.timeInMillis

            val endCalendar = Calendar.getInstance()
            endCalendar.timeInMillis = endTime
            w = endCalendar[Calendar.DAY_OF_WEEK]
            var addDays = 0
            if (w == 1) {
                addDays = 0
            } else{
                // This is the number of days forward to Sunday: Monday (2) gives 6 and Saturday
                // (7) gives 1.
                addDays = 7 - w + 1
            }

            if(addDays > 0) {
                endCalendar.add(Calendar.DAY_OF_MONTH, addDays)
            }
            val endDate =
                DateUtils.formatDate(endCalendar.timeInMillis, "yyyy-MM-dd")
            val nowDate =
                DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd")
            // endDate is the padded Sunday that stops the loop; planEndDate is the real last day
            // and is used only for counting.
            val planEndDate = DateUtils.formatDate(endTime, "yyyy-MM-dd")


            val tempCalendar = Calendar.getInstance()
            tempCalendar.timeInMillis = startTime
            tempCalendar[Calendar.HOUR_OF_DAY] = 11
            val weekInfoResultLst = mutableListOf<WeekInfoResult>()
            var weekInfoResult = WeekInfoResult()
            var hasArriveNowDate = false
            var weekPos = 0
            var displayWeekCount = 0
            do {
                val time: Long = tempCalendar.timeInMillis
                val dayFormatDate = DateUtils.formatDate(time, "yyyy-MM-dd")
                weekInfoResult.addWeeInfo(
                    WeekInfo(
                        startTime = time,
                    )
                )

                if (nowDate == dayFormatDate) {
                    // This is the 1-based number of today's week: the completed weeks plus the one
                    // being filled, for example 2 + 1 = 3. It stays 0 when today is outside the
                    // range.
                    weekPos = weekInfoResultLst.size + 1
                    hasArriveNowDate = true
                } else {
                    // Dates in yyyy-MM-dd form compare as strings in date order.
                    if (hasArriveNowDate && dayFormatDate <= planEndDate) {
                        // This counts each day after today up to the plan's last day, not whole
                        // weeks.
                        displayWeekCount++
                    }
                }

                if (weekInfoResult.weekInfoLst.size >= 7) {
                    weekInfoResultLst.add(weekInfoResult)
                    weekInfoResult = WeekInfoResult()
                }
                // The range runs from a Monday to a Sunday, so its day count is a multiple of
                // seven, and the last week has already been added above before this break.
                val equalStr = dayFormatDate.equals(endDate, true)
                if (equalStr) {
                    break
                } else {
                    tempCalendar.add(Calendar.DATE, 1)
                }
            } while (true)
            return WeekInfoDisplayParam(weekPos, weekInfoResultLst, displayWeekCount)
        }

        fun testBuild(totalCount: Int, weekCount: Int, curTime: Long): TempWeekCalcResult {

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = curTime
            val todayDayFro = calendar[Calendar.DAY_OF_WEEK]
            // The loops below test these values against Calendar DAY_OF_WEEK numbers.
            val daysSet = UserProfile.getDaysByCount(weekCount)
            var startTime = 0L
            var j = 0
            if (daysSet.contains(todayDayFro)) {
                startTime = calendar.timeInMillis
            } else {
                do {
                    calendar.add(Calendar.DATE, 1)
                    if (daysSet.contains(calendar[Calendar.DAY_OF_WEEK])) {
                        startTime = calendar.timeInMillis
                        break
                    }
                } while (true)
            }
            var count = 0
            var addDays = 0
            // Counts matching days starting from the start day. With the set {2, 4, 6}, a
            // Wednesday start and a totalCount of 3, the loop ends on Monday after one Sunday,
            // giving 2 weeks. A totalCount of zero or less stops on the start day.
            do {
                j = calendar[Calendar.DAY_OF_WEEK]
                if (daysSet.contains(j)) {
                    count++
                }
                if (j == 1) {
                    addDays++
                }
                if (count >= totalCount) {
                    break
                }
                calendar.add(Calendar.DATE, 1)
            } while (true)
            var endTime = calendar.timeInMillis

            // a final day other than Sunday still starts another week
            if (j != 1) {
                addDays++
            }

            return TempWeekCalcResult(startTime, endTime, addDays);

        }
    }

}
