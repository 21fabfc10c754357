package cn.elnelix.jfyd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.elnelix.jfyd.pay.OnPayResultCallback
import cn.elnelix.jfyd.share.ShareImplByWX
import cn.yq.pay.order.OrderInfo
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers the app's payments on this screen. The answer's prepay id finds the order recorded
 * when the payment started; the order, paid only when WeChat answers ERR_OK, goes to
 * OnPayResultCallback. The screen closes at once.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, ShareImplByWX.WX_APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, ShareImplByWX.WX_APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp !is PayResp) return
        val orderInfo = OrderInfo.getOrderFromMap(resp.prepayId) ?: return
        orderInfo.isStatus = resp.errCode == BaseResp.ErrCode.ERR_OK
        orderInfo.resultMsg = resp.errCode.toString()
        OnPayResultCallback.onPayComplete(orderInfo)
    }
}
