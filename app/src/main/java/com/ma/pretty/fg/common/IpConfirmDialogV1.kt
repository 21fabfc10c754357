/*
 * Builds a centred single-button dialog whose button label and description come from an optional
 * PublicConfirmModel. It records a view statistic when its views are set up and a click statistic
 * when the button is pressed. Clicking dismisses the dialog and then notifies the listener. Any
 * dismissal also reports onDismissed.
 */
package com.ma.pretty.fg.common

import android.content.DialogInterface
import android.view.Gravity
import androidx.fragment.app.FragmentManager
import com.ma.pretty.core.SuperDialog
import com.ma.pretty.databinding.DialogIpConfirmV1Binding
import com.ma.pretty.listener.OnPublicConfirmEventListener
import com.ma.pretty.model.common.PublicConfirmModel
import com.ma.pretty.utils.StatHelper

class IpConfirmDialogV1 : SuperDialog<DialogIpConfirmV1Binding>() {

    companion object {
        fun create(manager: FragmentManager): IpConfirmDialogV1 {
            return IpConfirmDialogV1().apply { setFm(manager) }
        }
    }

    var mPublicConfirmModel: PublicConfirmModel? = null

    var mOnPublicConfirmEventListener: OnPublicConfirmEventListener? = null

    override fun initViews() {
        // Recorded each time initViews runs, even when no model was set.
        StatHelper.addStat("mi_invite_pop-ups","mi_invite_pop-ups_view")
        // Only the button text and description are taken from the model; the title and
        // right-button fields are ignored.
        mPublicConfirmModel?.let { model ->
            mBinding.dialogIpConfirmLeftBtn.text = model.leftBtnText
            mBinding.dialogIpConfirmDescTv.text = model.content
        }
        mBinding.dialogIpConfirmLeftBtn.setOnClickListener {
            dismiss()
            mOnPublicConfirmEventListener?.onConfirmLeftClick()
            // The click statistic is recorded after the dialog is dismissed and the listener has
            // been called.
            StatHelper.addStat("mi_invite_pop-ups","mi_invite_pop-ups_click")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mOnPublicConfirmEventListener?.onDismissed()
    }

    override fun inflateViewBinding(): DialogIpConfirmV1Binding {
        return DialogIpConfirmV1Binding.inflate(layoutInflater)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

}
