/*
 * Provides a screen that shows a QR code inviting others into a given circle and also scans codes
 * to join circles. createIntent passes the circle and a source flag, and onCreate adjusts the top
 * bar for a notch, wires the back button and renders the invite code. Each scan result from the
 * capture base goes through onResultCallback into doJoinCircleOpera, which either resumes scanning
 * or sends a join request with a loading overlay shown. A successful join opens a dialog, and
 * dismissing it sends stats, events and a widget broadcast, stores the circle and closes the
 * screen. Coroutine work started here is cancelled in onDestroy.
 */
package com.ma.pretty.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.k5.ViewSizeHelper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.csdn.roundview.RoundImageView
import com.king.zxing.CaptureActivity
import com.king.zxing.util.CodeUtils
import com.ma.base.bus.BaseEvent
import com.ma.base.bus.EventBus
import com.ma.base.notch.NotchUtil
import com.ma.pretty.R
import com.ma.pretty.assembly.DaysAppWidgetBase
import com.ma.pretty.core.AppConstants
import com.ma.pretty.ext.getDpInt
import com.ma.pretty.fg.common.IpConfirmDialogV1
import com.ma.pretty.http.HttpService
import com.ma.pretty.kt.KtHttpRequest
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.circle.CircleOfCircle
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.model.desku.BaseLoadingImpl
import com.ma.pretty.utils.MySpUtils
import com.ma.pretty.utils.MyToastUtil
import com.ma.pretty.utils.StatHelper
import com.ma.pretty.utils.WhatHelper
import java.util.Locale
import kotlinx.coroutines.cancel

/**
 * The layout must contain mCaptureTopBarV, mCaptureCmdV, mCaptureBackBt and mCaptureLoadingV,
 * since the back button and loading overlay lookups are used without null checks.
 */
class CircleQrInviteCaptureActivity : CaptureActivity(), KtHttpRequest, BaseLoadingImpl {
    override fun getLayoutId(): Int {
        return R.layout.common_capture_qr
    }

    /**
     * Defaults to false when the extra is missing, although createIntent defaults it to true.
     */
    private val fromDeskU: Boolean by lazy {
        intent?.getBooleanExtra(KEY_FROM_DESK_U, false) ?: false
    }

    private var qrIv: RoundImageView? = null

    /**
     * The safe cast yields null instead of throwing when the extra is absent or holds another
     * type.
     */
    private val inviteCoc: CircleOfCircle? by lazy {
        intent?.getSerializableExtra(KEY_ARG_COC) as? CircleOfCircle
    }

    private fun doJoinCircleOpera(codeStr: String) {
        // The id is read from the raw scanned text, and the result may be null or blank.
        val circleId = CircleOfCircle.pickCircleIdToStr(codeStr)
        // No circle id could be read from the code, so scanning resumes at once and no request is
        // sent.
        if (circleId.isNullOrBlank()) {
            //识别有误
            captureHelper.continuousScan(true)
            captureHelper.restartPreviewAndDecode()
        } else {
            // onStart shows and onFinish hides the overlay. Because apply returns its receiver,
            // the block yields the joined circle and not the list refresh result. takeIf turns an
            // invalid response into null.
            launchStart(
                block = {
                    HttpService.joinCircle(circleId)?.takeIf { it.isValid() }?.apply {
                        // The circle list is requested again only when the join response is valid.
                        //重新请求下 刷新列表
                        HttpService.listCircles("加入圈子成功")
                    }
                },
                onSuccess = {
                    if (it == null) {
                        // This branch covers both a null join response and one that failed
                        // isValid, so scanning restarts in either case.
                        MyToastUtil.showFailToast("加入圈子失败，请稍后再试～")

                        captureHelper.continuousScan(true)
                        captureHelper.restartPreviewAndDecode()
                    } else {
                        //成功加入一个圈子
                        doJoinCircleSuc(it)
                    }
                },
                onError = {
                    captureHelper.continuousScan(true)
                    captureHelper.restartPreviewAndDecode()
                    MyToastUtil.showInfoToast(it.message ?: "")
                },
                onStart = {
                    showLoadingV()
                },
                onFinish = {
                    closeLoadingV()
                }
            )
        }
    }

