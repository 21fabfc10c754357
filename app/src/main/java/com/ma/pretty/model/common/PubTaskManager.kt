/*
 * Stores background tasks as serialized records and replays them from storage, retrying failures.
 * addTaskInfo saves a record on the IO dispatcher and starts a pass when the save reports success,
 * while startCheck starts one directly. Each pass is serialized by a mutex: it loads all records,
 * rebuilds each task from its class name and JSON, runs it, and removes or updates its record by
 * the result.
 */
package com.ma.pretty.model.common

import com.ma.base.bus.LogUtil
import com.ma.pretty.db.PubTaskInfoDao
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.utils.MyGsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

object PubTaskManager : KtHttpRequest {
    const val TAG = "PubTaskManager"

    private val prepareLock = Mutex()

    /**
     * Class.forName and the cast throw when the stored class is missing or is not a PubTask;
     * prepare catches that and skips the record.
     */
    private fun toPubTask(info: PubTaskInfo) =
        MyGsonUtil.gson.fromJson(
            info.taskJsonStr,
            Class.forName(info.taskClsName)
        ) as PubTask

    fun addTaskInfo(info: PubTaskInfo) {
        LogUtil.i(TAG, "addTaskInfo()")
        mainScope.launch {
            withContext(Dispatchers.IO) {
                if (PubTaskInfoDao.get().addOrUpdate(info)) {
                    prepare()
                }
            }
        }
    }

    fun startCheck() {
        LogUtil.i(TAG, "startCheck()")
        mainScope.launch {
            prepare()
        }
    }

    private suspend fun execPubTask(task: PubTask, info: PubTaskInfo) {
        withContext(Dispatchers.IO) {
            LogUtil.i(TAG, "execPubTask_begin()")
            val curTime = System.currentTimeMillis()
            // An exception is treated like a false result, so it takes the retry path.
            val execRltFlag = try {
                task.doInBackground()
            } catch (e: Exception) {
                LogUtil.e(TAG, "execPubTask(),errMsg=${e.message}")
                false
            }
            if (execRltFlag) {
                PubTaskInfoDao.get().remove(info)
            } else {
                // The count is checked before it grows: starting at 0 with maxExecCount 3,
                // failures raise it to 1, 2 and 3, and the next failure removes the record, so the
                // task runs at most four times.
                if (info.alreadyExecCount >= info.maxExecCount) {
                    PubTaskInfoDao.get().remove(info)
                } else {
                    info.alreadyExecCount = info.alreadyExecCount + 1
                    info.lastExecTime = curTime
                    PubTaskInfoDao.get().addOrUpdate(info)
                }
            }
            LogUtil.i(TAG, "execPubTask_end()")
        }
    }

    private suspend fun prepare() {
        withContext(Dispatchers.IO) {
            // Holding the lock for the whole pass makes a pass requested meanwhile wait, then
            // reread the store and see records saved in between.
            prepareLock.withLock {
                try {
                    val taskInfoLst = PubTaskInfoDao.get().getAll()
                    LogUtil.i(TAG, "prepare(),taskInfoLst.size=${taskInfoLst.size}")
                    // Tasks run one at a time; a task that cannot be converted is skipped, and an
                    // exception escaping one task's run ends this pass for the rest.
                    taskInfoLst.forEach {
                        val task = try {
                            toPubTask(it)
                        } catch (e: Exception) {
                            LogUtil.e(TAG, "prepare(),errMsg=${e.message}")
                            return@forEach
                        }
                        execPubTask(task, it)
                    }

                } catch (e: Exception) {
                    LogUtil.e(TAG, "prepare(),errMsg=${e.message}")
                }
            }
        }
    }
}
