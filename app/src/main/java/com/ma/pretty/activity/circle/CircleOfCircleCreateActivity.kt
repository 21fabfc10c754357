/*
 * Screen for creating a circle from a typed title, a cover picture and an optional background. The
 * picture and background dialogs do not return values directly. Their choices arrive later in
 * executeEvent as bus events, which store them in mCoverFilePath and mCircleOfBg. The action-bar
 * confirm button reads those fields and the title, then uploads the cover and sends the new circle
 * in one launchStart block. A valid reply broadcasts EVENT_WHAT_CIRCLE_CREATED and closes the
 * screen, so a cover event must be handled before confirm can succeed.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.OssHelper
import com.bumptech.glide.Glide
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.bus.LogUtil
import com.ma.pretty.R
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.OnDialogStateChangeListener
import com.ma.pretty.core.SuperActivityByDefaultActionBar
import com.ma.pretty.databinding.ActCircleOfCircleCreateBinding
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.circle.CircleOfCircleBgChoiceDialog
import com.ma.pretty.fg.common.PictureChoiceDialog
import com.ma.pretty.http.HttpService
import com.ma.pretty.model.circle.CircleOfBg
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.OssModuleType
import com.ma.pretty.utils.GlideUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper

import java.util.concurrent.atomic.AtomicBoolean

class CircleOfCircleCreateActivity : SuperActivityByDefaultActionBar<ActCircleOfCircleCreateBinding>(),
    View.OnClickListener {
    companion object {
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, CircleOfCircleCreateActivity::class.java)
        }
    }

    /**
     * Set only by the cover-changed event in executeEvent; stays null until a picture is chosen,
     * which blocks saving.
     */
    private var mCoverFilePath: String? = null

    /**
     * Set only by the background-choice event; null means saving falls back to
     * CircleOfCircle.defaultSceneBg.
     */
    private var mCircleOfBg: CircleOfBg? = null

    /**
     * Routes clicks by comparing the view against the three views registered in onCreate; any
     * other view is ignored.
     */
    override fun onClick(v: View?) {
        if (null == v) {
            return
        }
        if (v == mBinding.actCocCoverLayout) {
            handClickByCoverLayout()
        } else if (v == mBinding.actCocBgLayout) {
            handClickByBgLayout()
        } else if (v == mActionBarViewBinding.layoutActionBarRightTv) {
            handClickByBtnOk()
        }
    }

    /**
     * The keyboard is hidden first because the title field may hold focus. Both size arguments are
     * the same 100dp value converted to pixels. The chosen picture comes back as an
     * EVENT_WHAT_CIRCLE_COVER_CHANGED event, not through this dialog's listener.
     */
    private fun handClickByCoverLayout() {
        KeyboardUtils.hideSoftInputByToggle(this)
        val px100 = 100f.getDpInt()
        val cb = PictureChoiceDialog.create(
            supportFragmentManager,
            WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED,
            px100,
            px100
        )
        cb.setMDialogStateChangeListener(object : OnDialogStateChangeListener {
            override fun onBtnClick(btnType: ButtonType, result: Bundle) {
            }
        })
        cb.startShow()
    }

    /**
     * No initial background is passed; the selection arrives as an EVENT_WHAT_CIRCLE_BG_CHOICE
     * event.
     */
    private fun handClickByBgLayout() {
        CircleOfCircleBgChoiceDialog.create(
            supportFragmentManager,
            null
        ).startShow()
    }

    /**
     * Checks run in order: a trimmed non-empty title, then a set cover path, then an existing
     * file. Each failure shows a toast and returns before any upload or request is made.
     */
    private fun handClickByBtnOk() {
        StatHelper.addStat(
            "mi_myGroup_info",
            "mi_myGroup_info_add_save_click"
        )
        val title = mBinding.actCocTitleEt.text.toString().trim()
        if (title.isEmpty()) {
            MyToastUtil.showInfoToast("名称不能为空~")
            return
        }
        val filePath = mCoverFilePath
        if (filePath.isNullOrEmpty()) {
            MyToastUtil.showInfoToast("头像不能为空~")
            return
        }

        if (!FileUtils.isFileExists(mCoverFilePath)) {
            MyToastUtil.showInfoToast("文件不存在_001")
            LogUtil.e(TAG, "handClickByBtnOk(),filePath=[$mCoverFilePath] not found")
            return
        }
        // Carries the outcome of onSuccess into onFinish. A reply that is null or fails isValid
        // leaves it false, so the screen stays open.
        val okFlag = AtomicBoolean(false)
        // The block uploads the cover first and passes the value returned by upload as the cover
        // of the circle built by CircleOfCircle.create. It then sends that circle to
        // addOrUpdateCircle.
        launchStart(
            block = {
                val tmpCircleOfBg = mCircleOfBg ?: CircleOfCircle.defaultSceneBg
                val uploadHttpUrl = OssHelper.get().upload(mCoverFilePath, OssModuleType.Circle)
                HttpService.addOrUpdateCircle(
                    CircleOfCircle.create(
                        title,
                        tmpCircleOfBg,
                        uploadHttpUrl
                    ), "用户手动创建圈子"
                )
            }, onSuccess = {
                if (it != null && it.isValid()) {
                    okFlag.set(true)
                    MyToastUtil.showSucToast("创建成功~")
                    EventBus.get()
                        .sendEvent(BaseEvent(WhatHelper.EVENT_WHAT_CIRCLE_CREATED))
                }
            }, onError = {
                MyToastUtil.showFailToast("创建失败~")
                LogUtil.e(
                    TAG,
                    "handClickByBtnOk_error(),errMsg=${it.message}"
                )
            }, onStart = {
                showLoadingView()
            }, onFinish = {
                closeLoadingView()
                if (okFlag.get()) {
                    finish()
                }
            }
        )
    }

    override fun inflateBodyViewBinding(): ActCircleOfCircleCreateBinding {
        return ActCircleOfCircleCreateBinding.inflate(layoutInflater)
    }

    /**
     * Shows the trimmed title length and turns the counter red from 10 characters. For example, "
     * abcdefghij " trims to 10 and is shown in red, while 9 characters stay black.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            val size = p0?.toString()?.trim()?.length ?: 0
            mBinding.actCocTitleCountTv.text = size.toString()
            if (size >= 10) {
                mBinding.actCocTitleCountTv.setTextColor(Color.parseColor("#FF4C4C"))
            } else {
                mBinding.actCocTitleCountTv.setTextColor(Color.BLACK)
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        abSetTitleTextStr("创建${getString(R.string.circle)}")
        mBinding.actCocCoverLayout.setOnClickListener(this)
        mBinding.actCocBgLayout.setOnClickListener(this)
        mActionBarViewBinding.layoutActionBarRightTv.apply {
            visibility = View.VISIBLE
            text = "确定"
            setOnClickListener(this@CircleOfCircleCreateActivity)
        }

        // The focus request and soft keyboard are delayed by 400 ms after setup rather than done
        // immediately.
        mBinding.actCocTitleEt.apply {
            addTextChangedListener(mTextWatcher)
            postDelayed({
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                this.requestFocus()
                KeyboardUtils.showSoftInput(this)
            }, 400)
        }

    }

    override fun executeEvent(evt: BaseEvent) {
        super.executeEvent(evt)
        if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_COVER_CHANGED) {
            // Only the first element of a list payload is used, converted with toString. A payload
            // that is not a list, or an empty list, leaves the current cover unchanged.
            val filePath: String? = (evt.data as? MutableList<*>)?.firstOrNull()?.toString()
            if (filePath != null) {
                LogUtil.i(TAG, "executeEvent(),picFilePath=$filePath")
                mCoverFilePath = filePath
                mBinding.actCocCoverIv.apply {
                    visibility = View.VISIBLE
                    Glide.with(this@CircleOfCircleCreateActivity).load(filePath)
                        .into(this)
                }
            }
        } else if (evt.what == WhatHelper.EVENT_WHAT_CIRCLE_BG_CHOICE) {
            // The payload is cast directly to CircleOfBg. Its imgUrl is shown as a preview, and
            // the object is kept for the next save.
            val bg = evt.data as CircleOfBg
            mCircleOfBg = bg
            mBinding.actCocBgIv.apply {
                visibility = View.VISIBLE
                val imgUrl = bg.imgUrl
                GlideUtils.loadUrl(imgUrl, this)
            }
        }
    }

    /**
     * Removes the watcher added in onCreate and hides the keyboard before releasing the soft input
     * references.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.hideSoftInputByToggle(this)
        mBinding.actCocTitleEt.removeTextChangedListener(mTextWatcher)
        KeyboardUtils.fixSoftInputLeaks(getThis())
    }

}
