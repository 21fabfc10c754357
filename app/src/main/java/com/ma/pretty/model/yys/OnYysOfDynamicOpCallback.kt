/*
 * Callback contract for clicks on a dynamic's comment count, like count and child messages.
 */
package com.ma.pretty.model.yys

import android.view.View

interface OnYysOfDynamicOpCallback {

    /**
     * 点击籽评论数
     */
    fun onClickByComment(item: YysOfDynamic, pos: Int)

    /**
     * 点击籽赞数
     */
    fun onClickByZan(item: YysOfDynamic, pos: Int)

    /**
     * 点击子消息
     */
    fun onItemClickByMsgItem(item: YysOfDynamic, msg: YysOfMsg, pos: Int)


    /**
     * 长按子消息评论
     */
    fun onItemLongClickByMsgItem(
        item: YysOfDynamic,
        msg: YysOfMsg,
        pos: Int,
        childItemView: View
    )
}
