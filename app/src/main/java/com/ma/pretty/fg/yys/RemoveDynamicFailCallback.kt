/*
 * Shows a failure toast for any delete error and ignores the exception itself.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.utils.MyToastUtil

internal object RemoveDynamicFailCallback : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        MyToastUtil.showFailToast("删除失败~")
    }

}
