package cn.elnelix.jfyd.sdk.share

import android.app.Activity
import android.content.Intent

/**
 * What a platform (QQ, WeChat) does for the app: sign-in with the user's profile, tokens and
 * shares. A platform overrides what it supports; the rest does nothing.
 */
abstract class ShareImpl {
    open fun clearParamsAndResult() {}

    open fun getToken(param: TokenParam?) {}

    open fun getUserInfo(param: UserInfoParam?) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onResultForGetToken(result: TokenResult?) {}

    open fun onResultForGetUserInfo(result: UserInfoResult?) {}

    open fun releaseResource() {}

    open fun shareImage(param: ShareParam?, act: Activity?) {}

    open fun shareImageAndText(param: ShareParam?, act: Activity?) {}

    open fun shareText(param: ShareParam?, act: Activity?) {}
}
