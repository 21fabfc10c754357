// A small working stand-in for the cn.yq.pay payment SDK's SXPay, written from its callers. Payment
// is a service that is not rebuilt, so every payment stays unpaid: an Alipay payment answers
// "6001" (cancelled by the user; 9000 would mean paid), a WeChat payment answers "-2" (cancelled)
// and its recorded order keeps its unpaid status.
package cn.yq.pay;

import android.app.Activity;

import cn.yq.pay.order.Pay_Method;

import java.util.Map;

public class SXPay {
    private static final String ZFB_CANCELLED = "6001";
    private static final String WX_CANCELLED = "-2";
    private final Pay_Method method;

    SXPay(Activity activity, Pay_Method method) {
        this.method = method;
    }

    /** Pays an Alipay order; returns its result status. */
    public String startPay(String orderInfo) {
        return method == Pay_Method.ZFB ? ZFB_CANCELLED : WX_CANCELLED;
    }

    /** Pays a WeChat order; returns its result code. */
    public String startPay(Map<String, Object> params) {
        return method == Pay_Method.WX ? WX_CANCELLED : ZFB_CANCELLED;
    }
}
