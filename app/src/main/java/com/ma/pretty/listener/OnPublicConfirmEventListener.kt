package com.ma.pretty.listener

import android.os.Bundle

//公共二次确认弹窗事件监听回调
interface OnPublicConfirmEventListener {
    /**
     * 展示的回调
     */
    fun onDisplayed() {}

    /**
     * 关闭的回调
     * @param result 结果数据
     */
    fun onDismissed(result:Bundle?=null) {}

    /**
     * 左侧点击的回调
     */
    fun onConfirmLeftClick() {}

    /**
     * 右侧点击的回调
     */
    fun onConfirmRightClick()
}
