/*
 * Shows and edits the signed-in user's profile: nickname, avatar, sex, birthday, and the QQ and Wx
 * account bindings, plus switching and cancelling the account. Each edit follows the same path: a
 * launchStart block calls HttpService to change the server record, reloads the user with
 * HttpService.loadUserInfo, and posts OnUserLoginSucEvent with the result. handOnLoginSucEvent
 * receives that event and repaints through updateUserInfo, so the screen is redrawn from the
 * reloaded user rather than from the edited field alone. The cached MySharePrefUtil.user seeds the
 * first paint, the dialogs and the birthday picker, with a network load when it is absent.
 */
package com.ma.pretty.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.DateHelper
import android.support.v7.k5.TextHelper
import android.support.v7.utils.MyStringUtil
import android.support.v7.utils.UploadHelper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.contrarywind.view.WheelView
import com.google.android.material.tabs.TabLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.base.utils.DateUtils
import com.ma.pretty.R
import com.ma.pretty.core.AppConstants
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.OnDialogStateChangeListener
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActUserInfoBinding
import com.ma.pretty.event.login.OnUserLoginSucEvent
import com.ma.pretty.ext.dp
import com.ma.pretty.fg.user.NicknameEditDialog
import com.ma.pretty.fg.user.UnRegisterOrUnBindDialog
import com.ma.pretty.fg.user.UserSexEditDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.listener.ActionCallback
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.event.RemindEvent
import com.ma.pretty.model.user.UserInfo
import com.ma.pretty.model.user.UserType
import com.ma.pretty.stat.EventC
import com.ma.pretty.utils.BusUtil
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MyGsonUtil
import com.ma.pretty.utils.MySharePrefUtil
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.PictureSelectorHelper
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 个人信息
 * */
