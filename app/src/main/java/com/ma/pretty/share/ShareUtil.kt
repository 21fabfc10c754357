/*
 * Sends sharing and login calls to either the QQ or the WX implementation, chosen per call from
 * the isWx and isQQ flags on the argument. The isWx flag is checked first. When the argument is
 * null, neither flag is set, or the chosen implementation failed to load, the call does nothing
 * and reports nothing. The lifecycle calls (clear, activity result, release) carry no flag, so
 * they go to both loaded implementations. All four implementations are created once, when the
 * object is first used.
 */
package com.ma.pretty.share

import android.app.Activity
import android.content.Intent

/**
 * ClassName : ShareUtil <br></br>
 * Description : 根据实际情况判断使用哪个ShareImpl <br></br>
 */
object ShareUtil : ShareAPI() {

    /**
     * A null from the factory is kept for the life of the object, and every call routed to it is
     * then skipped.
     */
    private val qq: ShareAPI? = ShareFactoryZh.createShareImplQQ()

    private val wx: ShareAPI? = ShareFactoryZh.createShareImplWx()

    private val fb: ShareAPI? = ShareFactoryEn.createShareImplFacebook()

    private val gg: ShareAPI? = ShareFactoryEn.createShareImplGoogle()

    /**
     * Example: with isWx and isQQ both true this picks wx; with both false it returns null.
     */
    private fun getShareImpl(param: ShareParam?): ShareAPI? {
        if (param == null) {
            return null
        }
        val isWx = param.isWx
        return if (isWx) wx else if (param.isQQ) qq else null
    }

    /**
     * Clears both implementations, even when only one was used.
     */
    override fun clearParamsAndResult() {
        qq?.clearParamsAndResult()
        wx?.clearParamsAndResult()
    }

    /**
     * Each loaded implementation sees every request code, so each has to ignore codes it did not
     * issue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        qq?.onActivityResult(requestCode, resultCode, data)
        wx?.onActivityResult(requestCode, resultCode, data)
    }

    override fun releaseResource() {
        qq?.releaseResource()
        wx?.releaseResource()
    }

    /**
     * The four overloads below apply the same wx-before-qq rule to each argument type.
     */
    private fun getShareImpl(result: ResultForGetToken?): ShareAPI? {
        if (result == null) {
            return null
        }
        val isWx = result.isWx
        return if (isWx) wx else if (result.isQQ) qq else null
    }

    private fun getShareImpl(result: ParamsForGetUserInfo?): ShareAPI? {
        if (result == null) {
            return null
        }
        val isWx = result.isWx
        return if (isWx) wx else if (result.isQQ) qq else null
    }

    private fun getShareImpl(result: ParamsForGetToken?): ShareAPI? {
        if (result == null) {
            return null
        }
        val isWx = result.isWx
        return if (isWx) wx else if (result.isQQ) qq else null
    }

    private fun getShareImpl(result: ResultForGetUserInfo?): ShareAPI? {
        if (result == null) {
            return null
        }
        val isWx = result.isWx
        return if (isWx) wx else if (result.isQQ) qq else null
    }

    /**
     * 获取token
     */
    override fun getToken(param: ParamsForGetToken?) {
        val impl = getShareImpl(param)
        impl?.getToken(param)
    }


    /**
     * 获取用户信息
     */
    override fun getUserInfo(param: ParamsForGetUserInfo?) {
        val shareImpl = getShareImpl(param)
        shareImpl?.getUserInfo(param)
    }


    /**
     * 获取token 返回的结果
     */
    override fun onResultForGetToken(result: ResultForGetToken?) {
        val shareImpl = getShareImpl(result)
        shareImpl?.onResultForGetToken(result)
    }


    /**
     * 获取用户信息 返回的结果
     */
    override fun onResultForGetUserInfo(result: ResultForGetUserInfo?) {
        val shareImpl = getShareImpl(result)
        shareImpl?.onResultForGetUserInfo(result)
    }


    /**
     * 分享单独的图片
     */
    override fun shareImage(param: ShareParam?, act: Activity?) {
        val shareImpl = getShareImpl(param)
        shareImpl?.shareImage(param, act)
    }


    /**
     * 分享图文
     */
    override fun shareImageAndText(param: ShareParam?, act: Activity?) {
        val shareImpl = getShareImpl(param)
        shareImpl?.shareImageAndText(param, act)
    }


    /**
     * 分享文字
     */
    override fun shareText(param: ShareParam?, act: Activity?) {
        val shareImpl = getShareImpl(param)
        shareImpl?.shareText(param, act)
    }
}
