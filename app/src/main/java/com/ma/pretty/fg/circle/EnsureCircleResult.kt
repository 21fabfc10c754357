/*
 * Makes sure the shared holder contains a circle. If it is empty, one is created on the server,
 * and only a valid reply is saved locally and stored back into the holder.
 */
package com.ma.pretty.fg.circle

import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.utils.MySpUtils
import kotlin.jvm.internal.Ref

internal fun ensureCircleResult(result: Ref.ObjectRef<CircleOfCircle>): CircleOfCircle? {
    // 还是判空一下，有可能用户压根就没有圈子
    if (result.element == null) {
        val bean = HttpService.addOrUpdateCircle(CircleOfCircle.createEmpty(), "没有圈子-创建圈子")
        if (bean.isValid()) {
            // 同步持久化一下
            MySpUtils.setCoc(bean, "圈子为空-再创建")
            result.element = bean
        }
    }
    // This is still null when creation returned an invalid circle, so callers must handle null.
    return result.element
}
