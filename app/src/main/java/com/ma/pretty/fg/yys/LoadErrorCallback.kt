/*
 * Handles a failed page load. It clears the shared success flag, logs the exception message under
 * the fragment's class name, and shows the retry view only when page 1 failed.
 */
package com.ma.pretty.fg.yys

import com.ma.base.bus.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

internal class LoadErrorCallback(
    private val requestSuc: AtomicBoolean,
    private val fragment: YysOfDynamicLstFragment,
    private val newPageIndex: Int
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        requestSuc.set(false)
        LogUtil.e(
            fragment.javaClass.simpleName,
            "startLoadData_error(),errMsg=" + it.message
        )
        if (newPageIndex == 1) {
            fragment.showRetryView()
        }
    }
}
