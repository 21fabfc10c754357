// A small working stand-in for the cn.yq.pay payment SDK's SXPay, written from its callers. Payment
// is a service that is not rebuilt, so every payment stays unpaid: an Alipay payment answers
// "6001" (cancelled by the user; 9000 would mean paid); a WeChat payment is handed to WeChat (its
// stand-in answers it cancelled, -2, to the app's WXPayEntryActivity), answers "-2" and its
// recorded order keeps its unpaid status.
package cn.yq.pay;

import android.app.Activity;

import cn.yq.pay.order.Pay_Method;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class SXPay {
    private static final String ZFB_CANCELLED = "6001";
    private static final String WX_CANCELLED = "-2";
    private final Activity activity;
    private final Pay_Method method;

    SXPay(Activity activity, Pay_Method method) {
        this.activity = activity;
        this.method = method;
    }

    /** Pays an Alipay order; returns its result status. */
    public String startPay(String orderInfo) {
        return method == Pay_Method.ZFB ? ZFB_CANCELLED : WX_CANCELLED;
    }

    /** Pays a WeChat order; returns its result code. */
    public String startPay(Map<String, Object> params) {
        if (method != Pay_Method.WX) return ZFB_CANCELLED;
        PayReq req = new PayReq();
        req.prepayId = (String) params.get("prepayId");
        WXAPIFactory.createWXAPI(activity, (String) params.get("appId"), true).sendReq(req);
        return WX_CANCELLED;
    }
}