    private fun doJoinCircleSuc(joinCircle: CircleOfCircle) {
        // The dialog has an empty title, a message holding the joined circle's title and one
        // button label.
        val joinDialog = IpConfirmDialogV1.create(this.supportFragmentManager)
        joinDialog.mPublicConfirmModel = PublicConfirmModel("", "你已成功加入${joinCircle.title}", "知道了")
        joinDialog.mOnPublicConfirmEventListener =
            object : OnPublicConfirmEventListener {
                override fun onDismissed(result: Bundle?) {
                    super.onDismissed(result)

                    // Stat source defaults to the home label unless the screen was opened with
                    // fromDeskU.
                    var fromIndex = "首页"
                    // For example, a screen opened through createIntent without the flag argument
                    // records the second label, because that default is true.
                    if (fromDeskU) {
                        fromIndex = "拍立传"
                    }
                    StatHelper.addStat(
                        "mi_fd_popup", "mi_fd_popup_QRcode_success", fromIndex
                    )

                    // The join event goes out first, and the current-circle event is only sent
                    // after MySpUtils has stored the circle. This means listeners of the second
                    // event run after the store call.
                    val eventX =
                        BaseEvent(WhatHelper.EVENT_WHAT_JOIN_CIRCLE)
                    eventX.setData(joinCircle)
                    EventBus.get().sendEvent(eventX)

                    //给拍立传发刷新广播
                    DaysAppWidgetBase.sendDeskUBroadcastByAll(
                        AppConstants.context, from = "加入了新的圈子"
                    )

                    //切换当前圈子
                    MySpUtils.setCoc(joinCircle, "")

                    val eventY =
                        BaseEvent(WhatHelper.EVENT_WHAT_CUR_CIRCLE_CHANGED)
                    eventY.setData(joinCircle)
                    EventBus.get().sendEvent(eventY)

                    // The screen closes only after the dialog is dismissed, once all events and
                    // the broadcast have been sent.
                    finish()
                }

                override fun onConfirmLeftClick() {
                    super.onConfirmLeftClick()
                }

                // The right-click handler is left empty and does not call super.
                override fun onConfirmRightClick() {
                }

                override fun onDisplayed() {
                    super.onDisplayed()
                }
            }
        joinDialog.startShow()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotchUtil.enableNotchScreen(this)

        if (NotchUtil.isNotchScreen(this)) {
            // The top bar's height is set to the notch height so the scan UI sits below the
            // cutout.
            val notchSize = NotchUtil.getNotchSize(this)
            // Only a notch with positive height changes the top bar.
            if (notchSize.height > 0) {
                val topBar = findViewById<TextView>(R.id.mCaptureTopBarV)
                ViewSizeHelper.setSize(topBar, 0, notchSize.height)
            }
        }

        // Kept as a nullable field because createQrCode sets the bitmap from an async callback.
        qrIv = findViewById<RoundImageView>(R.id.mCaptureCmdV)

        val backIv = findViewById<ImageView>(R.id.mCaptureBackBt)
        backIv.setOnClickListener {
            finish()
        }

        createQrCode()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending join and QR work so callbacks don't touch views after the screen is
        // gone.
        mainScope.cancel()
    }

    /**
     * A null result is passed on as an empty string rather than skipped.
     */
    override fun onResultCallback(result: String?): Boolean {
        // Returning true tells the capture base that this screen handles the result itself.
        doJoinCircleOpera(result ?: "")
        //防止 多次扫码回调
        captureHelper.continuousScan(false)
        return true
    }

    /**
     * 需要动态生成二维码
     * 邀请加入圈子
     */
    private fun createQrCode() {
        // The encoded text is the invite circle's id placed inside a fixed marker format. The code
        // is sized to 100dp converted to pixels and drawn in black, off the main flow in
        // launchStart, and the bitmap is set on success.
        launchStart(
            block = {
                CodeUtils.createQRCode(
                    String.format(
                        Locale.getDefault(), "#密友加圈%s#", inviteCoc?.id
                    ),
                    100f.getDpInt(), Color.BLACK
                )
            }, onSuccess = {
                qrIv?.setImageBitmap(it)
            }
        )
    }

    /**
     * Both overlay methods look the view up on every call rather than caching it.
     */
    override fun showLoadingV() {
        findViewById<ConstraintLayout>(R.id.mCaptureLoadingV).visibility = View.VISIBLE
    }

    override fun closeLoadingV() {
        findViewById<ConstraintLayout>(R.id.mCaptureLoadingV).visibility = View.GONE
    }

    companion object {
        private const val KEY_ARG_COC = "KEY_ARG_COC"
        private const val KEY_FROM_DESK_U = "KEY_FROM_DESK_U"

        /**
         * fromDeskU defaults to true here, unlike the false default used when reading the extra,
         * so callers that omit it are treated as coming from the desk widget source.
         */
        fun createIntent(
            context: Context, cocInfo: CircleOfCircle, fromDeskU: Boolean = true
        ): Intent {
            val intent = Intent(context, CircleQrInviteCaptureActivity::class.java)
            intent.putExtra(KEY_ARG_COC, cocInfo)
            intent.putExtra(KEY_FROM_DESK_U, fromDeskU)
            return intent
        }
    }
}
