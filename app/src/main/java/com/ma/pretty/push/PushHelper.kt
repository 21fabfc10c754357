package com.ma.pretty.push

import android.content.Context
import android.os.Bundle
import com.ma.pretty.task.WorkManager
import com.ma.pretty.utils.MySharePrefUtil

/**
 * 推送平台接入
 */
abstract class PushHelper {

    /**
     * 推送平台名
     */
    abstract val pushType: String

    abstract fun init(ctx: Context)

    abstract fun getToken(ctx: Context, extra: Bundle?): String?

    abstract fun deleteToken(ctx: Context, extra: Bundle?)

    abstract fun setNotificationOnOff(ctx: Context, on: Boolean, extra: Bundle?)

    /**
     * Queues the token's upload on the start-up worker queue, unless it is the one last uploaded.
     */
    fun uploadTokenToServer(token: String?, extra: Bundle?) {
        if (token == null || token == MySharePrefUtil.getLastUploadToken()) return
        WorkManager.addWorker(WorkerByTokenUpload(token, pushType))
    }
}
