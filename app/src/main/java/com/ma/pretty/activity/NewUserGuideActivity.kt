/*
 * Shows the intro screen. On creation it either asks for agreement to the user terms through
 * UserAuthorizationDialog or, if the user already agreed, fades in the tip texts. Agreeing stores
 * consent, runs AppConstants.initAfter, starts the fade and activates the user through
 * HttpService. Refusing stores the refusal and ends the process. Tapping openTv sends the user to
 * the profile-choice splash on the first visit and to MainActivity on later visits.
 */
package com.ma.pretty.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.ma.base.bus.LogUtil
import com.ma.pretty.activity.circle.CirclePersonProfChoiceSplashActivity
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.OnDialogStateChangeListener
import com.ma.pretty.core.SuperActivityByNoActionBar
import com.ma.pretty.databinding.ActivityNewUserGuideBinding
import com.ma.pretty.fg.user.UserAuthorizationDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MySpUtils
import kotlin.system.exitProcess

/**
 * 介绍首页
 */
class NewUserGuideActivity : SuperActivityByNoActionBar<ActivityNewUserGuideBinding>() {

    override fun inflateBodyViewBinding() = ActivityNewUserGuideBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The guide is marked as displayed before routing, whichever screen the user ends up on.
        mBinding.openTv.setOnClickListener {
            MySpUtils.setNewUserGuideDisplayState(true)
            checkChoicePersonProf()
        }
        checkShowUserAuthDialog()
    }

    private fun checkShowUserAuthDialog() {
        // The fade starts here only when consent is already stored. Otherwise handByAgreed starts
        // it after the dialog's OK button.
        if (!MySpUtils.checkUserIsAgreed()) {
            showAuthDialog()
        } else {
            startTxtAnim()
        }
    }

    /**
     * 选择个人资料
     */
    private fun checkChoicePersonProf() {
        // The first block fetches user info only when none is cached. Its exceptions are caught
        // and printed so they do not escape that block.
        launchStart({
            try {
                if (MySharePrefUtil.user == null) {
                    HttpService.loadUserInfo()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
            // The flag is set to true before leaving, so the profile-choice splash is shown once
            // and later taps go to MainActivity.
            if (MySharePrefUtil.choicePersonProfState) {
                gotoMainActivity("点击同意")
            } else {
                MySharePrefUtil.choicePersonProfState = true
                startActivity(CirclePersonProfChoiceSplashActivity.createIntent(this))
                finish()
            }
        })
    }

    private fun closeSelf() {
        finish()
    }

    private fun gotoMainActivity(from: String) {
        LogUtil.i(TAG, "gotoMainActivity(),from=$from")
        // This avoids starting a second MainActivity when one is already alive. This activity
        // finishes in either case.
        if (!MainActivity.checkMainActivityIsExists()) {
            startActivity(MainActivity.createIntent(this))
        }
        closeSelf()
    }

    private fun showAuthDialog() {
        val dialog = UserAuthorizationDialog.create(supportFragmentManager)
        dialog.setMDialogStateChangeListener(object : OnDialogStateChangeListener {
            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                super.onBtnClick(btnType, result)
                // The dialog is closed before the button is handled. Buttons other than OK and
                // CANCEL only close it.
                dialog.dismiss()
                if (btnType == ButtonType.OK) {
                    handByAgreed()
                } else if (btnType == ButtonType.CANCEL) {
                    handByDisAgree()
                }
            }

            override fun onDismissed(bundle: Bundle) {
                super.onDismissed(bundle)
            }

            override fun onDisplayed() {
                super.onDisplayed()
            }
        })
        dialog.startShow()
    }

    private fun userActive() {
        // The result of activeUser is ignored, because the completion block is empty.
        launchStart({
            HttpService.activeUser()
        }, {
        })
    }

    /**
     * 用户同意接收协议之后的一些处理工作
     */
    fun handByAgreed() {
        // Consent is saved first, so checkShowUserAuthDialog skips the dialog on the next launch.
        MySpUtils.setUserIsAgreed(true)
        /*
        AppConstants初始化,资源的加载
         */
        AppConstants.initAfter(this, "开屏")
        startTxtAnim()
        userActive()
    }

    /**
     * 用户拒绝同意用户服务协议，直接退出App应用
     */
    fun handByDisAgree() {
        MySpUtils.setUserIsAgreed(false)
        closeSelf()
        // exitProcess(0) kills the process right after finish().
        exitProcess(0)
    }

    private fun startTxtAnim() {
        val alpha1 = ObjectAnimator.ofFloat(mBinding.tipTv1, "alpha", 0f, 1f)
        val alpha2 = ObjectAnimator.ofFloat(mBinding.tipTv2, "alpha", 0f, 1f)

        val alpha3 = ObjectAnimator.ofFloat(mBinding.tipTv3, "alpha", 0f, 1f)

        val set = AnimatorSet()
        // The order is tipTv3, then tipTv2, then tipTv1. The 1500 ms duration applies to each
        // child animation, so the whole sequence takes 4500 ms.
        set.playSequentially(alpha3, alpha2, alpha1)
        set.duration = 1500
        set.start()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, NewUserGuideActivity::class.java)
    }
}
