/*
 * Asks the server for the new-message count since the last request time stored in preferences.
 * This function does not update that stored time.
 */
package com.ma.pretty.fg.circle

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.RespForNewMsgResult
import com.ma.pretty.utils.MySpUtils

internal suspend fun loadNewMsg(): RespForNewMsgResult? {
    return MySpUtils.lastReqNewMsgApiTime.let { lastTime ->
        HttpService.loadNewMsgCount(lastTime)
    }
}
