package com.ma.pretty.fg.circle

/**
 * 编辑场景昵称弹框 - 事件回调
 */
interface OnCircleSceneEditNickNameDialogEventListener {

    /**
     * 更改场景昵称成功
     */
    fun onSceneEditNickNameSuc(newName: String)
}
