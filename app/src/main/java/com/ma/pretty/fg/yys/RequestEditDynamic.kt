/*
 * Sends one dynamic's id, wrapped in a one-element list, plus opMode to HttpService.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.YysOfDynamic

suspend fun requestEditDynamic(item: YysOfDynamic, opMode:Int) = HttpService.editDynamic(ArrayList<String>().apply { add(item.id) }, opMode)
