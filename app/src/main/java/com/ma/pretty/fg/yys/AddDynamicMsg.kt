/*
 * Sends a new message via HttpService, returning its nullable result.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.YysOfMsg

suspend fun addDynamicMsg(newMsg: YysOfMsg): YysOfMsg? = HttpService.addDynamicMsg(newMsg)
