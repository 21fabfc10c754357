package cn.elnelix.jfyd.model.jf

import java.io.Serializable

/**
 * One day of the plan's week strip: its time, and whether it is the day shown.
 */
class WeekInfo(startTime: Long = 0L) : Serializable {
    var timeMillis: Long = startTime
    var checked: Boolean = false

    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
