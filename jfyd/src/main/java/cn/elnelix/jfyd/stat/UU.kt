/*
 * Sends analytics events and custom crash logs through the Umeng SDK, but only once Umeng reports
 * itself initialized and the app has started. Events arriving before that are kept in a bounded
 * list under failLock, then replayed and discarded the next time add or addMap can send. Readiness
 * is cached in initStatus and rechecked on every call until it reads ready; resetInitStatus forces
 * a recheck after that.
 */
package cn.elnelix.jfyd.stat

import android.content.Context

import cn.elnelix.jfyd.core.AppConstants
import com.ma.base.bus.LogUtil

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

object UU {

    private const val TAG = "UM_Upload_Log"

    /**
     * Holds at most 50 cached events, oldest first; addFailStat and uploadFailStat take failLock
     * while changing or replaying it.
     */
    private val needUploadTjMap: MutableList<StatUmengCache> by lazy { mutableListOf<StatUmengCache>() }

    private val failLock: ReentrantLock by lazy { ReentrantLock() }

    private val initStatus = AtomicInteger(0)//0未知 1已初始化 2未

    private val context: Context
        get() = AppConstants.context

    /**参数内容字段须调用前转为String*/
    fun add(eventId: String, paramId: String, paramValue: String? = null): Boolean {
        try {
            if (AppConstants.isDebugMode) LogUtil.i(TAG, "add(),evtId=$eventId,paramId=$paramId")
            val extMap = mutableMapOf<String, Any>()
            // A null or empty value is recorded as "view", so add(id, key) logs a view event.
            extMap[paramId] = if (paramValue.isNullOrEmpty()) "view" else paramValue
            if (!canUploadStat()) {
                addFailStat(StatUmengCache(eventId, extMap))
                // false means the event was cached, not lost; true is returned even if the SDK
                // call throws.
                return false
            }
            MobclickAgent.onEventObject(context, eventId, extMap)
            uploadFailStat()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    fun addError(tips: String, type: String) {
        // Unlike events, crash logs sent before readiness are dropped, not cached.
        if (!canUploadStat()) return
        try {
            UMCrash.generateCustomLog(tips, type)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**参数内容字段须调用前转为String*/
    fun addMap(eventId: String, extMap: Map<String, Any>): Boolean {
        if (!canUploadStat()) {
            addFailStat(StatUmengCache(eventId, extMap))
            return false
        }
        try {
            MobclickAgent.onEventObject(context, eventId, extMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs even when the send above threw, unlike add, where an exception skips the replay.
        uploadFailStat()
        return true
    }

    fun resetInitStatus() {
        initStatus.set(0)
    }

    private fun addFailStat(st: StatUmengCache) {
        try {
            failLock.lock()
            // With 50 entries the oldest is removed before adding, so the list never grows past
            // 50.
            if (needUploadTjMap.size >= 50) {
                needUploadTjMap.removeFirst()
            }
            needUploadTjMap.add(st)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e(TAG, "addFailStat(),errMsg=${e.message}")
        } finally {
            failLock.unlock()
        }
    }

    /**判断友盟是否初始化了，没有则不能上传*/
    private fun canUploadStat(): Boolean {
        val status = initStatus.get()
        if (status != 1) {
            // Both conditions must hold; e.g. Umeng initialized but appStarted false stores 2,
            // which the next call checks again.
            initStatus.set(if (UMConfigure.getInitStatus() && AppConstants.appStarted) 1 else 2)
        }
        return initStatus.get() == 1
    }

    /**统计传送失败的统计，等到再有统计数据上传时全部上传*/
    private fun uploadFailStat() {
        if (!(needUploadTjMap != null && needUploadTjMap.isNotEmpty())) return
        if (!canUploadStat()) return
        try {
            failLock.lock()
            needUploadTjMap.forEach {
                try {
                    MobclickAgent.onEventObject(context, it.evtID, it.extMap)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "uploadFailStat(),errMsg=${e.message}")
            e.printStackTrace()
        } finally {
            // Cleared in finally, so each cached event is replayed at most once, even if sending
            // fails.
            needUploadTjMap.clear()
            failLock.unlock()
        }

    }

}
