// A small working stand-in for the cn.yq.pay payment SDK's PayUtil, written from its callers: the
// payment channels (see SXPay: they always answer unpaid).
package cn.yq.pay;

import android.app.Activity;

import cn.yq.pay.order.Pay_Method;

public final class PayUtil {
    private PayUtil() {
    }

    public static SXPay getSXPayByWx(Activity activity) {
        return new SXPay(activity, Pay_Method.WX);
    }

    public static SXPay getSXPayByZFB(Activity activity) {
        return new SXPay(activity, Pay_Method.ZFB);
    }
}
