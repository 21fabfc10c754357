package com.ma.pretty.model.desku

/**
 * 剪贴板校验结果
 */
data class DeskUCheckClipboardResult(
    // 是否可以绑定
    val exeCuteBind: Boolean,
    // 绑定的用户昵称
    val bindUserNickName: String?,
    // 错误提示信息
    val errorMsg: String,
    // 校验步骤描述
    val checkStepDesc: String?
) {}
