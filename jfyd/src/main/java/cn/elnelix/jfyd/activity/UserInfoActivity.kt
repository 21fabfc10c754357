/*
 * Displays the current account's nickname, ID, avatar and QQ/Wx binding state, and lets the user
 * switch, bind or cancel the account. Data comes from the MySpUtils cache first and falls back to
 * HttpService.loadUserInfo. Both paths end in updateUserInfo, which fills the views. Clicks go
 * through onClick to LoginActivity or to a confirmation dialog. Confirming the dialog runs
 * handCancelUser inside launchStart, which shows the loading view while it works, then refreshes
 * the screen and broadcasts events. A WHAT_LOGIN_SUC event from anywhere re-reads the cache and
 * redraws the views.
 */
package cn.elnelix.jfyd.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.OnDialogStateChangeListener
import cn.elnelix.jfyd.core.SuperActivityByDefaultActionBar
import cn.elnelix.jfyd.databinding.ActUserInfoBinding
import cn.elnelix.jfyd.databinding.LayoutActionBarDefaultBinding
import cn.elnelix.jfyd.fg.DialogPubSwitchFragment
import cn.elnelix.jfyd.fg.DisplayParams
import cn.elnelix.jfyd.http.HttpService
import cn.elnelix.jfyd.model.UserInfo
import cn.elnelix.jfyd.model.WhatHelper
import cn.elnelix.jfyd.stat.UU
import cn.elnelix.jfyd.utils.MySpUtils
import cn.elnelix.jfyd.utils.MyToastUtils
import cn.elnelix.jfyd.animation.ImageLoader
import cn.elnelix.jfyd.model2.UserSourceType
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.utils.StringUtils
import com.blankj.utilcode.util.GsonUtils
import com.ma.pretty.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shows the account info and lets the user switch, bind or cancel the account.
 */
class UserInfoActivity : SuperActivityByDefaultActionBar<ActUserInfoBinding>(), View.OnClickListener {

