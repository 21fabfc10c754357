/*
 * Wraps one dynamic's id in a single-element list and returns the HttpService delete result.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.YysOfDynamic

fun deleteDynamicRequest(item: YysOfDynamic): Boolean {
    val dynamicIDS = arrayListOf<String>()
    dynamicIDS.add(item.id)
    return HttpService.deleteDynamic(dynamicIDS)
}
