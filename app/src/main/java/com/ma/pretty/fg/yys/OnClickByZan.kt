/*
 * Toggles the current user's like on a dynamic. If the user already has a like message, it is
 * deleted; otherwise a new one is created. Network calls run in the caller's context. Item,
 * adapter and event updates switch to Dispatchers.Main, where the row is refreshed and a change
 * event sent.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.core.AppConstants
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfMsg
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.WhatHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onClickByZan(item:YysOfDynamic, fragment: YysOfDynamicLstFragment, pos:Int){
    // 当前用户已有的点赞消息
    val msgByZan = item.msgLstOfZan.firstOrNull { it.creator?.userId == AppConstants.userID }
    if (msgByZan != null) {
        val bool = HttpService.delDyMsg(msgByZan.id, true)
        // A failed delete does nothing visible, unlike a failed add, which shows a toast.
        if (bool) {
            withContext(Dispatchers.Main) {
                item.removeMsgFromMsgLst(msgByZan)// 取消点赞
                fragment.mAdapter.notifyItemChanged(pos)
                fragment.sendNotifyEvent(WhatHelper.EVENT_WHAT_YYS_OF_MSG_REMOVED, "取消点赞")
            }
        }
    } else {
        val result = HttpService.addDynamicMsg(YysOfMsg.createMsgOfZan(item.id))
        withContext(Dispatchers.Main) {
            if (result != null) {
                item.addMsgToMsgLst(result)// 添加点赞
                fragment.mAdapter.notifyItemChanged(pos)
                fragment.sendNotifyEvent(WhatHelper.EVENT_WHAT_YYS_OF_MSG_CREATED, "点赞")
            } else MyToastUtil.showInfoToast("点赞失败~")
        }
    }
}
