package cn.elnelix.jfyd.model

import java.util.concurrent.atomic.AtomicInteger

/**
 * 事件 helper
 *
 */

object WhatHelper {
    /**自增量**/
    private val num = AtomicInteger(0)

    /**体重记录成功**/
    val WHAT_WEIGHT_RECORD_SUC = num.incrementAndGet()

    /**关闭所有页面**/
    val WHAT_CLOSE_ALL_ACTIVITY = num.incrementAndGet()

    /**已成功支付**/
    val WHAT_PAY_SUC = num.incrementAndGet()

    /**分享成功**/
    val EVENT_WHAT_SHARE_SUCCESS = num.incrementAndGet()

    /**账号变更**/
    val EVENT_WHAT_CHANGE_ACCOUNT = num.incrementAndGet()

    /**登入成功**/
    val WHAT_LOGIN_SUC = num.incrementAndGet()
}