    companion object {
        /**
         * Builds a bare explicit Intent with no extras; the caller still has to start it.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, UserInfoActivity::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same colour goes to the action bar, the root and the navigation bar so the three
        // areas match.
        val bgColor: Int = Color.parseColor("#F5F6F7")
        abSetBgColor(bgColor)
        setRootBgColor(bgColor)
        setNavBarBgColor(bgColor)

        mActionBarViewBinding.apply {
            this.layoutActionBarTitleTv.text = "\u8d26\u53f7\u4fe1\u606f"
        }

        mBinding.apply {
            bindNickNameLayout.setOnClickListener(this@UserInfoActivity)
            userPhotoIv.setOnClickListener(this@UserInfoActivity)
            changeAccountTv.setOnClickListener(this@UserInfoActivity)
            destroyAccountTv.setOnClickListener(this@UserInfoActivity)
            bindQqLl.setOnClickListener(this@UserInfoActivity)
            bindWxLl.setOnClickListener(this@UserInfoActivity)
        }

        // A cached user is drawn at once with no request. The network load runs only when the
        // cache returns null.
        val userInfo: UserInfo? = MySpUtils.getUser()
        if (userInfo != null) {
            updateUserInfo(userInfo = userInfo)
        } else {
            loadUserInfo()
        }
    }

    /**
     * oldUserNum is captured before any request so it can be compared with the ID of whatever
     * account is loaded after cancellation.
     */
    private fun handCancelUser() {
        val user_ = MySpUtils.getUser()
        val oldUserNum: String? = user_?.userId
        // The launchStart block sets this flag, and the success, error and finish callbacks read
        // it. It alone decides the toast and whether the screen closes.
        val cancelSuc: AtomicBoolean = AtomicBoolean(false)
        // The block returns the cached user when cancelUser reports false. It returns a freshly
        // loaded user only after a successful cancel, so success can receive a non-null user even
        // when cancelling failed.
        launchStart(block = {
            var userInfo: UserInfo? = MySpUtils.getUser()
            if (HttpService.cancelUser()) {
                cancelSuc.set(true)
                StringUtils.isNotEmpty(userInfo?.userId)
                userInfo = HttpService.loadUserInfo()
            }
            userInfo
        }, success = {
            if (it != null) {
                updateUserInfo(userInfo = it)
                // executeEvent below handles this same what value by re-reading the cache.
                EventBus.get().sendEvent(BaseEvent(WhatHelper.WHAT_LOGIN_SUC))
                val newUserNum: String? = it.userId
                // With old ID "123" and new ID "456", the change event fires. With a null or blank
                // old ID, it never fires, even if a new ID appears.
                if (oldUserNum != newUserNum && !oldUserNum.isNullOrBlank()) {
                    LogUtil.i(TAG, "user id changed, oldUserId=$oldUserNum, newUserNum=$newUserNum")
                    EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT))
                }
            }

            if (cancelSuc.get()) {
                MyToastUtils.showSucToast(getString(R.string.destroy_user_success))
            } else {
                MyToastUtils.showFailToast(getString(R.string.destory_user_failed))
            }
        }, error = { e: Exception ->
            LogUtil.e(TAG, "onError(),errMsg=${e.message}")
            if (cancelSuc.get()) {
                MyToastUtils.showSucToast(getString(R.string.destroy_user_success))
            } else {
                MyToastUtils.showFailToast(getString(R.string.destory_user_failed))
            }
        }, start = {
            this@UserInfoActivity.showLoadingView()
        }, finish = {
            this@UserInfoActivity.closeLoadingView()
            if (cancelSuc.get()) {
                finish()
            }
        })
    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        // Only login success is handled here. The data comes from MySpUtils, not from the event,
        // so it reflects whatever was last cached.
        if (evt.what == WhatHelper.WHAT_LOGIN_SUC) {
            val userInfo: UserInfo? = MySpUtils.getUser()
            if (userInfo != null) {
                updateUserInfo(userInfo = userInfo)
            }
        }
    }

    override fun onClick(v: View?) {
        // v is matched by identity against the binding's views. A null v, or a view with no branch
        // here, does nothing.
        when (v) {
            mBinding.changeAccountTv -> {
                UU.add("mi_personal_info", "mi_personal_info_switch_click")
                startActivity(LoginActivity.createIntent(ctx = this))
            }
            mBinding.destroyAccountTv -> {
                this.onClickByAccountOff(it = v)
            }
            mBinding.bindQqLl -> {
                this.onClickQQBind()
            }
            mBinding.bindWxLl -> {
                this.onClickWxBind()
            }
        }
    }

    /**
     * A null result leaves the current views unchanged. The loading view is shown for the duration
     * of the request.
     */
    private fun loadUserInfo() {
        launchStart(block = {
            HttpService.loadUserInfo()
        }, success = {
            if (AppConstants.isDebugMode) {
                LogUtil.d(TAG, "reload userInfo from network, userInfo=$it")
            }
            if (it != null) {
                updateUserInfo(userInfo = it)
            }
        }, start = {
            this@UserInfoActivity.showLoadingView()
        }, finish = {
            this@UserInfoActivity.closeLoadingView()
        })
    }

    private fun onClickByAccountOff(it: View) {
        UU.add("mi_personal_info", "mi_personal_info_unsubscribe_click")
        // Without a cached user, the method returns before any dialog is created.
        val user_: UserInfo? = MySpUtils.getUser() ?: return
        val params = DisplayParams(contentText = "\u6ce8\u9500\u8d26\u6237\u5c06\u6e05\u9664\u6240\u6709\u6570\u636e\u5e76\u89e3\u7ed1\u6240\u6709\u767b\u5f55\u65b9\u5f0f\uff0c\u4e00\u65e6\u6ce8\u9500\u4e0d\u53ef\u6062\u590d\uff0c\u8bf7\u614e\u91cd\u64cd\u4f5c")
        val fragment = DialogPubSwitchFragment.create(fm = supportFragmentManager, displayParam = params)
        fragment.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onDisplayed() {
                super.onDisplayed()
            }

            override fun onDismissed(map: Bundle) {
                super.onDismissed(map)
            }

            // OK starts cancellation but leaves the dialog to its own handling. CANCEL dismisses
            // it explicitly. Any other button type only reaches the super call.
            override fun onBtnClick(type: ButtonType, map: Bundle) {
                super.onBtnClick(type, map)
                if (type == ButtonType.OK) {
                    handCancelUser()
                } else if (type == ButtonType.CANCEL) {
                    fragment.dismiss()
                }
            }
        }

        fragment.startShow()
    }

    fun updateUserInfo(userInfo: UserInfo) {
        // This method runs from async callbacks and events. The guard skips view updates and image
        // loading once the activity is finishing or destroyed.
        if (isFinishing || isDestroyed) {
            return
        }
        if (AppConstants.isDebugMode) {
            LogUtil.i(TAG, "updateUserInfo = ${GsonUtils.toJson(userInfo)}")
        }
        mBinding.apply {
            this.userNickTv.text = userInfo.nickNameText
            this.userNumTv.text = "UID\uff1a${userInfo.userId}"
            // One default drawable serves as fallback for a null URL, as error image and as
            // placeholder.
            ImageLoader.with(this@UserInfoActivity)
                    .load(userInfo.userIconUrl)
                    .fallback(R.drawable.user_default_woman)
                    .error(R.drawable.user_default_woman)
                    .placeholder(R.drawable.user_default_woman)
                    .into(userPhotoIv)

            if (userInfo.isBindQQ) {
                // The bound label uses the account nickname passed through decodeEmoji, not a name
                // specific to the bound platform.
                mBinding.bindQqTv.text = getString(R.string.bind_account_nick_s,
                        StringUtils.decodeEmoji(userInfo.nickNameText))
                mBinding.bindQqTv.setTextColor(getColor(R.color.personal_bind))
                mBinding.bindQqStatusTv.text = "\u5df2\u7ed1\u5b9a"
            } else {
                mBinding.bindQqTv.text = getString(R.string.personal_bind_before)
                mBinding.bindQqTv.setTextColor(getColor(R.color.col_9f9f9f))
                // The status text is cleared when unbound. updateUserInfo runs repeatedly, so a
                // label from an earlier bound state would otherwise remain.
                mBinding.bindQqStatusTv.text = ""
            }

            if (userInfo.isBindWx) {
                mBinding.bindWxTv.text = getString(R.string.bind_account_nick_s,
                        StringUtils.decodeEmoji(userInfo.nickNameText))
                mBinding.bindWxTv.setTextColor(getColor(R.color.personal_bind))
                mBinding.bindWxStatusTv.text = "\u5df2\u7ed1\u5b9a"
            } else {
                mBinding.bindWxTv.text = getString(R.string.personal_bind_before)
                mBinding.bindWxTv.setTextColor(getColor(R.color.col_9f9f9f))
                mBinding.bindWxStatusTv.text = ""
            }
        }
    }

    override fun inflateBodyViewBinding(): ActUserInfoBinding {
        return ActUserInfoBinding.inflate(layoutInflater)
    }

    private fun onClickQQBind() {
        val user_: UserInfo? = MySpUtils.getUser()
        // "!= true" treats a missing cached user the same as an unbound one, so LoginActivity
        // opens with the QQ login type. An already bound account makes the click do nothing.
        if (user_?.isBindQQ != true) {
            UU.add("mi_personal_info", "mi_personal_info_bind_click",
                    UserSourceType.getTypeStr(UserSourceType.QQ))
            startActivity(LoginActivity.createIntent(ctx= this, loginType = UserSourceType.QQ))
        }
    }

    private fun onClickWxBind() {
        val user_: UserInfo? = MySpUtils.getUser()
        // Works like the QQ branch, with UserSourceType.Wx passed both to the UU event and to
        // LoginActivity.
        if (user_?.isBindWx != true) {
            UU.add("mi_personal_info", "mi_personal_info_bind_click",
                    UserSourceType.getTypeStr(UserSourceType.Wx))
            startActivity(LoginActivity.createIntent(ctx= this, loginType = UserSourceType.Wx))
        }
    }
}
