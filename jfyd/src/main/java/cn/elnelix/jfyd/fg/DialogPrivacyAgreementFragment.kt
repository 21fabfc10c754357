/*
 * Privacy-consent dialog that create marks non-cancelable, so back presses and outside touches do
 * not dismiss it, and getCancelOutside also returns false. onViewCreated builds the message with
 * two clickable titles that open WebViewActivity on the privacy and user-agreement URLs. The agree
 * and refuse buttons only report OK or CANCEL to the listener and never dismiss the dialog
 * themselves, leaving the outcome to the caller.
 */
package cn.elnelix.jfyd.fg

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.elnelix.jfyd.activity.WebViewActivity
import cn.elnelix.jfyd.core.AppConstants
import cn.elnelix.jfyd.core.ButtonType
import cn.elnelix.jfyd.core.SuperDialog
import cn.elnelix.jfyd.databinding.DialogByPrivacyBinding

import com.blankj.utilcode.util.SpanUtils

class DialogPrivacyAgreementFragment : SuperDialog<DialogByPrivacyBinding>(), View.OnClickListener {


    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun getDimAmount(): Float {
        return 0.40f
    }

    override fun inflateViewBinding(): DialogByPrivacyBinding {
        return DialogByPrivacyBinding.inflate(layoutInflater)
    }


    override fun initViews() {
        mBinding.dialogPubBtnAgreeTv.setOnClickListener(this@DialogPrivacyAgreementFragment)
        mBinding.dialogPubBtnRefuseTv.setOnClickListener(this@DialogPrivacyAgreementFragment)
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // With no listener attached, taps are ignored and the buttons cannot close the dialog.
        val listener = mDialogStateChangeListener ?: return
        if (v == mBinding.dialogPubBtnAgreeTv) {
            listener.onBtnClick(ButtonType.OK, mCallbackResult)
        } else if (v == mBinding.dialogPubBtnRefuseTv) {
            listener.onBtnClick(ButtonType.CANCEL, mCallbackResult)
        }
    }

    companion object {
        fun create(fm: FragmentManager): DialogPrivacyAgreementFragment {
            val fragment = DialogPrivacyAgreementFragment()
            fragment.setFm(fm)
            fragment.isCancelable = false
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaves the message unstyled if the fragment is detached; the captured activity is reused
        // as the Context for both link clicks.
        val curActivity = activity ?: return
        SpanUtils.with(mBinding.dialogPubMsgTv)
            .append("请你务必审慎阅读，充分理解“隐私政策”各项条款，包括但不限于：为了向你提供运动计划、数据分析等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以阅读")
            .append("《隐私政策》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            curActivity,
                            AppConstants.URL_PRIVACY(),
                            "《隐私政策》"
                        )
                    )
                }

                // Draws the link text in #04D47F with no underline, replacing ClickableSpan's
                // default link styling.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#04D47F")
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .append("《用户协议》").setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        WebViewActivity.createIntent(
                            curActivity,
                            AppConstants.URL_POLICY(),
                            "《用户协议》"
                        )
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#04D47F")
                    ds.isUnderlineText = false
                }
            })
            .append("了解详细信息，如你同意，请点击“同意“开始接受我们的服务。")
            .create()

    }
}
