/*
 * Receives WeChat's answers on a screen that finishes as soon as it has handed its intent to the
 * SDK, both when it is created and when it is reused with a new intent. Only a successful sign-in
 * goes further: its code is exchanged through launchStart for a token, and the token and openid
 * reach ShareUtil under the WX platform name.
 */
package cn.elnelix.jfyd.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.sdk.share.TokenResult
import cn.elnelix.jfyd.share.ShareImplByWX
import cn.elnelix.jfyd.share.ShareUtil
import cn.elnelix.jfyd.v1.share.SharePlatform
import com.ma.base.bus.LogUtil
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat answers the app's requests on this screen. A sign-in answer carries a code, which is
 * exchanged for a token; the token goes to ShareUtil, which then fetches the user's info. The
 * screen closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler, KtHttpRequest {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, ShareImplByWX.WX_APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so getIntent returns the new answer and not the one the
        // screen was created with.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, ShareImplByWX.WX_APP_ID, true).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Any answer other than a successful sign-in stops here, so failed or cancelled sign-ins
        // report nothing.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) return
        val code = resp.code
        // The first block makes the request, the second reads the token and openid from its JSON,
        // and the third only logs a failure.
        launchStart({
            ShareImplByWX.getJson("/sns/oauth2/access_token?appid=${ShareImplByWX.WX_APP_ID}" +
                    "&secret=${ShareImplByWX.WX_APP_SECRET}&code=$code&grant_type=authorization_code")
        }, { json ->
            ShareUtil.onResultForGetToken(TokenResult(SharePlatform.WX.name, json.getString("access_token"), json.getString("openid")))
        }, { e ->
            LogUtil.e("WXEntryActivity", "onResp(),errMsg=" + e.message)
        })
    }
}
