/*
 * Shows the user center screen: a profile header with nickname and avatar, plus rows that log a
 * stat event and open tutorials, widgets, feedback, agreement and privacy pages. On create it
 * wires every row to the single onClick dispatcher and starts an async user load. When that load
 * finishes, the header is filled from the user stored in MySharePrefUtil rather than from the
 * returned value. A login success event delivered on the main thread refreshes the same header
 * through updateUserInfo, so both paths share one rendering method. The avatar tap chooses between
 * login and profile by the stored user's isTempUser flag.
 */
package com.ma.pretty.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import android.view.View

import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.activity.desku.DeskUCourseActivity
import com.ma.pretty.activity.user.MyWidgetsActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActUserCenterBinding
import com.ma.pretty.event.login.OnUserLoginSucEvent
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.stat.EventC
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.StatHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterActivity : SuperActivityByDefaultActionBar<ActUserCenterBinding>(), View.OnClickListener {

    companion object {

        /**
         * A plain explicit intent with no extras.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, UserCenterActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatHelper.addStat("mi_personal", EventC.UserCenter.mi_personal_view.name)
        abSetTitleTextStr(getString(R.string.usr_center_title))
        // All seven clickable views share this activity as listener, so onClick tells them apart
        // by comparing identity against the binding's views.
        getMBinding().usingTutorialsLl.setOnClickListener(this)
        getMBinding().amManagerLl.setOnClickListener(this)
        getMBinding().questionFeedbackLl.setOnClickListener(this)
        getMBinding().userAgreementRl.setOnClickListener(this)
        getMBinding().privacyDescriptionRl.setOnClickListener(this)
        getMBinding().userHideView.setOnClickListener(this)
        getMBinding().userPhotoIv.setOnClickListener(this)
        // Prefixes the version with V, so a versionName of 2.3.0 shows as V2.3.0.
        getMBinding().appVerTv.text = "V${AppConstants.versionName}"
        // A long press opens AboutAppActivity, and returning true marks the long press as handled.
        getMBinding().appVerTv.setOnLongClickListener {
            startActivity(AboutAppActivity.createIntent(this))
            return@setOnLongClickListener true
        }
        startLoadUserInfo("onCreate()")
    }


    /**
     * The from argument only tags the log line with the caller.
     */
    private fun startLoadUserInfo(from: String) {
        LogUtil.i(TAG, "startLoadUserInfo(),from=$from")
        // The second block is empty, so the returned UserInfo is not read here. The last block
        // closes the loading view and renders whatever user MySharePrefUtil holds at that moment,
        // skipping rendering when none is stored.
        launchStart<UserInfo?>(
            {
                HttpService.loadUserInfo()
            },
            {

            },
            {
                // Failures are only logged, with no message shown to the user.
                LogUtil.e(TAG, "startLoadUserInfo(),errMsg=${it.message}")
            },
            {
                showLoadingView()
            },
            {
                closeLoadingView()
                MySharePrefUtil.getUser()?.let { u ->
                    updateUserInfo(u)
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun updateUserInfo(userInfo: UserInfo) {
        // The load finishes asynchronously and may land after the screen has closed. Returning
        // early avoids touching views and calling Glide.with on a destroyed activity, which Glide
        // rejects.
        if (isFinishing || isDestroyed) {
            return
        }
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "updateUserInfo(),isTempUser = ${userInfo.isTempUser}")
        }
        // Temp users get a generated name, the user_center_ui_04 string followed by userNum (for
        // example that prefix plus 1234), and the login prompt is shown. Registered users see
        // their nickName and the prompt is hidden.
        if (userInfo.isTempUser) {
            getMBinding().userNickTv.text = "${getString(R.string.user_center_ui_04)}${userInfo.userNum}"
            getMBinding().personalLoginTv.visibility = View.VISIBLE
        } else {
            getMBinding().userNickTv.text = userInfo.nickName
            getMBinding().personalLoginTv.visibility = View.GONE
        }
        // A null or empty icon URL falls back to the bundled default avatar, so an earlier image
        // does not linger.
        if (userInfo.userIconUrl.isNullOrEmpty()) {
            getMBinding().userPhotoIv.setImageResource(R.drawable.user_center_user_photo_default)
        } else {
            // 加载用户头像
            Glide.with(this).load(userInfo.userIconUrl).into(getMBinding().userPhotoIv)
        }
    }

    /**
     * Delivered on the main thread, so updateUserInfo can touch views directly; it renders the
     * user carried by the event instead of reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        LogUtil.d(TAG, "handLoginSucEvent()")
        updateUserInfo(sucEvent.usr)
    }

    override fun onClick(v: View?) {
        if (v == getMBinding().userHideView || v == getMBinding().userPhotoIv) {

            // Reads the stored user at click time, so a login finished elsewhere is reflected.
            // Only a stored temp user is sent to login; a null user falls into the else branch and
            // opens UserInfoActivity with the logged-in stat label.
            val loginUser = MySharePrefUtil.getUser()
            if (loginUser != null && loginUser.isTempUser) {
                // 登录
                StatHelper.addStat(
                    "mi_personal",
                    EventC.UserCenter.mi_personal_login_click.name,
                    getString(R.string.unlogined)
                )
                startActivity(LoginActivity.createIntent(this))
            } else {
                // 用户信息
                StatHelper.addStat(
                    "mi_personal",
                    EventC.UserCenter.mi_personal_login_click.name,
                    getString(R.string.logined)
                )
                startActivity(UserInfoActivity.createIntent(this))
            }

        } else if (v == getMBinding().usingTutorialsLl) {
            // 使用教程
            StatHelper.addStat(
                "mi_personal",
                EventC.UserCenter.mi_personal_course_click.name
            )
            startActivity(DeskUCourseActivity.createIntent(this))
        } else if (v == getMBinding().amManagerLl) {

            StatHelper.addStat(
                "mi_personal",
                EventC.UserCenter.mi_personal_widgets_click.name
            )

            startActivity(MyWidgetsActivity.createIntent(this))
        } else if (v == getMBinding().questionFeedbackLl) {
            // 问题反馈

            StatHelper.addStat(
                "mi_personal",
                EventC.UserCenter.mi_personal_feedback_click.name
            )

            // The feedback, agreement and privacy rows all reuse WebViewActivity with a page title
            // string and the default action bar color.
            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "https://support.qq.com/products/YOUR_PRODUCT_ID",
                    getString(R.string.mi_page_my_feedback)
                )
            )

        } else if (v == getMBinding().userAgreementRl) {
            // 用户协议

            StatHelper.addStat(
                "mi_personal",
                EventC.UserCenter.mi_personal_agreement_click.name
            )

            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "https://legal.example/android-user-agreement/",
                    getString(R.string.mi_page_user_agreement)
                )
            )

        } else if (v == getMBinding().privacyDescriptionRl) {
            // 隐私说明

            StatHelper.addStat(
                "mi_personal",
                EventC.UserCenter.mi_personal_privacyPolicy_click.name
            )

            startActivity(
                WebViewActivity.createIntent(
                    this,
                    "https://legal.example/android-privacy-policy/",
                    getString(R.string.mi_page_privacy_policy)
                )
            )

        }
    }

    /**
     * Returns true so this screen takes part in EventBus delivery for handOnLoginSucEvent.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun inflateBodyViewBinding(): ActUserCenterBinding {
        return ActUserCenterBinding.inflate(layoutInflater)
    }
}
