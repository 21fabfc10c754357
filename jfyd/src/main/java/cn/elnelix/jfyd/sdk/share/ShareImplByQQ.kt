/*
 * Signs the user in with QQ and hands the profile to the caller's callback: getUserInfo stores the
 * request and logs in, the login's openid and token are set on the Tencent instance, and the
 * profile is then read with that token. The result, or null after an error or cancel at either
 * step, goes through onResultForGetUserInfo to the stored request's callback.
 */
package cn.elnelix.jfyd.sdk.share

import cn.elnelix.jfyd.v1.share.SharePlatform
import com.tencent.connect.UserInfo
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

/** QQ: signs in, then reads the user's profile and hands it to the request's callback. */
class ShareImplByQQ private constructor() : ShareImpl() {

    /**
     * All callers share the single instance, so they share this field: if a second getUserInfo
     * starts before the first ends, both results go to the newer callback. After
     * clearParamsAndResult, results are dropped.
     */
    private var param: UserInfoParam? = null

    override fun clearParamsAndResult() {
        param = null
    }

    override fun getUserInfo(param: UserInfoParam?) {
        param ?: return
        this.param = param
        val tencent = Tencent.createInstance(QQ_APP_ID, param.activity, null)
        tencent.login(param.activity, "all", object : Listener() {
            override fun onComplete(response: Any?) {
                val login = response as JSONObject
                val openId = login.optString("openid")
                // The openid and token must be set first, since UserInfo reads them through
                // tencent.qqToken.
                tencent.setOpenId(openId)
                tencent.setAccessToken(login.optString("access_token"), login.optString("expires_in"))
                UserInfo(param.activity, tencent.qqToken).getUserInfo(object : Listener() {
                    override fun onComplete(response: Any?) {
                        val info = response as JSONObject
                        onResultForGetUserInfo(UserInfoResult(SharePlatform.QQ.name).apply {
                            nickname = info.optString("nickname")
                            avatar = info.optString("figureurl_qq")
                            unionId = openId
                            this.openId = openId
                            birthday = info.optString("year")
                            // "男" gives "1", "女" gives "2", and anything else, including a missing
                            // field, gives "0".
                            sex = when (info.optString("gender")) { "男" -> "1"; "女" -> "2"; else -> "0" }
                        })
                    }
                })
            }
        })
    }

    override fun onResultForGetUserInfo(result: UserInfoResult?) {
        param?.callback?.onResultForGetUserInfo(result)
    }

    /** A refusal or cancel ends the sign-in with no user. */
    private abstract inner class Listener : IUiListener {
        override fun onError(error: UiError?) { onResultForGetUserInfo(null) }
        override fun onCancel() { onResultForGetUserInfo(null) }
        override fun onWarning(code: Int) {}
    }

    companion object {
        private const val QQ_APP_ID = "102000000"
        private val instance = ShareImplByQQ()

        fun getInstance(): ShareImpl = instance
    }
}
