/*
 * Fetches the dynamic list via HttpService, always passing 1; may return null.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.RespForDynamicLstResult

suspend fun fetchDynamicList(): RespForDynamicLstResult? = HttpService.listUpdateDynamic(1)
