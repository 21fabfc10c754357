/*
 * Runs the login screen, where the user must tick the agreement checkbox before tapping the QQ or
 * WeChat entry. Each tap passes this activity to ShareUtil.getUserInfo as both the callback and
 * the activity, and then forwards onActivityResult to ShareUtil. The platform profile comes back
 * through onResultForGetUserInfo. That method sends the profile to HttpService.login off the main
 * flow. On success it posts a login event, checks whether the stored user number changed, records
 * stats and finishes with RESULT_OK. An intent made by createIntent carries a login type, which
 * pre-ticks the agreement and clicks the matching button during onCreate.
 */
package com.ma.pretty.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.support.v7.p4.ViewAnimHelper
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActLoginBinding
import com.ma.pretty.event.login.OnUserLoginSucEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.common.UserBindParam
import com.ma.pretty.model.user.UserType
import com.ma.pretty.share.CallbackForGetUserInfo
import com.ma.pretty.share.ParamsForGetUserInfo
import com.ma.pretty.share.ResultForGetUserInfo
import com.ma.pretty.share.ShareActionType
import com.ma.pretty.share.ShareParam
import com.ma.pretty.share.SharePlatform
import com.ma.pretty.share.ShareUtil
import com.ma.pretty.stat.EventC
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Locale

/**
 * 登录页
 **/
class LoginActivity : SuperActivityByDefaultActionBar<ActLoginBinding>(), View.OnClickListener, CallbackForGetUserInfo {

    companion object {

        /**
         * Stores the enum name under "login_type" only when a type is given, so a null loginType
         * yields a plain login intent that onCreate leaves untouched.
         */
        fun createIntent(ctx: Context, loginType: UserType? = null): Intent {
            val intent = Intent(ctx, LoginActivity::class.java)
            loginType?.let {
                intent.putExtra("login_type", it.name)
            }
            return intent
        }
    }

    /**
     * Gates both platform buttons; it starts false and is flipped only by the checkbox or set true
     * by a login_type extra.
     */
    private var userAgreement = false
    /**
     * Set only when the login_type extra parses as a UserType, and read after a successful login
     * to add a bind-done stat.
     */
    var loginType: UserType? = null

