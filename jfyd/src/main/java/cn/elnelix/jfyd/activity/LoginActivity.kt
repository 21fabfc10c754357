/*
 * Runs the login screen: tapping the QQ or WeChat row asks ShareUtil for that platform's user
 * info, but only after the user has ticked the agreement icon; otherwise the agreement row turns
 * red, the phone vibrates and the row shakes. ShareUtil reports back through
 * onResultForGetUserInfo, because this activity is set as the callback and onActivityResult
 * forwards results to ShareUtil. The profile is then sent to HttpService.login inside launchStart.
 * On success it posts login and account-change events and finishes with RESULT_OK. handShare
 * separately captures the WeChat row as a JPEG and shares it.
 */
package cn.elnelix.jfyd.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import cn.elnelix.jfyd.animation.ViewAnimations
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActLoginBinding
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.model.pub.UserBindParam
import cn.elnelix.jfyd.model2.UserSourceType
import cn.elnelix.jfyd.share.ShareUtil
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.v1.share.UserInfoCallback
import cn.elnelix.jfyd.v1.share.UserInfoParam
import cn.elnelix.jfyd.v1.share.UserInfoResult
import cn.elnelix.jfyd.v1.share.ShareType
import cn.elnelix.jfyd.v1.share.ShareParam
import cn.elnelix.jfyd.v1.share.SharePlatform
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.utils.MyGsonUtils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SpanUtils

import com.ma.pretty.R

import java.util.Locale

