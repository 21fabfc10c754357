package cn.elnelix.jfyd.task

import android.app.Activity
import cn.elnelix.jfyd.database.LgTaskInfoDao
import cn.elnelix.jfyd.kt.KtHttpRequest
import com.ma.base.bus.LogUtil
import java.lang.ref.WeakReference

/**
 * Runs the stored tasks (LgTaskInfo) that are due while a screen is shown: each names a Runnable
 * class; a task runs at most maxRouCount times, repeatIntervalTime apart, while its status is 0.
 */
object WorkManager : KtHttpRequest {
    private const val TAG = "WorkManager"
    private var actRef: WeakReference<Activity>? = null

    fun injectActivity(act: Activity) {
        actRef = WeakReference(act)
    }

    fun doNextWorker(from: String) {
        if (actRef?.get() == null) return
        launchStart({
            val now = System.currentTimeMillis()
            LgTaskInfoDao.get().all.filter {
                it.taskStatus == 0 && it.alreadyRunCount < it.maxRouCount && now - it.lastRunTime >= it.repeatIntervalTime
            }.onEach { task ->
                runCatching {
                    (Class.forName(task.clsName!!).getDeclaredConstructor().newInstance() as Runnable).run()
                }.onFailure { e -> LogUtil.e(TAG, "doNextWorker(),task=${task.clsName},errMsg=${e.message}") }
                task.alreadyRunCount++
                task.lastRunTime = now
                LgTaskInfoDao.get().addOrUpdate(task)
            }.size
        }, { count -> LogUtil.i(TAG, "doNextWorker(),from=$from,count=$count") },
            { e -> LogUtil.e(TAG, "doNextWorker(),from=$from,errMsg=${e.message}") })
    }
}
