package cn.elnelix.jfyd.pay

import cn.yq.pay.order.OrderInfo
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus

/** 支付结果回调: hands the result to every screen as event 29047. */
object OnPayResultCallback {

    const val WHAT_PAY_RESULT = 29047

    fun onPayComplete(orderInfo: OrderInfo) {
        EventBus.get().sendEvent(BaseEvent(WHAT_PAY_RESULT).setData(OnPayResultEvent(orderInfo)))
    }
}
