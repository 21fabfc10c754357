/*
 * Carries a payment's order type with two mutable maps, both starting as empty insertion-ordered
 * maps.
 */
package cn.elnelix.jfyd.pay

import cn.yq.pay.order.Order_Type

data class PayExtParam(
    var requestMap: MutableMap<String, Any> = linkedMapOf(),
    var extMap: MutableMap<String, Any> = linkedMapOf(),
    var orderType: Order_Type
)
