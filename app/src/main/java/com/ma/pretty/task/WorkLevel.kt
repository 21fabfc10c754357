/*
 * Integer priority levels for tasks, one named constant for each source such as widget, notice or
 * deep link.
 */
package com.ma.pretty.task

/**
 * 任务优先级取值
 */
object WorkLevel {
    const val LEVEL_BY_TASK_NORMAL = 9999

    const val LEVEL_BY_WIDGET = 999

    const val LEVEL_BY_EVENT_CHOICE = 998

    const val LEVEL_BY_NOTICE = 997

    const val LEVEL_BY_GLOBAL_DIALOG = 500

    const val LEVEL_BY_ACT_REWARD_VIDEO = 499

    const val LEVEL_BY_DEEP_LINK = 1024
}
