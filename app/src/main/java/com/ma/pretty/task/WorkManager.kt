package com.ma.pretty.task

import android.app.Activity
import com.ma.base.bus.LogUtil
import java.lang.ref.WeakReference

/**
 * The queue of start-up workers. The main screen hands itself in and asks for the next worker
 * whenever it comes to the front; one worker of a type waits at a time.
 */
object WorkManager {
    private const val TAG = "WorkManager"
    private val workers = mutableListOf<Worker>()
    private var activityRef: WeakReference<Activity>? = null

    @Synchronized
    fun addWorker(worker: Worker) {
        workers.removeAll { it.getType() == worker.getType() }
        workers.add(worker)
        workers.sortBy { it.getPriorityLevel() }
    }

    fun injectActivity(act: Activity) {
        activityRef = WeakReference(act)
    }

    fun doNextWorker(from: String) {
        val act = activityRef?.get()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        val worker = synchronized(this) { workers.removeFirstOrNull() } ?: return
        LogUtil.i(TAG, "doNextWorker(),from=$from,type=${worker.getType()}")
        worker.startWork(act)
    }
}
