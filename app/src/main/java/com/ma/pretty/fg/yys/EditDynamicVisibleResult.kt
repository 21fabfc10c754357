/*
 * Builds the callback run after a visibility edit; it changes local state only on success.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.utils.WhatHelper

fun editDynamicVisibleResult(item: YysOfDynamic, opMode:Int, fragment: YysOfDynamicLstFragment, position: Int): (result: Boolean?) -> Unit {
    return {
        // Null and false both count as failure and leave the item and list untouched.
        if (it == true) {
            item.modifyVisible(opMode) // 修改成功后，指定动态对象的可见性
            fragment.mAdapter.notifyItemChanged(position) // 刷新adapter的position
            fragment.sendNotifyEvent(WhatHelper.EVENT_WHAT_YYS_OF_DYNAMIC_UPDATED, "动态的可见性发生变化")
        }
    }
}
