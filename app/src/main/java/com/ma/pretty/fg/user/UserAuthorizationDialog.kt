/*
 * Shows a privacy-consent dialog that can't be closed by tapping outside it. It logs view, agree
 * and disagree events under EVENT_ID. Its message is built from string resources and contains two
 * clickable links, and each link opens WebViewActivity with a fixed page and the link's text as
 * title. Disagree ends the process. Agree passes ButtonType.OK and mCallbackResult to
 * mDialogStateChangeListener and does not dismiss the dialog here.
 */
package com.ma.pretty.fg.user

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SpanUtils
import com.ma.pretty.R
import com.ma.pretty.activity.WebViewActivity
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogUserAuthorizationBinding
import com.ma.pretty.utils.StatHelper
import kotlin.system.exitProcess

class UserAuthorizationDialog : SuperDialog<DialogUserAuthorizationBinding>() {
    companion object {
        /**
         * The shared event id under which all three statistics entries of this dialog are
         * recorded.
         */
        const val EVENT_ID = "mi_new"
        fun create(manager: FragmentManager): UserAuthorizationDialog {
            val uad = UserAuthorizationDialog()
            uad.apply {
                setFm(manager)
            }
            return uad
        }
    }

    override fun inflateViewBinding(): DialogUserAuthorizationBinding {
        return DialogUserAuthorizationBinding.inflate(layoutInflater)
    }

    // 点击弹窗外部不关闭弹窗
    override fun getCancelOutside(): Boolean {
        return false
    }

    override fun initViews() {
        // Logged each time initViews runs, so it can be logged more than once for one dialog.
        StatHelper.addStat(EVENT_ID, "mi_new_privacy_view");

        // If the dialog has no activity, the message and both button listeners are left unset.
        activity?.let {act->
            val appName = getString(R.string.act_name)

            val floatPrivacyStr = getString(R.string.auth_privacy_protocol)
            val floatUserProtocolStr = getString(R.string.auth_user_protocol)

            // Each setClickSpan applies to the text appended just before it, so only the two
            // bracketed titles are clickable. create() writes the built text into the title
            // TextView.
            val dp = SpanUtils.with(mBinding.dialogIpConfirmTitleTv)
                .append(getString(R.string.float_user_privacy_statement,appName))
                .append("《$floatPrivacyStr》")
                .setClickSpan(object : ClickableSpan() {
                    // Links are drawn in a fixed color with no underline, in place of the default
                    // link style.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(Color.parseColor("#84A163"))
                        ds.setUnderlineText(false)
                    }
                    override fun onClick(widget: View) {
                        startActivity(WebViewActivity.createIntent(act , "https://policy.example/android-privacy/" , floatPrivacyStr))
                    }
                }).append(getString(R.string.float_and))
                .append("《$floatUserProtocolStr》")
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(Color.parseColor("#84A163"))
                        ds.setUnderlineText(false)
                    }
                    override fun onClick(widget: View) {
                        startActivity(WebViewActivity.createIntent(act , "https://policy.example/android-agreement/" , floatUserProtocolStr))
                    }
                }).append(getString(R.string.float_privacy_desc_text))
            dp.create()
            // A transparent highlight stops the whole span from showing a colored background while
            // it is pressed.
            mBinding.dialogIpConfirmTitleTv.highlightColor = Color.TRANSPARENT

            mBinding.dialogIpPrivacyEscTv.setOnClickListener {
                StatHelper.addStat(EVENT_ID, "mi_new_disagree_click");
                // Ends the whole app process right after logging, so no dismiss or callback
                // follows.
                exitProcess(0)
            }
            mBinding.dialogIpPrivacyOkRtv.setOnClickListener {
                StatHelper.addStat(EVENT_ID, "mi_new_agree_click");
                // The dialog stays open here; whether it closes depends on the listener.
                mDialogStateChangeListener?.onBtnClick(ButtonType.OK, mCallbackResult)
            }
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
