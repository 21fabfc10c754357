/*
 * Shows a two-button confirmation dialog. Its texts, colors and backgrounds come from
 * mPublicConfirmModel, and its events go to mOnPublicConfirmEventListener. Both fields must be
 * assigned before initViews runs. Each button dismisses the dialog and then reports its side.
 * onDisplayed fires once the view is attached, and onDismissed fires on every close, including
 * closes that don't come from a button.
 */
package com.ma.pretty.fg.user

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogDestroyAccountConfirmBinding
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.PublicConfirmModel

class UnRegisterOrUnBindDialog : SuperDialog<DialogDestroyAccountConfirmBinding>() {
    var mOnPublicConfirmEventListener: OnPublicConfirmEventListener? = null
    var mPublicConfirmModel: PublicConfirmModel? = null
    companion object {
        fun create(manager: FragmentManager): UnRegisterOrUnBindDialog {
            val dialog = UnRegisterOrUnBindDialog()
            dialog.setFm(manager)
            return dialog
        }
    }

    override fun initViews() {

        // With a null model, the buttons and description keep the values from the layout.
        mPublicConfirmModel?.let {
            mBinding.dialogIpConfirmLeftBtn.text = it.leftBtnText
            mBinding.dialogIpConfirmLeftBtn.setTextColor(it.leftBtnTextColor)
            mBinding.dialogIpConfirmLeftBtn.setBackgroundResource(it.leftBtnBgColorResId)

            mBinding.dialogIpConfirmDescTv.text = it.content

            mBinding.dialogIpConfirmRightBtn.text = it.rightBtnText
            mBinding.dialogIpConfirmRightBtn.setTextColor(it.rightBtnTextColor)
            mBinding.dialogIpConfirmRightBtn.setBackgroundResource(it.rightBtnBgColorResId)

        }

        mBinding.dialogIpConfirmLeftBtn.setOnClickListener { view ->
            dismiss()
            mOnPublicConfirmEventListener?.onConfirmLeftClick()
        }
        mBinding.dialogIpConfirmRightBtn.setOnClickListener { view ->
            dismiss()
            mOnPublicConfirmEventListener?.onConfirmRightClick()
        }

        // Posted to the button so onDisplayed runs after the view is attached, not during setup.
        mBinding.dialogIpConfirmRightBtn.post {
            mOnPublicConfirmEventListener?.onDisplayed()
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnPublicConfirmEventListener?.onDismissed()
    }

    override fun inflateViewBinding(): DialogDestroyAccountConfirmBinding {
        return DialogDestroyAccountConfirmBinding.inflate(layoutInflater)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Gives callers the description view so they can change it after showing; it only works while
     * the binding exists.
     */
    val descTv: TextView
        get() = mBinding.dialogIpConfirmDescTv

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