class LoginActivity : SuperActivityByDefaultActionBar<ActLoginBinding>(),
    View.OnClickListener, UserInfoCallback {

    companion object {

        /**
         * The login type is stored under "_login_type_" as the enum's name, and only when
         * non-null, so a caller passing nothing produces an intent without that extra.
         */
        fun createIntent(ctx: Context, loginType: UserSourceType? = null): Intent {
            val intent = Intent(ctx, LoginActivity::class.java)
            MainActivity.addSingleTaskFlags(intent)
            if (loginType != null) {
                intent.putExtra("_login_type_", loginType.name)
            }
            return intent
        }

    }

    private var loginType: UserSourceType? = null
    /**
     * Starts false, so every login tap is refused until the user taps the check icon; it is held
     * only in this field.
     */
    private var userAgreement: Boolean = false

    /**
     * The first lambda renders the WeChat row to a bitmap, saves it in the app's external cache
     * and returns the file path; the second lambda takes that path and hands it to ShareUtil for
     * platform pt.
     */
    private fun handShare(pt: SharePlatform) {
        val shareParam = ShareParam(ShareType.IMAGE)
        launchStart(
            {
                val bm: Bitmap = ImageUtils.view2Bitmap(mBinding.loginWxLl)
                // The name is the app name followed by the current epoch milliseconds, e.g. app
                // name "A" at 1234 ms gives "A1234.jpg", so repeated captures do not overwrite
                // each other.
                val fileName = String.format(
                    Locale.getDefault(), "%s%d.jpg", resources.getString(R.string.app_name),
                    System.currentTimeMillis()
                )
                val filePath = PathUtils.getExternalAppCachePath() + "/" + fileName
                val format = Bitmap.CompressFormat.JPEG
                // The final true tells ImageUtils to recycle the bitmap after writing, so bm must
                // not be used afterwards.
                ImageUtils.save(bm, filePath, format, true)
                filePath
            },
            { imagePath: String? ->
                pt.let {
                    // A null path means nothing was saved, so sharing is skipped.
                    if (imagePath == null) {
                        return@let
                    }
                    shareParam.imagePath = imagePath
                    shareParam.platform = it
                    // shareParam was built with ShareType.IMAGE and nothing here reassigns it, so
                    // the IMAGE branch is the one taken.
                    val r = shareParam.shareType
                    when (r) {
                        ShareType.IMAGE -> {
                            ShareUtil.shareImage(shareParam, this@LoginActivity)
                        }

                        ShareType.TEXT -> {
                            ShareUtil.shareText(shareParam, this@LoginActivity)
                        }

                        ShareType.IMAGE_TEXT -> {
                            ShareUtil.shareImageAndText(shareParam, this@LoginActivity)
                        }

                        else -> {}
                    }
                }
            },
            { },
            { }
        )
    }

    /**
     * QQ登录点按
     */
    private fun onClickByQq() {
        // Without agreement the login request is never started; the user only gets the vibration,
        // red text and shake.
        if (!userAgreement) {
            updateNotAgreeTips()
            return
        }
        // ShareUtil is reset before each request, and the result arrives later in
        // onResultForGetUserInfo, not as a return value.
        ShareUtil.clearParamsAndResult()
        val userInfoParam = UserInfoParam(SharePlatform.QQ.name, this)
        userInfoParam.callback = this
        ShareUtil.getUserInfo(userInfoParam)
    }

    /**
     * 微信登录点按
     */
    private fun onClickByWx() {
        if (!userAgreement) {
            updateNotAgreeTips()
            return
        }
        ShareUtil.clearParamsAndResult()
        val userInfoParam = UserInfoParam(SharePlatform.WX.name, this)
        userInfoParam.callback = this
        ShareUtil.getUserInfo(userInfoParam)
    }

    /**
     * 简单震动效果
     */
    private fun simpleVibrator() {
        // getSystemService can give null or another type, and the is-check then skips vibrating.
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE)
        if (vibrator is Vibrator) {
            val pattern = arrayListOf(
                80L, 10L,
                10L, 10L, 10L,
                80L, 80L,
                10L, 10L,
                10L, 10L, 80L
            )
            // Android reads the array as alternating wait/vibrate milliseconds starting with a
            // wait, and -1 plays it once without repeating; the twelve values total 400 ms.
            vibrator.vibrate(pattern.toLongArray(), -1);
        }
    }

    /**
     * 更新未同意用户协议提示
     */
    private fun updateNotAgreeTips() {
        simpleVibrator()
        // The red stays until the agreement is ticked, when updateUserAgreeState sets the text
        // back to white.
        mBinding.userAgreementTv.setTextColor(
            ContextCompat.getColor(
                this@LoginActivity,
                com.ma.pretty.R.color.red
            )
        )
        userNotAgreeAnimation()
    }

    /**
     * 更新用户协议状态
     */
    private fun updateUserAgreeState() {
        if (userAgreement) {
            mBinding.userAgreementTv.setTextColor(
                ContextCompat.getColor(
                    this@LoginActivity,
                    com.ma.pretty.R.color.white
                )
            )
            mBinding.userAgreeCheckedIv.setImageResource(R.drawable.ic_login_user_agreement_checked)
        } else {
            // Unticking only swaps the icon and leaves the text colour as it was.
            mBinding.userAgreeCheckedIv.setImageResource(R.drawable.ic_login_user_agreement_unchecked)
        }
    }

    /**
     * 未同意用户协议给用户提示用的动画
     */
    private fun userNotAgreeAnimation() {
        ViewAnimations.shakeTranslationX(
            mBinding.userAgreementLl
        )
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results go to ShareUtil first, then to the base class.
        ShareUtil.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        // Views are matched against the binding's views; a click on any other view does nothing.
        when (view) {
            mBinding.loginQqLl -> {
                onClickByQq()
            }

            mBinding.loginWxLl -> {
                onClickByWx()
            }

            mBinding.userAgreeCheckedIv -> {
                // Each tap flips the flag and redraws the icon, so two taps return to not agreed.
                userAgreement = !userAgreement
                updateUserAgreeState()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("登录")
        abSetBgColor(Color.TRANSPARENT)
        setRootBgColor(Color.parseColor("#E0EEFA"))
        setRootBgResource(R.drawable.login_root_bg)
        mBinding.loginQqLl.setOnClickListener(this)
        mBinding.loginWxLl.setOnClickListener(this)
        // 同意用户协议的ImageView点按
        mBinding.userAgreeCheckedIv.setOnClickListener(this)
        // Draws the initial unchecked icon, since userAgreement starts false.
        updateUserAgreeState()

        // In SpanUtils each style call applies to the text appended just before it, giving black
        // plain text and two clickable links that each open WebViewActivity with their own URL and
        // title.
        SpanUtils.with(mBinding.userAgreementTv)
            .append("登录即代表您已阅读并同意")
            .setForegroundColor(Color.BLACK)
            .append("《隐私政策》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = WebViewActivity.createIntent(
                        this@LoginActivity,
                        AppConstants.URL_PRIVACY(),
                        "隐私政策"
                    )
                    startActivity(intent)
                }

                // Recolours the link to #84A163 and removes the default underline after the base
                // styling is applied.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#84A163")
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .setForegroundColor(Color.BLACK)
            .append("《用户协议》")
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = WebViewActivity.createIntent(
                        this@LoginActivity.getThis(),
                        AppConstants.URL_POLICY(),
                        "用户协议"
                    )
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#84A163")
                    ds.isUnderlineText = false
                }
            })
            .create()
    }

    override fun onResultForGetUserInfo(resultForGetUserInfo: UserInfoResult?) {
        // The full result is serialized and logged only in debug mode.
        if (resultForGetUserInfo != null && AppConstants.isDebugMode()) {
            LogUtil.d(
                TAG,
                "onResultForGetUserInfo(),result=" + MyGsonUtils.getGson().toJson(
                    resultForGetUserInfo
                )
            )
        }
        // The current stored user id, or "" when none, is captured before login so it can be
        // compared afterwards.
        val userId: String = MySpUtils.getUser()?.userId ?: ""
        @Suppress("SimpleRedundantLet")
        resultForGetUserInfo?.let { resultForGetUserInfo1 ->
            @Suppress("deprecation")
            launchStart(
                {
                    var sex = 0
                    try {
                        // A sex value that is not a number is logged and left at 0.
                        sex = resultForGetUserInfo1.sex.toInt()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The last argument is 4 for a QQ result and 2 for any other, e.g. a WeChat
                    // result sends 2.
                    val param = UserBindParam(
                        resultForGetUserInfo1.nickname,
                        resultForGetUserInfo1.avatar,
                        resultForGetUserInfo1.unionId,
                        sex,
                        if (resultForGetUserInfo1.isQQ()) 4 else 2
                    )
                    param.setBirthDay(resultForGetUserInfo1.birthday)
                    param.setOpenId(resultForGetUserInfo1.openId)
                    // The UserInfo returned here is what the next lambda receives.
                    HttpService.login(param)
                },
                { user: UserInfo? ->
                    user?.let {
                        EventBus.get()
                            .sendEvent(BaseEvent(WhatHelper.WHAT_LOGIN_SUC))
                        // The stored id is read again after login and compared with the one
                        // captured before it.
                        val userId1: String = MySpUtils.getUser()?.userId ?: ""
                        if (userId != userId1) {
                            // 切换账号
                            if (userId.isNotBlank()) {
                                LogUtil.i(
                                    TAG,
                                    "user id changed, oldUserNum=$userId, newUserId=$userId1"
                                )
                                EventBus.get()
                                    .sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT))
                            }
                        }
                        // Tells the caller that started this activity for a result that login
                        // succeeded.
                        setResult(RESULT_OK)
                        finish()
                    }
                },
                { t: Exception ->
                    LogUtil.e(
                        TAG,
                        "onResultForGetUserInfo()->onError(),errMsg=" + t.message
                    )
                    // On failure the error is logged, a toast is shown and the screen stays open
                    // for another try.
                    MyToastUtils.showFailToast("登录失败，请稍后再试~")
                },
                {
                    // The loading view is shown around the request and closed by the next lambda.
                    showLoadingView()
                },
                {
                    closeLoadingView()
                },
            )
        }
    }

    override fun inflateBodyViewBinding(): ActLoginBinding = ActLoginBinding.inflate(layoutInflater)

    override val ALIGN_MODE: Int = 2
}
