package cn.elnelix.jfyd.sdk.share

import android.app.Activity
import cn.elnelix.jfyd.v1.share.SharePlatform
import cn.elnelix.jfyd.v1.share.ShareType
import cn.elnelix.jfyd.v1.share.UserInfoCallback

/** A request or result of one platform (SharePlatform's name). */
abstract class PlatformOf(private val platformName: String?) {
    fun isWx(): Boolean = platformName == SharePlatform.WX.name
    fun isQQ(): Boolean = platformName == SharePlatform.QQ.name
}

class TokenParam(platformName: String) : PlatformOf(platformName)

class TokenResult(platformName: String, val token: String?, val openId: String? = null) : PlatformOf(platformName)

/** Sign in on a platform from the activity; the user comes to the callback. */
class UserInfoParam(platformName: String, val activity: Activity) : PlatformOf(platformName) {
    var callback: UserInfoCallback? = null
}

/** The signed-in platform user; sex is "1" for male, "2" for female, else "0". */
class UserInfoResult(platformName: String) : PlatformOf(platformName) {
    var nickname: String? = null
    var avatar: String? = null
    var unionId: String? = null
    var openId: String? = null
    var birthday: String? = null
    var sex: String = "0"
    val isMale: Boolean get() = sex == "1"
    val isFemale: Boolean get() = sex == "2"
}

class ShareParam(val shareType: ShareType) {
    var imagePath: String? = null
    var platform: SharePlatform? = null
    fun isWx(): Boolean = platform == SharePlatform.WX
    fun isQQ(): Boolean = platform == SharePlatform.QQ
}
