package cn.elnelix.jfyd.core

import android.app.Activity
import cn.yq.pay.PayUtil

/**
 * 支付宝自动订阅: the signing page opens with the order body; the subscription's state comes
 * back from the server when the user is refreshed.
 */
fun startSubscribeZfbPay(body: String, act: Activity) {
    PayUtil.getSXPayByZFB(act)?.startPay(body)
}