class UserInfoActivity : SuperActivityByDefaultActionBar<ActUserInfoBinding>(),
    View.OnClickListener, OnResultCallbackListener<LocalMedia>, ActionCallback {

    /**
     * The same AtomicBoolean instance is handed to every NicknameEditDialog opened by
     * showInputDialog, so its state outlives any single dialog.
     */
    private var ab_dialog_show_status = AtomicBoolean(false)

    /**
     * Dispatches by identity against the binding's views; a view not listed does nothing. The
     * nickname, photo and switch-account branches record their stat here, while the
     * account-cancel, QQ, Wx, birthday and sex handlers record their own.
     */
    override fun onClick(v: View?) {
        if (v == mBinding.bindNickNameLayout) {
            //修改昵称
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_edit_nickname_click.name
            )
            showInputDialog()
        } else if (v == mBinding.userPhotoIv) {
            //修改用户头像
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_edit_photo_click.name
            )
            handOnUserIconClick()
        } else if (v == mBinding.changeAccountTv) {
            //切换账号
            StatHelper.addStat("mi_personal_info", EventC.UserInfo.mi_personal_info_switch_click.name)
            // Opens login without a UserType, unlike the bind rows, which pass the type to bind.
            startActivity(LoginActivity.createIntent(this))
        } else if (v == mBinding.destroyAccountTv) {
            onClickByAccountOff(v)
        } else if (v == mBinding.bindQqLl) {
            onClickQQBind()
        } else if (v == mBinding.bindWxLl) {
            onClickWxBind()
        } else if (v == mBinding.bindBirthdayLayout) {
            onClickByBirthdayLayoutClick()
        } else if (v == mBinding.bindSexLayout) {
            onClickBySexLayoutClick()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRootBgColor(Color.parseColor("#F5F6F7"))
        StatHelper.addStat("mi_personal_info", EventC.UserInfo.mi_personal_info_view.name)
        mActionBarViewBinding.apply { layoutActionBarTitleTv.text = getString(R.string.main_my_account_info) }
        // All eight clickable views route to onClick above, so a new clickable view must be both
        // registered here and matched there.
        mBinding.apply {
            bindNickNameLayout.setOnClickListener(this@UserInfoActivity)
            userPhotoIv.setOnClickListener(this@UserInfoActivity)
            changeAccountTv.setOnClickListener(this@UserInfoActivity)
            destroyAccountTv.setOnClickListener(this@UserInfoActivity)
            bindQqLl.setOnClickListener(this@UserInfoActivity)
            bindWxLl.setOnClickListener(this@UserInfoActivity)
            bindBirthdayLayout.setOnClickListener(this@UserInfoActivity)
            bindSexLayout.setOnClickListener(this@UserInfoActivity)
        }
        // A cached user paints the screen at once with no request; only a missing cache triggers
        // the network load, which also shows the loading dialog.
        val user = MySharePrefUtil.user
        if (user != null) {
            updateUserInfo(user)
        } else {
            loadUserInfo()
        }
    }

    override fun onCancel() {

    }

    /**
     * Receives the edited nickname; showInputDialog passes this activity to
     * NicknameEditDialog.create.
     */
    override fun onComplete(content: String?) {
        LogUtil.d(TAG, "onComplete()")
        if (null == content) {
            return
        }
        if (content.isBlank()) {
            return
        }
        // Compares with the label, which for an unbound account holds the not-bound prefix plus
        // userNum; showInputDialog pre-fills the dialog with that same text, so submitting it
        // unchanged returns here without a request.
        if (content == mBinding.userNickTv.text.toString()) {
            return
        }
        // The label changes before the request; the failure paths in handUpdateName only toast,
        // and the label is next rewritten when updateUserInfo runs with a refreshed user.
        mBinding.userNickTv.text = content
        handUpdateName(content)
    }

    /**
     * Picker result from handOnUserIconClick; only the first item is used, matching its
     * single-select setup, and a null availablePath ends without any upload.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        result?.firstOrNull()?.let {
            if (AppConstants.isDebugMode) LogUtil.i(TAG, "onResult()=${MyGsonUtil.gson.toJson(it)}")
            val availablePath = it.availablePath
            if (AppConstants.isDebugMode)
                LogUtil.i(TAG, "onResult(),result=${MyGsonUtil.gson.toJson(result)}")
            availablePath?.apply {
                //结束裁剪图片，开始上传头像
                handUpdateIcon(this)
            }
        }
    }


    override fun useEventBus(): Boolean {
        return true
    }

    override fun inflateBodyViewBinding(): ActUserInfoBinding {
        return ActUserInfoBinding.inflate(layoutInflater)
    }

    /**
     * Sends only the birthday fields, passing null for the first three arguments, then reloads the
     * user; a false update result gives null, so no event is posted and the label set by the
     * picker callback stays as picked.
     */
    private fun handUpdateBirthday(
        timeMillis: Long,
        showMode: Int//0 - 公历  ，1 - 农历
    ) {
        // launchStart gets a work block whose return value arrives in the second lambda, and an
        // error lambda that receives the thrown exception; the other update methods follow the
        // same shape, and some add start and finish lambdas that show and close the loading
        // dialog.
        launchStart({
            val success = HttpService.updateUserInfo(
                null, null, null, timeMillis, showMode
            )
            if (success) {
                HttpService.loadUserInfo()
            } else {
                null
            }
        }, { user ->
            if (null != user) {
                BusUtil.get().postEvent(OnUserLoginSucEvent(user))
            }
        }, { e ->
            MyToastUtil.showFailToast("修改失败")
            LogUtil.e(TAG, "handUpdateSex(),errMsg=${e.message}")
        })

    }


    /**
     * Nickname-only update; unlike sex and birthday, a false update or a null reload is also
     * reported with the failure toast in the success lambda.
     */
    private fun handUpdateName(nickName: String) {
        launchStart({
            val success = HttpService.updateUserInfo(nickName, null, null, 0, 0)
            if (success) {
                HttpService.loadUserInfo()
            } else {
                null
            }
        }, { user ->
            if (null != user) {
                MyToastUtil.showSucToast(getString(R.string.change_nick_success))
                BusUtil.get().postEvent(OnUserLoginSucEvent(user))
            } else {
                MyToastUtil.showFailToast(getString(R.string.change_nick_failed))
            }
        }, { e ->
            MyToastUtil.showFailToast(getString(R.string.change_nick_failed))
            LogUtil.e(TAG, "handUpdateName(),errMsg=${e.message}")
        })

    }

    /**
     * Public and called from the sex dialog listener after the label already shows the new value;
     * only the sex argument is sent.
     */
    fun handUpdateSex(sex: String) {
        launchStart({
            val success = HttpService.updateUserInfo(null, null, sex, 0, 0)
            if (success) {
                HttpService.loadUserInfo()
            } else {
                null
            }
        }, { user ->
            if (null != user) {
                BusUtil.get().postEvent(OnUserLoginSucEvent(user))
            }
        }, { e ->
            MyToastUtil.showFailToast("修改失败")
            LogUtil.e(TAG, "handUpdateSex(),errMsg=${e.message}")
        })

    }

    /**
     * The dialog's description is left empty here and built in onDisplayed as a span with the
     * account type highlighted in col_purple.
     */
    private fun handUnBindUser(userType: UserType) {
        val typeStr = UserType.getTypeStr(userType)
        val dialog = UnRegisterOrUnBindDialog.create(supportFragmentManager)
        dialog.mPublicConfirmModel = PublicConfirmModel(
            "",
            "",
            getString(R.string.cancel_do_it),
            rightBtnText = getString(R.string.confrim_unbind)
        )
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onDisplayed() {
                super.onDisplayed()
                val colorPurple = ContextCompat.getColor(this@UserInfoActivity, com.ma.base.R.color.col_purple)
                SpanUtils.with(dialog.descTv)
                    .append(getString(R.string.d_unbind_qq_desc_3))
                    .append(getString(R.string.d_unbind_qq_desc_4, typeStr))
                    .setForegroundColor(colorPurple)
                    .append(getString(R.string.d_unbind_qq_desc_5))
                    .create()
            }

            override fun onConfirmRightClick() {
                StatHelper.addStat(
                    "mi_personal_info",
                    EventC.UserInfo.mi_personal_info_unbind_confirm_click.name,
                    typeStr
                )
                // Set inside the work block and read in the finish lambda, so the activity closes
                // after a server-side unbind even when the reload that follows fails.
                val opSuc = AtomicBoolean(false)
                launchStart({
                    // Read before the request so a failed unbind hands the still-bound cached user
                    // to the success lambda.
                    val user = MySharePrefUtil.user
                    //执行解绑接口,触发更新userInfo
                    val suc = HttpService.unBindUser(userType)
                    opSuc.set(suc)
                    if (suc) {
                        LogUtil.i(TAG, "onBlock(),解绑成功")
                        HttpService.loadUserInfo()
                    } else {
                        LogUtil.e(TAG, "onBlock(),解绑失败")
                        user
                    }
                }, { userInfo ->
                    if (null != userInfo) {
                        BusUtil.get().postEvent(OnUserLoginSucEvent(userInfo))
                    }
                    // Judges the outcome from the returned user, not the server flag: for example,
                    // unbinding QQ when unBindUser returns false yields the cached user that still
                    // binds QQ, so the failure toast shows; a null reload also counts as failure.
                    if (null == userInfo || userInfo.isBindUserType(userType)) {
                        //解绑失败
                        MyToastUtil.showFailToast(getString(R.string.unbind_failed))
                    } else {
                        //解绑成功
                        MyToastUtil.showSucToast(getString(R.string.unbind_success))
                    }
                }, { e ->
                    LogUtil.e(TAG, "onError(),errMsg=${e.message}")
                    MyToastUtil.showFailToast(getString(R.string.unbind_failed))
                }, {
                    showLoadingDialog()
                }, {
                    closeLoadingDialog()
                    if (opSuc.get()) {
                        this@UserInfoActivity.finish()
                    }
                })
            }

            // Only the left button dismisses the dialog here.
            override fun onConfirmLeftClick() {
                dialog.dismiss()
            }

        }
        dialog.startShow()
    }

    /**
     * Takes a local image path; a blank path stops with a toast before any upload.
     */
    private fun handUpdateIcon(bigIconUrl: String) {
        if (bigIconUrl.isBlank()) {
            MyToastUtil.showFailToast("bigIconUrl is null")
            return
        }
        launchStart({
            //先执行上传
            val uploadHttpUrl = UploadHelper.getInstance().upload(bigIconUrl, OssModuleType.Remark)
            val success = HttpService.updateUserInfo(
                null,
                uploadHttpUrl,
                null, 0, 0
            )
            if (success) {
                HttpService.loadUserInfo()
            } else {
                null
            }
        }, { user ->
            LogUtil.e(TAG, "startUpload_success()")
            //上传头像成功
            MyToastUtil.showSucToast(getString(R.string.user_photo_change_success))
            if (null != user) {
                BusUtil.get().postEvent(OnUserLoginSucEvent(user))
            }
            // Repaints from a further fresh load in addition to the event posted above.
            loadUserInfo()
        }, { e ->
            LogUtil.e(TAG, "startUpload_error(),errMsg=${e.message}")
            MyToastUtil.showFailToast(getString(R.string.user_photo_change_failed))
        }, {
            showLoadingDialog(getString(R.string.qmui_loading))
        }, {
            LogUtil.e(TAG, "startUpload_complete()")
            closeLoadingDialog()
        })
    }

    /**
     * Public so event delivery and the async callbacks can repaint; returns early once the
     * activity is finishing or destroyed, since results may arrive after the screen is closed.
     */
    fun updateUserInfo(userInfo: UserInfo) {
        if (isFinishing() || isDestroyed()) {
            //结束状态
            return
        }
        if (AppConstants.isDebugMode) LogUtil.i(TAG, "updateUserInfo = ${GsonUtils.toJson(userInfo)}")

        // Accounts with no binding show the not-bound prefix plus userNum instead of a nickname,
        // e.g. prefix followed by "1001", and hide the whole bindAccountLl section.
        if (userInfo.isNotBindAnyForUserID) {
            //----------未绑定---------
            mBinding.userNickTv.text = getString(R.string.main_editor_userinfo_not_bind_prefix) + userInfo.userNum
            mBinding.bindAccountLl.visibility = View.GONE
        } else {
            //----------已绑定----------
            mBinding.userNickTv.text = userInfo.nickName
            mBinding.bindAccountLl.visibility = View.VISIBLE
        }
        // The UID line shows userNum whether or not the account is bound.
        mBinding.userNumTv.text = "UID：${userInfo.userNum}"
        GlideUtils.loadUrl(
            userInfo.userIconUrl, mBinding.userPhotoIv,
            R.drawable.ic_img_default
        )
        // A bound row shows the linked nickname through maskSensitiveData inside the bind format
        // string, masking an empty string when no bind info exists; an unbound row shows the bind
        // prompt and clears its status text.
        if (userInfo.isBindQQ) {
            val nickName = userInfo.getBindInfo(UserType.QQ)?.nickName ?: ""
            mBinding.bindQqTv.text =
                getString(R.string.d_edit_phone_phone_bind_format, MyStringUtil.maskSensitiveData(nickName))
            mBinding.bindQqTv.setTextColor(getColor(com.ma.base.R.color.personal_bind))
            mBinding.bindQqStatusTv.text = "已绑定"
        } else {
            mBinding.bindQqTv.text = getString(R.string.bind)
            mBinding.bindQqTv.setTextColor(getColor(R.color.gray_white_text))
            mBinding.bindQqStatusTv.text = ""
        }

        if (userInfo.isBindWx) {
            val nickName = userInfo.getBindInfo(UserType.Wx)?.nickName ?: ""
            mBinding.bindWxTv.text =
                getString(R.string.d_edit_phone_phone_bind_format, MyStringUtil.maskSensitiveData(nickName))
            mBinding.bindWxTv.setTextColor(getColor(com.ma.base.R.color.personal_bind))
            mBinding.bindWxStatusTv.text = "已绑定"
        } else {
            mBinding.bindWxTv.text = getString(R.string.bind)
            mBinding.bindWxTv.setTextColor(getColor(R.color.gray_white_text))
            mBinding.bindWxStatusTv.text = ""
        }

        mBinding.bindSexTv.text = userInfo.displaySex()
        mBinding.bindBirthdayTv.text = userInfo.displayBirthdayTime()
    }

    /**
     * Runs on the main thread; every successful edit on this screen posts this event, so
     * repainting funnels through here, and the same event sent from elsewhere repaints too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handOnLoginSucEvent(sucEvent: OnUserLoginSucEvent) {
        LogUtil.d(TAG, "handLoginSucEvent()")
        updateUserInfo(sucEvent.usr)
    }

    /**
     * Built once on the first birthday click and reused, so initDatePickerView's starting date and
     * mode are fixed by the state at that moment.
     */
    var pvCustomLunar: TimePickerView? = null //自定义日期（农历）
    var targetDayShowType = 0 //0 - 公历  ，1 - 农历
    /**
     * Last birthday millis chosen in the picker or derived during setup; 0 means none yet.
     */
    private var targetDayTimeMillis = 0L

    /**
     * Picks the wheel's starting date in priority order: a date already held in
     * targetDayTimeMillis, then the user's birthDayTime, then the birthDay text, otherwise today.
     * It also resets targetDayShowType from the cached user's birthDayShowMode, defaulting to 0.
     */
    private fun initDatePickerView() {
        val user = MySharePrefUtil.user
        val birthDayStr = user?.birthDay?.trim() ?: ""
        val selectDate = Calendar.getInstance()
        val startTimeMillis = user?.birthDayTime ?: 0L
        targetDayShowType = user?.birthDayShowMode ?: 0
        if (targetDayTimeMillis != 0L) {
            selectDate.timeInMillis = targetDayTimeMillis
        } else if (startTimeMillis != 0L) {
            selectDate.timeInMillis = startTimeMillis
            targetDayTimeMillis = startTimeMillis
        } else if (TextHelper.isNotEmpty(birthDayStr)) {
            try {
                // A four-character string is taken as a year alone: "1995" sets that year on
                // today's date, keeping today's month and day. A ten-character string with a dash
                // is parsed as yyyy-MM-dd. Any other length keeps today and still stores its
                // millis; a throw skips the store, leaving targetDayTimeMillis at its earlier
                // value.
                if (birthDayStr.length == 4) {
                    selectDate.set(Calendar.YEAR, birthDayStr.toInt())//设置年份
                } else if (birthDayStr.contains("-") && birthDayStr.length == 10) {
                    selectDate.timeInMillis = DateUtils.getMillisByDateStr(birthDayStr, "yyyy-MM-dd")
                }
                targetDayTimeMillis = selectDate.timeInMillis
            } catch (e: Exception) {
            }
        }
        //设置时间范围
        val startDate = Calendar.getInstance()
        // The range runs from 1 January 1970 (month index 0) to the current moment, so future
        // dates cannot be chosen.
        startDate.set(1970, 0, 1)
        val endDate = Calendar.getInstance()
        //时间选择器 ，自定义布局
        val calendarType = targetDayShowType == 1
        pvCustomLunar =
            TimePickerBuilder(this) { date, _ ->
                targetDayTimeMillis = date.time
                if (pvCustomLunar?.isLunarCalendar == true) {
                    targetDayShowType = 1//农历
                    mBinding.bindBirthdayTv.text = RemindEvent.getLunarDate(targetDayTimeMillis)
                } else {
                    targetDayShowType = 0//公历
                    mBinding.bindBirthdayTv.text = DateHelper.formatDay(targetDayTimeMillis)
                }
                handUpdateBirthday(date.time, targetDayShowType)
            }
                .setDate(selectDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time,
                    object : CustomListener {
                        override fun customLayout(v: View) {
                            //自定义布局中的控件初始化及事件处理
                            val tlTab = v.findViewById<TabLayout>(R.id.tl_tab)
                            val tabGongli = tlTab.newTab().setText("公历")
                            val tabNongli = tlTab.newTab().setText("农历")
                            tlTab.addTab(tabGongli)
                            tlTab.addTab(tabNongli)
                            // The lunar tab is selected before the listener is attached, so this
                            // initial selection does not call setLunarCalendar; the builder's
                            // setLunarCalendar(calendarType) sets the starting mode instead.
                            if (targetDayShowType == 1) {
                                tlTab.selectTab(tabNongli)
                            }
                            tlTab.addOnTabSelectedListener(object :
                                TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                                override fun onTabSelected(p0: TabLayout.Tab?) {
                                    // Position 1 is the second tab added above, the lunar one; any
                                    // other tab, or a null tab, switches the picker to solar.
                                    val isSelNongli = p0 != null && p0.position == 1
                                    pvCustomLunar?.setLunarCalendar(isSelNongli)
                                    val yearWeight = if (isSelNongli) 1.0f else 1.1f
                                    val optionWeight = if (isSelNongli) 1.0f else 1.1f
                                    setTimePickerChildWeight(v, yearWeight, optionWeight)
                                }

                                override fun onTabUnselected(p0: TabLayout.Tab?) {
                                }

                                override fun onTabReselected(p0: TabLayout.Tab?) {
                                }
                            })
                            val tvSubmit = v.findViewById<TextView>(R.id.calendar_finish)
                            // returnData delivers the current wheel date to the TimePickerBuilder
                            // callback, which saves it, and then the picker closes.
                            tvSubmit.setOnClickListener {
                                pvCustomLunar?.returnData()
                                pvCustomLunar?.dismiss()
                            }
                        }

                        private fun setTimePickerChildWeight(
                            v: View,
                            yearWeight: Float,
                            weight: Float
                        ) {
                        }
                    })
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(Color.parseColor("#FFd8d8d8"))
                .setTextColorCenter(Color.BLACK)
                .setTextColorOut(Color.parseColor("#A4A4A4"))
                .setLineSpacingMultiplier(2.3f)
                .setOutSideColor(Color.WHITE)
                .setItemVisibleCount(5)
                .setContentTextSize(17)
                .setOutSideCancelable(true)
                .isAlphaGradient(false)
                .setDividerType(WheelView.DividerType.FILL)
                .isDialog(false)
                .setLunarCalendar(calendarType)
                .build()
    }

    /**
     * Nothing beyond the stat happens when no user is cached. Confirming runs handCancelUser; the
     * left button's handler is empty.
     */
    private fun onClickByAccountOff(v: View?) {
        StatHelper.addStat("mi_personal_info", EventC.UserInfo.mi_personal_info_unsubscribe_click.name)
        val user = MySharePrefUtil.user ?: return

        val dialog = UnRegisterOrUnBindDialog.create(supportFragmentManager)
        dialog.mPublicConfirmModel = PublicConfirmModel(
            getString(R.string.destory_account),
            "",
            getString(R.string.cancel_do_it),
            rightBtnText = getString(R.string.confirm_destory_account)
        )
        dialog.mOnPublicConfirmEventListener = object : OnPublicConfirmEventListener {
            override fun onDisplayed() {
                super.onDisplayed()
                val colorPurple = ContextCompat.getColor(this@UserInfoActivity, com.ma.base.R.color.col_purple)
                // Left-aligns the multi-line description, in which the second, third and fifth
                // text segments are colored col_purple.
                dialog.descTv.gravity = Gravity.LEFT
                SpanUtils.with(dialog.descTv)
                    .append(getString(R.string.destory_account_desc_1))
                    .append(getString(R.string.destory_account_desc_2)).setForegroundColor(colorPurple)
                    .append(getString(R.string.line_break))
                    .append(getString(R.string.destory_account_desc_3)).setForegroundColor(colorPurple)
                    .append(getString(R.string.destory_account_desc_4))
                    .append(getString(R.string.destory_account_desc_5)).setForegroundColor(colorPurple)
                    .append(getString(R.string.destory_account_desc_6))
                    .create()
            }

            override fun onConfirmRightClick() {
                StatHelper.addStat(
                    "mi_personal_info",
                    EventC.UserInfo.mi_personal_info_unsubscribe_confirm_click.name
                )
                handCancelUser()
            }

            override fun onConfirmLeftClick() {

            }

        }
        dialog.startShow()
    }

    /**
     * Cancels the account, reloads whichever user the server then returns, and closes the screen
     * only when the cancel call succeeded.
     */
    private fun handCancelUser() {                   //销毁用户信息
        //记录一下当前的userNum
        val oldUserNum = MySharePrefUtil.user?.userNum
        val cancelSuc = AtomicBoolean(false)
        launchStart({
            var user = MySharePrefUtil.user
            // On a false cancel result the block returns the cached user unchanged, so the success
            // lambda repaints the same data and shows the failure toast.
            if (HttpService.cancelUser()) {
                cancelSuc.set(true)
                TextHelper.isNotEmpty(user?.userId)
                user = HttpService.loadUserInfo()
            }
            user
        }, { userInfo ->
            if (null != userInfo) {
                updateUserInfo(userInfo)
                BusUtil.get().postEvent(OnUserLoginSucEvent(userInfo))
                val newUserId = userInfo.userNum
                // For example, an old userNum of "1001" and a reloaded "2002" send
                // EVENT_WHAT_CHANGE_ACCOUNT; a null or blank old value skips the event, and an
                // unchanged number sends nothing.
                if (oldUserNum != newUserId) {
                    if (!oldUserNum.isNullOrBlank()) {
                        LogUtil.i(TAG, "user id changed, oldUserId=${oldUserNum}, newUserNum=${newUserId}")
                        EventBus.get().sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CHANGE_ACCOUNT))
                    }
                }
            }
            // Success needs both a server-confirmed cancel and a non-null reloaded user; a cancel
            // followed by a null reload toasts failure, yet the finish lambda still closes the
            // screen.
            if (null != userInfo && cancelSuc.get()) {
                //注销成功
                MyToastUtil.showSucToast(getString(R.string.destroy_user_success))
            } else {
                //注销失败
                MyToastUtil.showFailToast(getString(R.string.destory_user_failed))
            }
        }, { e ->
            LogUtil.e(TAG, "onError(),errMsg=${e.message}")
            MyToastUtil.showFailToast(getString(R.string.destory_user_failed))
        }, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
            if (cancelSuc.get()) {
                finish()
            }
        })
    }

    /**
     * A bound QQ account asks to confirm an unbind; otherwise LoginActivity opens with UserType.QQ
     * to bind it. A missing cached user counts as unbound.
     */
    private fun onClickQQBind() {
        val user = MySharePrefUtil.user
        if (user?.isBindQQ == true) {
            //QQ已绑定
            val typeStr = UserType.getTypeStr(UserType.QQ)
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_unbind_click.name, typeStr
            )
            handUnBindUser(UserType.QQ)
        } else {
            //QQ未绑定
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_bind_click.name, UserType.getTypeStr(UserType.QQ)
            )
            //执行登录操作
            startActivity(LoginActivity.createIntent(this, UserType.QQ))
        }
    }

    /**
     * Same flow as onClickQQBind, for UserType.Wx.
     */
    private fun onClickWxBind() {
        val user = MySharePrefUtil.user
        if (user?.isBindWx == true) {
            //Wx已绑定
            val typeStr = UserType.getTypeStr(UserType.Wx)
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_unbind_click.name, typeStr
            )
            handUnBindUser(UserType.Wx)
        } else {
            //Wx未绑定
            StatHelper.addStat(
                "mi_personal_info",
                EventC.UserInfo.mi_personal_info_bind_click.name, UserType.getTypeStr(UserType.Wx)
            )
            //执行登录操作
            startActivity(LoginActivity.createIntent(this, UserType.Wx))
        }
    }

    private fun onClickByBirthdayLayoutClick() {
        StatHelper.addStat(
            "mi_personal_info",
            EventC.UserInfo.mi_personal_info_edit_birth_click.name
        )
        // Hides the keyboard before the picker appears, and builds the picker only on first use.
        KeyboardUtils.hideSoftInput(this)
        if (pvCustomLunar == null) {
            initDatePickerView()
        }
        pvCustomLunar?.show()
    }

    private fun onClickBySexLayoutClick() {
        StatHelper.addStat("mi_personal_info", EventC.UserInfo.mi_personal_info_edit_sex_click.name)
        // No cached user means no dialog. The dialog starts from the cached sex, or an empty
        // string when it is null.
        val usr = MySharePrefUtil.user ?: return
        val sex = usr.sex
        val dialog = UserSexEditDialog.create(supportFragmentManager, sex ?: "")
        dialog.mDialogStateChangeListener = object : OnDialogStateChangeListener {
            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
                // BTN_1 maps to "1" and BTN_2 to "2"; any other button sends nothing. The choice
                // is written on usr before the request so displaySex shows it at once.
                val s = when (btnType) {
                    ButtonType.BTN_1 -> "1"
                    ButtonType.BTN_2 -> "2"
                    else -> null
                }
                if (!s.isNullOrEmpty()) {
                    usr.sex = s
                    mBinding.bindSexTv.text = usr.displaySex()
                    this@UserInfoActivity.handUpdateSex(s)
                }
            }
        }
        dialog.startShow()
    }

    //打开图片选择器
    private fun handOnUserIconClick() {
        // Crop output size for the avatar: 100dp converted to pixels for both width and height,
        // giving a square.
        val px100 = 100f.dp
        // Single image, no GIFs, returned directly after one pick; the result comes back through
        // onResult on this activity.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isGif(false)
            .setImageEngine(android.support.v7.l5.GlideImageEngine.get())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                //裁剪图片
                PictureSelectorHelper.applyUCropEngine(fragment, srcUri, destinationUri, dataSource, requestCode, px100, px100)
            }.forResult(this)
    }

    /**
     * Pre-fills the dialog with the nickname label as displayed, which is also what onComplete
     * compares against.
     */
    private fun showInputDialog() {
        val editDialog =
            NicknameEditDialog.create(supportFragmentManager, this)
        editDialog.setContentStr(mBinding.userNickTv.text.toString(), ab_dialog_show_status)
        editDialog.startShow()
    }

    /**
     * Network-only refresh; a null user leaves the screen as it is, and errors go to the empty
     * lambda.
     */
    private fun loadUserInfo() {
        launchStart({
            val userInfo = HttpService.loadUserInfo()
            userInfo
        }, { userInfo ->
            if (AppConstants.isDebugMode) {
                LogUtil.d(TAG, "reload userInfo from network, userInfo=${userInfo}")
            }
            if (null != userInfo) {
                updateUserInfo(userInfo)
            }
        }, {}, {
            showLoadingDialog()
        }, {
            closeLoadingDialog()
        })
    }

    companion object {
        /**
         * Plain intent with no extras; the screen takes its data from MySharePrefUtil.user or the
         * network instead.
         */
        fun createIntent(ctx: Context) = Intent(ctx, UserInfoActivity::class.java)
    }
}
