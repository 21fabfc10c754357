/*
 * A bottom-anchored dialog with two choice views and a cancel view. Tapping a choice dismisses the
 * dialog and then reports BTN_1 or BTN_2, along with mCallbackResult, to the state-change
 * listener. Cancel only dismisses.
 */
package com.ma.pretty.fg.user

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogUserSexEditBinding

class UserSexEditDialog : SuperDialog<DialogUserSexEditBinding>(),
    View.OnClickListener {

    override fun getGravity(): Int = Gravity.BOTTOM

    /**
     * All three views share this one listener; onClick tells them apart by comparing the clicked
     * view against each binding field.
     */
    override fun initViews() {
        mBinding.dialogUserSexManTv.setOnClickListener(this)
        mBinding.dialogUserSexWomanTv.setOnClickListener(this)
        mBinding.dialogUserSexCancelTv.setOnClickListener(this)
    }


    override fun inflateViewBinding(): DialogUserSexEditBinding {
        return DialogUserSexEditBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View?) {
        // A null view is ignored, so nothing is dismissed or reported.
        v ?: return
        when (v) {
            mBinding.dialogUserSexManTv -> {
                // The dialog is dismissed before the listener is called; if no listener is set,
                // the choice just closes the dialog.
                dismiss()
                mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_1, mCallbackResult)
            }

            mBinding.dialogUserSexWomanTv -> {
                dismiss()
                mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_2, mCallbackResult)
            }

            mBinding.dialogUserSexCancelTv -> {
                dismiss()
            }
        }
    }

    private var mCurSex = "0"


    companion object {
        /**
         * Stores the manager in fm and the given value in mCurSex, then returns the dialog without
         * showing it.
         */
        fun create(manager: FragmentManager, sex: String): UserSexEditDialog {
            val dl = UserSexEditDialog()
            dl.fm = manager
            dl.mCurSex = sex
            return dl
        }
    }
}
