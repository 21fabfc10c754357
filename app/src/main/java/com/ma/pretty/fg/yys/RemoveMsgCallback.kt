/*
 * Applies the result of removing a comment. Only an explicit true removes the comment from its
 * dynamic, redraws that adapter row and sends a removal event; false or null change nothing.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.model.yys.YysOfDynamic
import com.ma.pretty.model.yys.YysOfMsg
import com.ma.pretty.utils.WhatHelper

internal class RemoveMsgCallback(
    private val item: YysOfDynamic,
    private val msg: YysOfMsg,
    private val fragment: YysOfDynamicLstFragment,
    private val pos: Int
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            item.removeMsgFromMsgLst(msg)
            fragment.mAdapter.notifyItemChanged(pos)
            fragment.sendNotifyEvent(
                WhatHelper.EVENT_WHAT_YYS_OF_MSG_REMOVED,
                "删除了评论"
            )
        }
    }

}
