/*
 * Shows a centered tips dialog with a single OK button. create builds the dialog and stores the
 * given FragmentManager in fm. A tap on OK reports ButtonType.OK together with mCallbackResult to
 * the state listener, then dismisses the dialog.
 */
package com.ma.pretty.fg.desku

import android.view.Gravity

import androidx.fragment.app.FragmentManager

import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogDeskUFriendTipsBinding

class DeskUFriendTipsDialog:SuperDialog<DialogDeskUFriendTipsBinding>() {
    companion object {
        fun create(manager:FragmentManager):DeskUFriendTipsDialog {
            val dialog = DeskUFriendTipsDialog()
            dialog.fm = manager
            return dialog
        }
    }

    override fun inflateViewBinding(): DialogDeskUFriendTipsBinding {
        return DialogDeskUFriendTipsBinding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun initViews() {
        // The listener is notified before the dismiss. If no listener is set, the tap only
        // dismisses the dialog.
        mBinding.dialogIpPrivacyOkRtv.setOnClickListener {
            mDialogStateChangeListener?.onBtnClick(ButtonType.OK, mCallbackResult)
            this@DeskUFriendTipsDialog.dismiss()
        }
    }
}