    private fun handShare(pt: SharePlatform) {
        val shareParam = ShareParam(ShareActionType.IMAGE)
        launchStart({
            val bitmap = ImageUtils.view2Bitmap(mBinding.loginWxLl)
            val name = String.format(
                Locale.getDefault(), "%s%d.jpg",
                resources.getString(com.ma.pretty.R.string.app_name), System.currentTimeMillis()
            )
            val path: String = PathUtils.getExternalAppCachePath() + "/" + name
            ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG, true)
            path
        }, { path ->
            if (path != null) {
                shareParam.imgFilePath =
                    path
                shareParam.platform = pt
                when (shareParam.actionType) {
                    ShareActionType.IMAGE -> {
                        ShareUtil.shareImage(shareParam, this@LoginActivity)
                    }
                    ShareActionType.TEXT -> {
                        ShareUtil.shareText(shareParam, this@LoginActivity)
                    }
                    ShareActionType.IMAGE_TEXT -> {
                        ShareUtil.shareImageAndText(shareParam, this@LoginActivity)
                    }
                    else -> {

                    }
                }
            }
        }, {

        }, {

        })
    }

    /**
     * QQ
     */
    private fun onClickByQq() {
        // The click stat is recorded before any guard, so blocked taps are counted too.
        StatHelper.addStat("mi_login", EventC.Login.mi_login_click.name, getString(R.string.qq))
        // This check comes before the agreement check, so in English debug mode the toast appears
        // even when the agreement is unticked.
        if(AppConstants.isEnglish() && AppConstants.isDebugMode()) {
            MyToastUtil.showFailToast("this vest not support QQ")
            return
        }
        // Without agreement the tap only shakes and vibrates the agreement row; no platform
        // request starts.
        if (!userAgreement) {
            // 触发用户协议抖动
            updateNotAgreeTips()
            return
        }
        // Clears state left from an earlier request before starting a new one.
        ShareUtil.clearParamsAndResult()
        ShareUtil.getUserInfo(
            ParamsForGetUserInfo(
                SharePlatform.QQ.name,
                this@LoginActivity
            ).also {
                it.activity = this@LoginActivity
            })
    }

    /**
     * Platform SDK results arrive here; ShareUtil must receive them first or the getUserInfo
     * callback is never delivered.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ登录和微信登录的回调
        ShareUtil.onActivityResult(requestCode, resultCode, data)

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 微信
     */
    private fun onClickByWx() {
        StatHelper.addStat("mi_login", EventC.Login.mi_login_click.name, getString(R.string.wei_xin))
        if(AppConstants.isEnglish() && AppConstants.isDebugMode()) {
            MyToastUtil.showFailToast("this vest not support WX")
            return
        }
        if (!userAgreement) {
            // 触发用户协议抖动
            updateNotAgreeTips()
            return
        }

        ShareUtil.clearParamsAndResult()

        ShareUtil.getUserInfo(
            ParamsForGetUserInfo(
                SharePlatform.WX.name,
                this@LoginActivity
            ).also {
                it.activity = this@LoginActivity
            })
    }

    /**
     * 手机振动（简单）
     */
    private fun simpleVibrator() {
        (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.apply {
            // Android reads this as alternating off/on durations in milliseconds, starting with an
            // 80 ms delay, and -1 plays it once without repeating.
            val pattern = listOf<Long>(80, 10, 10, 10, 10, 80, 80, 10, 10, 10, 10, 80).toLongArray()
            this.vibrate(pattern, -1)
        }
    }

    /**
     * 更新用户协议警告
     */
    private fun updateNotAgreeTips() {
        // Vibrates, turns the agreement text red, then shakes its container.
        simpleVibrator()
        mBinding.userAgreementTv.setTextColor(
            ContextCompat.getColor(
                this,
                com.ma.base.R.color.red
            )
        )
        userNotAgreeAnimation()
    }

    /**
     * 更新用户协议同意状态
     */
    private fun updateUserAgreeState() {
        // Unticking only swaps the icon, so a red warning colour stays until the box is ticked
        // again.
        if (userAgreement) {
            mBinding.userAgreementTv.setTextColor(
                ContextCompat.getColor(
                    this,
                    com.ma.base.R.color.white
                )
            )
            mBinding.userAgreeCheckedIv.setImageResource(R.drawable.icon_user_agreement_y)
        } else {
            mBinding.userAgreeCheckedIv.setImageResource(R.drawable.icon_user_agreement_n)
        }
    }

    /**
     * Dispatches by comparing the view against the three bound views that onCreate registers; any
     * other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.loginQqLl) {
            onClickByQq()
        } else if (v == mBinding.loginWxLl) {
            onClickByWx()
        }  else if(v == mBinding.userAgreeCheckedIv) {
            // Each tap inverts the flag, so false becomes true, which gives white text and the
            // ticked icon.
            userAgreement = !userAgreement
            updateUserAgreeState()
        }
    }

    override fun getALIGN_MODE() = 2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("登录")
        // The colour is applied first and the drawable right after; both go through the base
        // class.
        setRootBgColor(Color.parseColor("#E0EEFA"))

        setRootBgResource(R.drawable.bg_login)

        StatHelper.addStat("mi_login", EventC.Login.mi_login_view.name)

        mBinding.loginQqLl.setOnClickListener(this)
        mBinding.loginWxLl.setOnClickListener(this)
        mBinding.userAgreeCheckedIv.setOnClickListener(this)

        // A missing extra skips the whole block, leaving the agreement unticked.
        intent.getStringExtra("login_type")?.let {
            try {
                // An unknown name leaves loginType null, but the agreement is still ticked and the
                // case-insensitive name checks below still run.
                loginType = UserType.valueOf(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 自动勾上用户协议
            userAgreement = true
            // performClick runs inside onCreate with userAgreement already true, so the platform
            // request starts before the agreement text is built below.
            if(UserType.Wx.name.equals(it,true)) {
                // 点击微信按钮
                mBinding.loginWxLl.performClick()
            }
            if(UserType.QQ.name.equals(it,true)) {
                // QQ 按钮
                mBinding.loginQqLl.performClick()
            }
        }


        // Syncs the icon and colour with the flag, which the login_type extra may have set to
        // true.
        updateUserAgreeState()

        // Builds the agreement sentence, with two clickable spans that each open WebViewActivity
        // with a fixed address and a title string.
        SpanUtils.with(mBinding.userAgreementTv)
            .append("登录即代表您已阅读并同意")
            .setForegroundColor(Color.BLACK)
            .append("《隐私政策》")
            .setClickSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            WebViewActivity.createIntent(
                                this@LoginActivity,
                                "https://docs.example/android-privacy/",
                                getString(R.string.page_privacy)
                            )
                        )
                    }

                    // Overrides the span's default link style with a custom colour and no
                    // underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#84A163")
                        ds.isUnderlineText = false
                    }
                }
            )
            .append("和")
            .setForegroundColor(Color.BLACK)
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            this@LoginActivity,
                            "https://docs.example/android-agreement/",
                            getString(R.string.page_user_protocol)
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#84A163")
                    ds.isUnderlineText = false
                }
            })
            .create()

    }

    override fun onResultForGetUserInfo(resultForGetUserInfo: ResultForGetUserInfo?) {
        // Logs the full result as JSON only in debug mode.
        if (resultForGetUserInfo != null && AppConstants.isDebugMode()) {
            LogUtil.d(
                TAG,
                "onResultForGetUserInfo(),result=" + MyGsonUtil.gson.toJson(resultForGetUserInfo)
            )
        }

        // 老用户Uid
        val oldUserNum = MySharePrefUtil.user?.userNum

        // The old user number is read before the request so it can be compared with the stored
        // value after login; a null result does nothing.
        resultForGetUserInfo?.let {
            // QQ或微信平台的用户信息回来了
            launchStart({
                // A sex value that doesn't parse, such as "abc", stays 0.
                var sex = 0
                try {
                    sex = resultForGetUserInfo.sex.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The WeChat flag wins; otherwise QQ gives 2, Sina gives 4, and neither keeps 1.
                var uType = 1
                if (!it.isWx) {
                    if (it.isQQ) {
                        uType = 2
                    } else if (it.isSina) {
                        uType = 4
                    }
                }
                // 调用登录接口
                val apiParam = UserBindParam(
                    it.unionId,
                    it.nickname,
                    it.headimgurl, sex, uType
                )
                apiParam.birthDay = it.birthday
                apiParam.openId = it.openId
                HttpService.login(apiParam)
            }, { userInfo ->
                userInfo?.let {
                    // The success block runs only for a non-null login response.
                    BusUtil.get().postEvent(OnUserLoginSucEvent(it))

                    // 新用户Uid
                    val newUserNum: String? = MySharePrefUtil.user?.userNum

                    // 用户Id发生了变化
                    if (oldUserNum != newUserNum) {
                        // An account-change event is sent only when a non-blank previous number
                        // differs from the new one; a first login from null or blank is skipped.
                        if (!oldUserNum.isNullOrBlank()) {
                            LogUtil.i(
                                TAG,
                                "user id changed, oldUserNum=${oldUserNum}, newUserId=${newUserNum}"
                            )
                            // 发送用户UID变化事件
                            EventBus.get().sendEvent(
                                BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT)
                            )
                        }
                    }

                    // 统计登录成功
                    val bindTypeStatVal = if (resultForGetUserInfo.isWx) "微信" else "QQ"
                    // Any result that isn't WeChat is recorded with the QQ label.
                    StatHelper.addStat(
                        "mi_login",
                        EventC.Login.mi_login_done.name,
                        bindTypeStatVal
                    )

                    // 来自用户信息
                    loginType?.let { loginType ->
                        StatHelper.addStat("mi_personal_info", EventC.UserInfo.mi_personal_info_bind_done.name, UserType.getTypeStr(loginType))
                    }

                    // Lets the caller that started this screen for a result see the login
                    // succeeded.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }, {
                // Failure is logged and shown as a toast, and the screen stays open so the user
                // can retry.
                LogUtil.e(TAG, "onResultForGetUserInfo()->onError(),errMsg=" + it.message)
                MyToastUtil.showFailToast("登录失败，请稍后再试~")
            }, {
                // Shows the loading dialog while the request runs and closes it when it ends.
                showLoadingDialog()
            }, {
                closeLoadingDialog()
            })
        }

    }

    /**
     * 用户未同意用户协议时的动画
     */
    private fun userNotAgreeAnimation() {
        // Shakes the whole agreement row, not only its text view.
        ViewAnimHelper.shake(mBinding.userAgreementLl)
    }

    /**
     * Supplies the body binding that the base class uses as mBinding.
     */
    override fun inflateBodyViewBinding(): ActLoginBinding {
        return ActLoginBinding.inflate(layoutInflater)
    }

}
