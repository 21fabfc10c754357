package cn.elnelix.jfyd.share

import cn.elnelix.jfyd.sdk.share.ShareImpl
import cn.elnelix.jfyd.sdk.share.UserInfoParam
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat: asks WeChat to sign in; WeChat answers the app's WXEntryActivity with a code. */
class ShareImplByWX private constructor() : ShareImpl() {

    override fun getUserInfo(param: UserInfoParam?) {
        param ?: return
        val api = WXAPIFactory.createWXAPI(param.activity, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "jfyd_login"
        })
    }

    companion object {
        private const val WX_APP_ID = "wx0000000000000000"
        private val instance = ShareImplByWX()

        fun getInstance(): ShareImpl = instance
    }
}
