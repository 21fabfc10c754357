// A small working stand-in for the cn.yq.pay payment SDK's OrderInfo, written from its callers: an
// order (the payment channel's order id, the server's order id, title, amount, type and channel)
// with its outcome (unpaid until told otherwise); orders in payment are kept by the channel's order
// id.
package cn.yq.pay.order;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrderInfo {
    private static final Map<String, OrderInfo> ORDERS = new ConcurrentHashMap<>();

    private final String wxOrderId;
    private final String sxOrderId;
    private final String title;
    private final float money;
    private final String orderType;
    private final String payMethod;
    private boolean status;
    private String resultMsg;

    public OrderInfo(String wxOrderId, String sxOrderId, String title, float money, Order_Type orderType, Pay_Method payMethod) {
        this.wxOrderId = wxOrderId;
        this.sxOrderId = sxOrderId;
        this.title = title;
        this.money = money;
        this.orderType = orderType.name();
        this.payMethod = payMethod.name();
    }

    public static void addOrderToMap(OrderInfo order) {
        ORDERS.put(order.wxOrderId, order);
    }

    public static OrderInfo getOrderFromMap(String wxOrderId) {
        return wxOrderId == null ? null : ORDERS.get(wxOrderId);
    }

    public String getWxOrderId() {
        return wxOrderId;
    }

    public String getSxOrderId() {
        return sxOrderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
