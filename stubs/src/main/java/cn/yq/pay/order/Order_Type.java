// A small working stand-in for the cn.yq.pay payment SDK's Order_Type, written from its callers:
// the kind of an order and the number the server knows it by.
package cn.yq.pay.order;

public enum Order_Type {
    BUY(1),
    SUBSCRIBE(2);

    private final int value;

    Order_Type(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
