/*
 * Presents QQ and WeChat sharing behind one ShareImpl object. Lifecycle calls (clearing state,
 * activity results, releasing resources) go to both implementations, while share, user-info and
 * result calls go to the one picked by the argument's isWx()/isQQ() flags. A null argument, or one
 * flagged as neither, picks nothing, so the call does nothing and reports no error.
 */
package cn.elnelix.jfyd.share

import android.app.Activity
import android.content.Intent

import cn.elnelix.jfyd.sdk.share.ShareImpl
import cn.elnelix.jfyd.sdk.share.TokenParam
import cn.elnelix.jfyd.sdk.share.TokenResult
import cn.elnelix.jfyd.sdk.share.UserInfoParam
import cn.elnelix.jfyd.sdk.share.UserInfoResult
import cn.elnelix.jfyd.sdk.share.ShareParam

object ShareUtil : ShareImpl() {

    /**
     * Both instances are fetched once, when this object is first initialized, and kept for the
     * life of the process.
     */
    private val qq = ShareFactoryZh.createShareImplQQ()
    private val wx = ShareFactoryZh.createShareImplWx()

    override fun clearParamsAndResult() {
        qq?.clearParamsAndResult()
        wx?.clearParamsAndResult()

    }

    override fun getToken(param: TokenParam?) {
        getShareImpl(param)?.getToken(param)
    }

    override fun getUserInfo(param: UserInfoParam?) {
        getShareImpl(param)?.getUserInfo(param)
    }

    /**
     * Every activity result is passed to both, QQ first; nothing here filters by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qq?.onActivityResult(requestCode, resultCode, data)
        wx?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResultForGetToken(result: TokenResult?) {
        getShareImpl(result)?.onResultForGetToken(result)

    }

    override fun onResultForGetUserInfo(result: UserInfoResult?) {
        getShareImpl(result)?.onResultForGetUserInfo(result)
    }

    override fun releaseResource() {
        qq?.releaseResource()
        wx?.releaseResource()
    }

    override fun shareImage(param: ShareParam?, act: Activity?) {
        getShareImpl(param)?.shareImage(param, act)

    }

    override fun shareImageAndText(param: ShareParam?, act: Activity?) {
        getShareImpl(param)?.shareImageAndText(param, act)
    }

    override fun shareText(param: ShareParam?, act: Activity?) {
        getShareImpl(param)?.shareText(param, act)
    }

    private fun getShareImpl(param: TokenParam?): ShareImpl? {
        return null
    }

    /**
     * WeChat is tested first, so an argument flagged as both goes to WeChat; for example
     * isWx()=true and isQQ()=true returns wx.
     */
    private fun getShareImpl(result: TokenResult?): ShareImpl? {
        if (result == null) return null
        // 优先微信
        return when {
            result.isWx() -> {
                wx
            }
            result.isQQ() -> {
                qq
            }
            else -> {
                null
            }
        }
    }


    /**
     * Same choice as for token results: null or unflagged input yields null and the caller skips
     * the call.
     */
    private fun getShareImpl(result: UserInfoParam?): ShareImpl? {
        if (result == null) return null
        // 优先微信
        return when {
            result.isWx() -> {
                wx
            }
            result.isQQ() -> {
                qq
            }
            else -> {
                null
            }
        }
    }

    private fun getShareImpl(result: UserInfoResult?): ShareImpl? {
        if (result == null) return null
        // 优先微信
        return when {
            result.isWx() -> {
                wx
            }
            result.isQQ() -> {
                qq
            }
            else -> {
                null
            }
        }
    }

    /**
     * Picks the target for all three share methods, so a null ShareParam makes shareText,
     * shareImage and shareImageAndText do nothing.
     */
    private fun getShareImpl(param: ShareParam?): ShareImpl? {
        if (param == null) return null
        // 优先微信
        return when {
            param.isWx() -> {
                wx
            }
            param.isQQ() -> {
                qq
            }
            else -> {
                null
            }
        }
    }

}
