/*
 * Dialog callbacks with empty defaults, so implementers override only what they need.
 */
package cn.elnelix.jfyd.core

import android.os.Bundle

/**
 * @desc：对话框状态改变的监听器
 */
interface OnDialogStateChangeListener {

    fun onDisplayed() {}

    fun onBtnClick(btnType: ButtonType, result: Bundle) {}

    fun onDismissed(result: Bundle) {}
}
