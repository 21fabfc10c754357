/*
 * Deletes a message by its id, always passing true; returns HttpService's Boolean.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.YysOfMsg

suspend fun deleteDynamicMsg(msg: YysOfMsg):Boolean = HttpService.delDyMsg(msg.id, true)
