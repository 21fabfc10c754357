package cn.elnelix.jfyd.share

import cn.elnelix.jfyd.kt.KtHttpRequest
import cn.elnelix.jfyd.sdk.share.ShareImpl
import cn.elnelix.jfyd.sdk.share.TokenResult
import cn.elnelix.jfyd.sdk.share.UserInfoParam
import cn.elnelix.jfyd.sdk.share.UserInfoResult
import cn.elnelix.jfyd.v1.share.SharePlatform
import com.ma.base.bus.LogUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * WeChat: asks WeChat to sign in; WeChat answers the app's WXEntryActivity with a code, which it
 * exchanges for a token; with the token the user's profile is read and handed to the request's
 * callback.
 */
class ShareImplByWX private constructor() : ShareImpl(), KtHttpRequest {

    private var param: UserInfoParam? = null

    override fun clearParamsAndResult() {
        param = null
    }

    override fun getUserInfo(param: UserInfoParam?) {
        param ?: return
        this.param = param
        val api = WXAPIFactory.createWXAPI(param.activity, WX_APP_ID, true)
        api.registerApp(WX_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "jfyd_login"
        })
    }

    override fun onResultForGetToken(result: TokenResult?) {
        result ?: return
        launchStart({
            getJson("/sns/userinfo?access_token=${result.token}&openid=${result.openId}")
        }, { info ->
            onResultForGetUserInfo(UserInfoResult(SharePlatform.WX.name).apply {
                nickname = info.optString("nickname")
                avatar = info.optString("headimgurl")
                unionId = info.optString("unionid").ifEmpty { result.openId }
                openId = result.openId
                sex = info.optInt("sex").toString()
            })
        }, { e ->
            LogUtil.e("ShareImplByWX", "onResultForGetToken(),errMsg=" + e.message)
        })
    }

    override fun onResultForGetUserInfo(result: UserInfoResult?) {
        param?.callback?.onResultForGetUserInfo(result)
    }

    companion object {
        const val WX_APP_ID = "wx0000000000000000"
        const val WX_APP_SECRET = "YOUR_WX_APP_SECRET"
        private const val WX_API = "https://api.weixin.qq.com"
        private val client = OkHttpClient()
        private val instance = ShareImplByWX()

        fun getInstance(): ShareImpl = instance

        /** GETs a path of WeChat's web API (the setting wx.api.url points it elsewhere); an answer with an error code throws. */
        fun getJson(path: String): JSONObject {
            val url = (System.getProperty("wx.api.url") ?: WX_API) + path
            val json = client.newCall(Request.Builder().url(url).get().build()).execute().use { JSONObject(it.body?.string() ?: "{}") }
            if (json.optInt("errcode") != 0) throw IllegalStateException(json.optString("errmsg"))
            return json
        }
    }
}
