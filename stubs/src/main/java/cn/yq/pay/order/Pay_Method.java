// A small working stand-in for the cn.yq.pay payment SDK's Pay_Method, written from its callers:
// the payment channel, the number the server knows it by and its name.
package cn.yq.pay.order;

public enum Pay_Method {
    ZFB(1, "支付宝"),
    WX(2, "微信");

    private final int value;
    private final String nameText;

    Pay_Method(int value, String nameText) {
        this.value = value;
        this.nameText = nameText;
    }

    public int getValue() {
        return value;
    }

    public static String getNameText(Pay_Method method) {
        return method.nameText;
    }
}
