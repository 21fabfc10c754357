package com.ma.pretty.task

import android.content.Context

/**
 * A piece of start-up work that WorkManager runs on the main screen, lowest priority level first
 * (see WorkLevel).
 */
abstract class Worker {
    open fun getPriorityLevel(): Int = WorkLevel.LEVEL_BY_TASK_NORMAL

    open fun getType(): Int = 0

    abstract fun startWork(ctx: Context)
}
