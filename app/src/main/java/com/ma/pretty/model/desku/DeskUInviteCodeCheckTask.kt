/*
 * Carries a user number for an invite-code check whose background step always reports success.
 */
package com.ma.pretty.model.desku

import com.ma.pretty.model.common.PubTask

data class DeskUInviteCodeCheckTask(
    val userNum: String // 用户输出的有效是一个userNum
) : PubTask {
    override suspend fun doInBackground(): Boolean {
        return true
    }

}
