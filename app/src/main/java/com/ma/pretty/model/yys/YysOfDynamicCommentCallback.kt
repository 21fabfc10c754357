/*
 * Delivers the text entered in a message input dialog together with its DynamicCommentParam.
 */
package com.ma.pretty.model.yys

import com.ma.pretty.fg.yys.DynamicCommentParam

/**
 * des:消息输入对话框结果回调
 */
interface YysOfDynamicCommentCallback {
    fun onComplete(content: String, param: DynamicCommentParam)
}
