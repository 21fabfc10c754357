/*
 * Returns an exception handler that ignores the error and shows a failure toast.
 */
package com.ma.pretty.fg.yys

import com.ma.pretty.utils.MyToastUtil

fun editDynamicVisibleFailure()  = { _: Exception -> MyToastUtil.showFailToast("修改失败~")}
