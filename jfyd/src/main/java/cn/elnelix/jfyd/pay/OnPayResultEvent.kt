package cn.elnelix.jfyd.pay

import cn.yq.pay.order.OrderInfo

/** 支付结果事件 (BaseEvent 29047 的数据) */
class OnPayResultEvent(val orderInfo: OrderInfo?)
