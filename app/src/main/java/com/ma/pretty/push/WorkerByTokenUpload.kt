/*
 * Uploads a push token with its push type in the background and, once the server accepts it,
 * stores it as the last uploaded token.
 */
package com.ma.pretty.push

import android.content.Context

import com.ma.pretty.http.HttpService
import com.ma.pretty.task.Worker
import com.ma.pretty.utils.MySharePrefUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkerByTokenUpload constructor(val token: String, val pushType: String) :
    Worker() {
    override fun getPriorityLevel(): Int {
        return 9999
    }

    override fun getType(): Int {
        return 3
    }

    /**
     * Returns at once, since the upload runs in a coroutine on the IO dispatcher; a false result
     * or an exception leaves the stored token unchanged.
     */
    override fun startWork(ctx: Context) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val uploadToken = HttpService.uploadToken(token, pushType)
                    if (uploadToken) {
                        MySharePrefUtil.setLastUploadToken(token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }


}
