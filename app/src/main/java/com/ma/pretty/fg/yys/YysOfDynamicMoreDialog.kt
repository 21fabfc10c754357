/*
 * Bottom-anchored menu for one dynamic with three rows: visibility, remove and cancel. create sets
 * the fragment manager and the item before the views are built, and the visibility row's label
 * offers the opposite of the item's current setting. The visibility and remove actions dismiss the
 * dialog first, then report a button type with mCallbackResult to the inherited state-change
 * listener.
 */
package com.ma.pretty.fg.yys

import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ma.pretty.core.ButtonType
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogYysOfDynamicMoreBinding
import com.ma.pretty.model.yys.YysOfDynamic

/**
 * 动态点击更多菜单
 */
class YysOfDynamicMoreDialog : SuperDialog<DialogYysOfDynamicMoreBinding>(),
    View.OnClickListener {

    companion object {
        fun create(fmg: FragmentManager, theItem: YysOfDynamic): YysOfDynamicMoreDialog {
            val dialog = YysOfDynamicMoreDialog()
            dialog.setFm(fmg)
            dialog.mYysOfDynamic = theItem
            return dialog
        }
    }

    /**
     * This is null when the dialog is built without create; initViews then leaves the visibility
     * label at its layout default.
     */
    private var mYysOfDynamic: YysOfDynamic? = null

    override fun inflateViewBinding(): DialogYysOfDynamicMoreBinding {
        return DialogYysOfDynamicMoreBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        mBinding.dialogMenuVisibleTv.setOnClickListener(this)
        mBinding.dialogMenuRemove.setOnClickListener(this)
        mBinding.dialogMenuCancel.setOnClickListener(this)
        mYysOfDynamic?.also {
            if (it.isAlwaysVisible) {
                mBinding.dialogMenuVisibleTv.text = "发布后24小时可见"
            } else {
                mBinding.dialogMenuVisibleTv.text = "永久可见"
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == mBinding.dialogMenuVisibleTv) {
            dismiss()
            // BTN_1 stands for the visibility row; the listener decides how to change the item.
            mDialogStateChangeListener?.onBtnClick(ButtonType.BTN_1, mCallbackResult)
        } else if (v == mBinding.dialogMenuRemove) {
            dismiss()
            mDialogStateChangeListener?.onBtnClick(ButtonType.REMOVE, mCallbackResult)
        } else if (v == mBinding.dialogMenuCancel) {
            // Cancel only closes the menu and notifies no listener.
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

}
